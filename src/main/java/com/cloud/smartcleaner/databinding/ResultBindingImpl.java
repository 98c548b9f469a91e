/*
 * Inflates nothing itself: the public constructor has mapBindings find the root and the four id'd
 * views, and the private one casts each slot into the ResultBinding fields. With no variables, the
 * dirty flag only tracks whether a rebind is pending; invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.cloud.smartcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_paid; it binds four views and has no variables.
 */
public class ResultBindingImpl extends ResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true from construction until the
     * first executeBindings, even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root at index 0 plus the four views registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The slot numbers cast here must match the static block, or a cast fails or the wrong view
     * lands in a field.
     */
    private ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (ImageView) bindings[4]
        );
        // Slot 0 is the layout root; mapBindings puts it there, not through sViewsWithIds.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root with this binding so the data binding library can look the binding up from
        // the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag share this object's lock, so a set here and a clear in
        // executeBindings never interleave.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        // Schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables, so clearing the flags is the whole binding step.
            this.mDirtyFlags = 0x0L;
        }
    }

    static {
        // Each value is the slot in the mapBindings array; the highest, 4, fits the array size 5
        // used by the public constructor.
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.btn_positive, 1);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.btn_negative, 2);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.rv_button, 3);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.paid_image, 4);
    }

}

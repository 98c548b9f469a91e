/*
 * Maps activity_main's root and seven id'd views into an array through mapBindings, then the
 * private constructor casts slots 1 to 7 into ScanBinding's fields in order. The single dirty bit,
 * guarded by this object's lock, starts fully set, is reset to 1 by invalidateAll, and is cleared
 * by executeBindings; hasPendingBindings reports whether it is non-zero.
 */
package com.cloud.smartcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.smartcleaner.view.RippleView;

/**
 * Data binding for activity_main; it binds seven views and has no variables.
 */
public class ScanBindingImpl extends ScanBinding {

    /**
     * No included layouts, so mapBindings only has to find views by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    /**
     * -1 leaves every bit set, so a pending binding is reported from the start.
     */
    private long mDirtyFlags = -1L;

    public ScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root at index 0 plus the seven views registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order here follows the static block: frame_container is 1, body_layout 2, and so on up
     * to unit_text at 7.
     */
    private ScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (RippleView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]
        );
        // Slot 0 holds the root LinearLayout; its tag is cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view; it must follow super() because the fields are set
        // there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists because there are no variables to track separately.
            this.mDirtyFlags = 0x1L;
        }

        // Outside the lock, so the rebind request does not hold it.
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
        // Adding or removing an id here means changing the array size 8 in the public constructor
        // and the casts in the private one.
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.frame_container, 1);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.body_layout, 2);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.button_row, 3);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.ripple_view, 4);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.icon_primary, 5);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.size_text, 6);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.unit_text, 7);
    }

}

package com.cloud.smartcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.view.CountNumberView;
import com.cloud.smartcleaner.view.RippleView;

/**
 * Data binding for activity_smart_clean; it binds seven views and one variable, scanning, which
 * colours the page red when true and blue otherwise.
 */
public class CleanListBindingImpl extends CleanListBinding {

    /**
     * Null: no included layouts need binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, which has 8 slots because slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    /** The top panel behind the size and the ripple; it takes the theme colour. */
    private final View topPanel;

    /** Bit 0x1: scanning changed; bit 0x2: everything is invalid. */
    private long mDirtyFlags = -1L;

    public CleanListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root at index 0 plus the seven views registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CleanListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the index the static block gives that view id, or construction
        // throws ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (RippleView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (RecyclerView) bindings[4],
                (CountNumberView) bindings[5],
                (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag was only needed by mapBindings, which has already run.
        this.rootLayout.setTag(null);
        this.topPanel = (View) bindings[7];

        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x2 already covers them.
            this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setScanning(boolean scanning) {
        this.mScanning = scanning;
        synchronized (this) {
            // OR keeps a pending 0x2, so a full rebind is not reduced to a partial one.
            this.mDirtyFlags |= 0x1L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setScanning that comes in during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // 0x3 means either bit is set; both colours are always set together.
        if ((dirtyFlags & 0x3L) != 0) {
            // Red panel on a pale red page for low memory, blue on pale blue otherwise.
            topPanel.setBackgroundColor(getRoot().getContext().getColor(mScanning ? R.color.theme_red : R.color.theme_blue));
            rootLayout.setBackgroundColor(getRoot().getContext().getColor(mScanning ? R.color.page_red : R.color.page_blue));
        }
    }

    static {
        // Index 0 is the root. These indexes must match the casts in the private constructor.
        sViewsWithIds.put(R.id.ripple_view, 1);
        sViewsWithIds.put(R.id.icon_end, 2);
        sViewsWithIds.put(R.id.icon_start, 3);
        sViewsWithIds.put(R.id.recycler_list, 4);
        sViewsWithIds.put(R.id.count_anim_text, 5);
        sViewsWithIds.put(R.id.rating_count, 6);
        sViewsWithIds.put(R.id.top_panel, 7);
    }

}

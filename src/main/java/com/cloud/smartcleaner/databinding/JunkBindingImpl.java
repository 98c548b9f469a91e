/*
 * Binds activity_shake_clean by looking up twelve views once, through mapBindings, and handing
 * eleven of them to JunkBinding's fields. The static table maps each view id to its slot in the
 * bindings array, and slot 0 holds the root FrameLayout. The dirty flag only records whether a
 * rebind is pending, since there is nothing to write into the views.
 */
package com.cloud.smartcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.smartcleaner.view.CountNumberView;

/**
 * Data binding for activity_shake_clean; it binds eleven views and has no variables.
 */
public class JunkBindingImpl extends JunkBinding {

    /**
     * There are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final FrameLayout rootLayout;

    /**
     * It starts at -1, all bits set, so hasPendingBindings is already true before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public JunkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root at index 0 plus the eleven views registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private JunkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slot numbers in the static block. For example, slot 6 must
        // be the ImageView wheel, or construction fails with a ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (ImageView) bindings[6],
                (View) bindings[7],
                (View) bindings[8],
                (View) bindings[9],
                (CountNumberView) bindings[10],
                (TextView) bindings[11]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This sets flag 1 and requests a rebind, so the first binding pass runs and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings sets the flags to
            // zero.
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
        // Slots 1 to 11 must stay distinct and below the count of 12 passed to mapBindings, which
        // also counts the root at slot 0.
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.banner_container, 1);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.tv_scan_done, 2);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.tv_scanning, 3);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.iv_back, 4);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.tip_hand, 5);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.wheel, 6);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.size_group, 7);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.wheel_group, 8);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.tip_layout, 9);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.junk_size, 10);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.junk_unit, 11);
    }

}

/*
 * Binds the rating layout for data binding with no variables: the constructor maps the inflated
 * tree into six view slots and hands five of them to RatingBarBinding by index. It starts with
 * every dirty bit set. invalidateAll and executeBindings only set and clear mDirtyFlags, so
 * hasPendingBindings reports true from construction until the first executeBindings.
 */
package com.cloud.smartcleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.smartcleaner.view.AndRatingBar;

public class RatingItemBinding extends RatingBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5 of the bindings array. Slot 0 is the root, hence the size 6
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RatingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RatingItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The casts depend on the slot numbers filled in the static block, so changing either one
        // alone gives a ClassCastException or the wrong view.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (AndRatingBar) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (View) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag used here, and any nonzero value makes hasPendingBindings
            // true.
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
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    static {
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.btn_back, 1);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.item_white_rating_bar, 2);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.layout_white_rating, 3);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.rating_divider, 4);
        sViewsWithIds.put(com.cloud.smartcleaner.R.id.tv_rating_title, 5);
    }

}

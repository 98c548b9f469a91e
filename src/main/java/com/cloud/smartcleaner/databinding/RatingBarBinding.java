package com.cloud.smartcleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.smartcleaner.view.AndRatingBar;

/**
 * Binding of footer_storage: the star rating and the clean button under the junk list.
 */
public abstract class RatingBarBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final AndRatingBar ratingBar;
    /** The clean button; it appears once the rating has filled. */
    public final TextView ratingTitle;
    public final TextView itemWhiteRatingBar;
    public final View ratingDivider;

    /**
     * The implementation must pass the views in this order. ratingTitle and itemWhiteRatingBar are
     * both TextViews, so swapping them still compiles and binds the wrong view.
     */
    protected RatingBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnBack, AndRatingBar ratingBar, TextView ratingTitle, TextView itemWhiteRatingBar,
            View ratingDivider) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.ratingBar = ratingBar;
        this.ratingTitle = ratingTitle;
        this.itemWhiteRatingBar = itemWhiteRatingBar;
        this.ratingDivider = ratingDivider;
    }
}

package com.cloud.smartcleaner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_paid, the subscription offer screen.
 */
public abstract class ResultBinding extends ViewDataBinding {
    /** btn_positive: starts the subscription purchase. */
    public final View btnPositive;
    /** btn_negative: declines the offer. */
    public final View btnNegative;
    /** rv_button: continues once subscribed. */
    public final View rvButton;
    /** The animated picture Glide loads into. */
    public final ImageView paidImage;

    /**
     * Parameters follow the implementation's slot order. The three View arguments can be swapped
     * without a compile error, so a mix-up only shows at run time.
     */
    protected ResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View btnPositive, View btnNegative, View rvButton, ImageView paidImage) {
        super(bindingComponent, root, localFieldCount);
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.rvButton = rvButton;
        this.paidImage = paidImage;
    }
}

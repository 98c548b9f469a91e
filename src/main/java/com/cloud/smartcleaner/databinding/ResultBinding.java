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
    public final View A;
    /** btn_negative: declines the offer. */
    public final View s;
    /** rv_button: continues once subscribed. */
    public final View D;
    /** The animated picture Glide loads into. */
    public final ImageView z;

    protected ResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View A, View s, View D, ImageView z) {
        super(bindingComponent, root, localFieldCount);
        this.A = A;
        this.s = s;
        this.D = D;
        this.z = z;
    }
}

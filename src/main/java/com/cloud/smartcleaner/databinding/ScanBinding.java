package com.cloud.smartcleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.smartcleaner.view.RippleView;

/**
 * Binding of activity_main, the home screen with the memory gauge, the three buttons and the
 * banner slot.
 */
public abstract class ScanBinding extends ViewDataBinding {
    /** Holds the banner ad. */
    public final FrameLayout frameContainer;
    /**
     * Plain View fields: only the View type is relied on, so the layout may change their widget
     * class.
     */
    public final View bodyLayout;
    public final View buttonRow;
    public final RippleView rippleView;
    public final ImageView iconPrimary;
    /** Used / total memory text. */
    public final TextView sizeText;
    /** Usage percentage text. */
    public final TextView unitText;

    /**
     * The implementation must pass the views in this order. sizeText and unitText are both
     * TextViews, so swapping them compiles but shows the text in the wrong view.
     */
    protected ScanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout frameContainer, View bodyLayout, View buttonRow, RippleView rippleView,
            ImageView iconPrimary, TextView sizeText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.bodyLayout = bodyLayout;
        this.buttonRow = buttonRow;
        this.rippleView = rippleView;
        this.iconPrimary = iconPrimary;
        this.sizeText = sizeText;
        this.unitText = unitText;
    }
}

package com.cloud.smartcleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.smartcleaner.view.CountNumberView;

/**
 * Binding of activity_shake_clean, the shake-to-clean screen with its spinning wheel.
 */
public abstract class JunkBinding extends ViewDataBinding {
    /** Banner container. */
    public final FrameLayout bannerContainer;
    /** Shown when the scan is done. */
    public final View tvScanDone;
    /** Shown while scanning. */
    public final View tvScanning;
    /** Back button. */
    public final View ivBack;
    /** The tapping hand of the tip. */
    public final View tipHand;
    /** The wheel. */
    public final ImageView wheel;
    /** Zooms out when cleaning finishes. */
    public final View sizeGroup;
    /** Spins and fades out when cleaning finishes. */
    public final View wheelGroup;
    /** The tip layout; clickable, hidden at first. */
    public final View tipLayout;
    /** Junk size number. */
    public final CountNumberView junkSize;
    /** Junk size unit. */
    public final TextView junkUnit;

    /**
     * The implementation passes every view already found in the inflated layout. Keep its casts in
     * this parameter order, because swapping two View arguments still compiles and would bind the
     * wrong view.
     */
    protected JunkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout bannerContainer, View tvScanDone, View tvScanning, View ivBack, View tipHand,
            ImageView wheel, View sizeGroup, View wheelGroup, View tipLayout, CountNumberView junkSize,
            TextView junkUnit) {
        // localFieldCount sizes the table of observed fields. The implementation passes 0 because
        // the layout has no variables.
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.tvScanDone = tvScanDone;
        this.tvScanning = tvScanning;
        this.ivBack = ivBack;
        this.tipHand = tipHand;
        this.wheel = wheel;
        this.sizeGroup = sizeGroup;
        this.wheelGroup = wheelGroup;
        this.tipLayout = tipLayout;
        this.junkSize = junkSize;
        this.junkUnit = junkUnit;
    }
}

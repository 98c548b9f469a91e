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
    public final FrameLayout r;
    /** Shown when the scan is done. */
    public final View s;
    /** Shown while scanning. */
    public final View t;
    /** Back button. */
    public final View u;
    /** The tapping hand of the tip. */
    public final View v;
    /** The wheel. */
    public final ImageView w;
    /** Zooms out when cleaning finishes. */
    public final View x;
    /** Spins and fades out when cleaning finishes. */
    public final View y;
    /** The tip layout; clickable, hidden at first. */
    public final View z;
    /** Junk size number. */
    public final CountNumberView B;
    /** Junk size unit. */
    public final TextView A;

    protected JunkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout r, View s, View t, View u, View v, ImageView w, View x, View y, View z,
            CountNumberView B, TextView A) {
        super(bindingComponent, root, localFieldCount);
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.B = B;
        this.A = A;
    }
}

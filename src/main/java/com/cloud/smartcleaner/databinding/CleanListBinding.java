package com.cloud.smartcleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.smartcleaner.view.CountNumberView;
import com.cloud.smartcleaner.view.RippleView;

/**
 * Binding of activity_smart_clean, the scan-and-clean list. Its one variable, scanning, selects
 * the red low-memory look.
 */
public abstract class CleanListBinding extends ViewDataBinding {
    /**
     * Holds the view CleanListBindingImpl maps to binding index 1.
     */
    public final RippleView rippleView;
    /** The spinning icon. */
    public final ImageView iconEnd;
    /** The cancel button. */
    public final ImageView iconStart;
    /**
     * Holds the view CleanListBindingImpl maps to binding index 4.
     */
    public final RecyclerView recyclerList;
    /** Total junk size number. */
    public final CountNumberView countAnimText;
    /** Total junk size unit. */
    public final TextView ratingCount;

    /**
     * Written only by setScanning; executeBindings reads it to pick the colours.
     */
    protected boolean mScanning;

    /**
     * The view parameters must come in the order of binding indexes 1 to 6 that
     * CleanListBindingImpl passes.
     */
    protected CleanListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RippleView rippleView, ImageView iconEnd, ImageView iconStart, RecyclerView recyclerList,
            CountNumberView countAnimText, TextView ratingCount) {
        // localFieldCount comes from the subclass; CleanListBindingImpl passes 0, so no observable
        // fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.rippleView = rippleView;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.recyclerList = recyclerList;
        this.countAnimText = countAnimText;
        this.ratingCount = ratingCount;
    }

    /** Sets the low-memory flag; true gives the red look. */
    public abstract void setScanning(boolean scanning);
}

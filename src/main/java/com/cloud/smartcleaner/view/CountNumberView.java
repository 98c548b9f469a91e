package com.cloud.smartcleaner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Number text that counts from one value to another, keeping the decimals of the target.
 */
public class CountNumberView extends AppCompatTextView {
    private long duration = 500;
    private String numEnd = "0";
    private ValueAnimator animator;

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The last number asked for, "0" before any. */
    public String getNumEnd() {
        return numEnd;
    }

    /** Animates the text from one number to the other over the set duration. */
    public void setNumberRange(String from, String to) {
        // Stops a running count so its updates can't overwrite the new text.
        cancel();
        // numEnd holds the target at once, before the animation has finished.
        numEnd = to;
        int dot = to.indexOf('.');
        // The decimal count is copied from the target: "12.50" gives "%.2f" and "300" gives
        // "%.0f".
        String format = "%." + (dot < 0 ? 0 : to.length() - dot - 1) + "f";
        // Both strings must parse as floats, or Float.parseFloat throws NumberFormatException.
        // Float precision also limits long numbers.
        animator = ValueAnimator.ofFloat(Float.parseFloat(from), Float.parseFloat(to));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(String.format(Locale.US, format, (float) a.getAnimatedValue())));
        animator.start();
    }

    /** Shows the number at once. */
    public void setNumberString(String number) {
        // Cancels first so a running count can't overwrite this text.
        cancel();
        numEnd = number;
        setText(number);
    }

    private void cancel() {
        if (animator != null) animator.cancel();
    }
}

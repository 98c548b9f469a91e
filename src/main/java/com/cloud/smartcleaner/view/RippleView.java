/*
 * One animator drives a shared phase from 0 to 1 every 3000 ms, repeating forever, and each update
 * redraws. onDraw offsets each of the three rings by a third of a cycle, so their radii are spread
 * evenly. A null animator means stopped: onDraw draws nothing, and a new start is allowed.
 */
package com.cloud.smartcleaner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Circles that grow from the centre and fade out, one after another, while the animation runs.
 */
public class RippleView extends View {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Fraction of the current cycle, from 0 to 1, written by the update listener.
     */
    private float phase;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startRippleAnimation() {
        // Guards against stacking a second animator while one runs.
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) animator.cancel();
        // Clearing the reference lets startRippleAnimation run again, and makes onDraw skip
        // drawing.
        animator = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, max = Math.min(cx, cy);
        for (int i = 0; i < RINGS; i++) {
            // Each ring is a third of a cycle apart: at phase 0.5, ring 0 is at 0.5, ring 1 at
            // 0.833, ring 2 at (0.5 + 0.667) % 1 = 0.167.
            float f = (phase + (float) i / RINGS) % 1f;
            // Alpha falls as the ring grows: 120 at radius 0, 60 at half size, near 0 at the edge.
            paint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(cx, cy, max * f, paint);
        }
    }
}

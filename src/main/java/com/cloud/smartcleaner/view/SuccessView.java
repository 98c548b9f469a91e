/*
 * Paints the same green circle each frame, as a ring for any status other than 2 and filled with a
 * white check mark for 2. setStatus stores the value and invalidates so the next onDraw picks it
 * up.
 */
package com.cloud.smartcleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clean result mark: status 1 (working) draws a ring, status 2 (done) a filled circle with a check.
 */
public class SuccessView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Begins as 1, so the ring shows before any setStatus call.
     */
    private int status = 1;

    public SuccessView(Context context) {
        this(context, null);
    }

    public SuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setStatus(int status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 90% of the smaller half plus half the stroke (r/16) gives 0.9 x 1.0625, about 0.956, so
        // the stroke stays inside the view.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStrokeWidth(r / 8);
        paint.setColor(Color.parseColor("#2EC76F"));
        // Any status but 2 falls through to the outlined ring.
        paint.setStyle(status == 2 ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, paint);
        if (status == 2) {
            Path check = new Path();
            // With r = 80 the check runs from (cx-40, cy) down to (cx-10, cy+26.7) and up to
            // (cx+40, cy-26.7).
            check.moveTo(cx - r / 2, cy);
            check.lineTo(cx - r / 8, cy + r / 3);
            check.lineTo(cx + r / 2, cy - r / 3);
            // Colour and style are reset at the top of each onDraw, so changing them here does not
            // carry into the next frame's circle.
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(check, paint);
        }
    }
}

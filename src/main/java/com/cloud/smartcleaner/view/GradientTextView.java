/*
 * Text view that paints its glyphs through a vertical LinearGradient shader rather than a flat
 * text color, building a new shader each time the view's size changes.
 */
package com.cloud.smartcleaner.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(@NonNull Context context) {
        super(context);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 设置渐变色画笔
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        TextPaint paint = getPaint();
        // The gradient runs from y=0 to the new height h, so it spans the full view. Both stop
        // colors are the same value, so glyphs render in one color, and REPEAT tiles the gradient
        // past h.
        Shader shader = new LinearGradient(0, 0, 0, h,
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }
}

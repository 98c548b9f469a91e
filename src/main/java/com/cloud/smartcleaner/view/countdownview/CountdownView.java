package com.cloud.smartcleaner.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text that counts down as mm:ss and tells its listener when it reaches zero.
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;
    private OnCountdownEndListener listener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (or restarts) counting down the given milliseconds. */
    public void start(long ms) {
        // Cancel any running timer first, so two timers never write the text or call the listener
        // twice.
        stop();
        show(ms);
        // Ticks every second; the final tick can be skipped, so onFinish sets 00:00 itself.
        timer = new CountDownTimer(ms, 1000) {
            @Override
            public void onTick(long left) {
                show(left);
            }

            @Override
            public void onFinish() {
                show(0);
                // With no listener set, the count just stops at 00:00.
                if (listener != null) listener.onEnd(CountdownView.this);
            }
        }.start();
    }

    private void stop() {
        if (timer != null) timer.cancel();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    private void show(long ms) {
        // Rounds up, so 1 to 1000 ms left shows 00:01 and 0 shows 00:00; 61500 ms gives 62 s,
        // shown as 01:02.
        long s = (ms + 999) / 1000;
        // Minutes are not capped: 6000 s shows 100:00.
        setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A closed popup must not fire its end action later.
        stop();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}

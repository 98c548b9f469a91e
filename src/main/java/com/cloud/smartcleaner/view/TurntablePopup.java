package com.cloud.smartcleaner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.tracking.LogJunkEvent;
import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * One-time offer wheel: the spin button turns the wheel, and when it stops the popup closes and
 * posts LogJunkEvent so the screen starts the purchase. The close button only dismisses.
 */
@SuppressLint("ViewConstructor")
public class TurntablePopup extends FullScreenPopupView {

    public TurntablePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_turntable;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Closing only dismisses and posts no event, so no purchase starts.
        findViewById(R.id.turntable_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.turntable_spin).setOnClickListener(v -> {
            // One spin only: five turns and a bit, slowing down to a stop.
            v.setEnabled(false);
            // rotationBy adds 5 * 360 + 45 = 1845 degrees to the current rotation: five full
            // turns, ending 45 degrees on.
            findViewById(R.id.turntable_wheel).animate().rotationBy(5 * 360 + 45).setDuration(3000)
                    .setInterpolator(new DecelerateInterpolator()).withEndAction(() -> {
                        // The popup is dismissed first, then LogJunkEvent is posted.
                        dismiss();
                        EventBus.getInstance().post(new LogJunkEvent());
                    }).start();
        });
    }
}

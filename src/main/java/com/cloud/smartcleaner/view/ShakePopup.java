package com.cloud.smartcleaner.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.tracking.ProcessJunkEvent;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class ShakePopup extends FullScreenPopupView {
    private ImageView shakeIcon;
    public ShakePopup(Context context) {
        super(context);
    }
    /**
     * Builds a rotation pivoted at the view centre. A CycleInterpolator with cycles N swings N
     * times within each 1200 ms run. Example: with cycles 4, each swing lasts 300 ms.
     */
    public Animation createShakeAnimation(int cycles) {
        // 旋转中心定位在图片中心 (x=0.5,y=0.5) ± 18°
        Animation shake = new RotateAnimation(
                0f, 18f,   // 旋转角度
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // 周期正弦插值——每次播放中角度在-18°与+18°之间往复摆动cycles次
        shake.setInterpolator(new CycleInterpolator(cycles));
        // With infinite repeat the animation never ends by itself. onDismiss() clears it.
        shake.setRepeatCount(Animation.INFINITE);
        shake.setDuration(1200);
        shake.setFillAfter(true);
        // 延迟500毫秒才开始
        shake.setStartOffset(500);
        return shake;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_shake_fullscreen_popup;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        shakeIcon = findViewById(R.id.shake_icon);
        // Four cycles per 1200 ms run.
        shakeIcon.setAnimation(createShakeAnimation(4));
        // A tap anywhere on the root view calls dismiss().
        findViewById(R.id.root_view).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // shakeIcon is assigned only in onCreate(), so it may be null here if onCreate() never ran.
        if (shakeIcon != null) {
            shakeIcon.clearAnimation();
        }
        // ProcessJunkEvent is posted every time onDismiss() runs, whatever way the popup was closed.
        EventBus.getInstance().post(new ProcessJunkEvent());
    }
}

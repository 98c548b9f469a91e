/*
 * Full-screen offer popup with a scrollable message and a countdown. It closes when the close icon
 * or the lv_special_offer button is tapped, or when the countdown ends. Only the offer button
 * posts CacheJunkEvent over EventBus.
 */
package com.cloud.smartcleaner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.tracking.CacheJunkEvent;
import com.cloud.smartcleaner.view.countdownview.CountdownView;
import com.lxj.xpopup.impl.FullScreenPopupView;

@SuppressLint("ViewConstructor")
public class RedeemPopup extends FullScreenPopupView implements View.OnClickListener {

    public RedeemPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_redeem_fullscreen_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_finish = findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(this);
        LinearLayout start_clean = findViewById(R.id.lv_special_offer);
        start_clean.setOnClickListener(this);
        TextView tv_message = findViewById(R.id.tv_message);
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        CountdownView countdownView = findViewById(R.id.countdown_view);
        // 60 * 1000 evaluates to 60000, which is passed to CountdownView.start(); the countdown
        // starts as soon as the popup is created.
        countdownView.start(60 * 1000);
        // When the countdown ends, dismiss() is called the same way the close icon calls it.
        countdownView.setOnCountdownEndListener(cv -> {
            dismiss();
        });
    }

    @Override
    public void onClick(View v) {
        // Only the offer button posts an event; the close icon just calls dismiss().
        switch (v.getId()) {
            case R.id.iv_finish:
                dismiss();
                break;
            case R.id.lv_special_offer:
                dismiss();
                // Posted after dismiss(). EventBus drops it if no subscriber exists at that
                // moment, so listeners must subscribe before the popup is shown.
                EventBus.getInstance().post(new CacheJunkEvent());
                break;
        }
    }
}

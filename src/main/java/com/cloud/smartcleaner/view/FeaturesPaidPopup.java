/*
 * Full-screen popup with a scrollable message that, after dismissing itself, posts CleanStartEvent
 * when the close icon is tapped and CleanEndEvent when the lv_start_clean button is tapped.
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
import com.cloud.smartcleaner.tracking.CleanEndEvent;
import com.cloud.smartcleaner.tracking.CleanStartEvent;
import com.lxj.xpopup.impl.FullScreenPopupView;

@SuppressLint("ViewConstructor")
public class FeaturesPaidPopup extends FullScreenPopupView implements View.OnClickListener {

    public FeaturesPaidPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_paid_fullscreen_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_message = findViewById(R.id.tv_message);
        // The message text scrolls by touch within its bounds rather than being cut off.
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageView iv_finish = findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(this);
        LinearLayout start_clean = findViewById(R.id.lv_start_clean);
        start_clean.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons map to event types as written: close posts CleanStartEvent and start-clean posts
        // CleanEndEvent. Observers that subscribe by class depend on this pairing, and both events
        // are dropped if nothing is subscribed.
        switch (v.getId()) {
            case R.id.iv_finish:
                dismiss();
                EventBus.getInstance().post(new CleanStartEvent());
                break;
            case R.id.lv_start_clean:
                dismiss();
                EventBus.getInstance().post(new CleanEndEvent());
                break;
        }
    }
}

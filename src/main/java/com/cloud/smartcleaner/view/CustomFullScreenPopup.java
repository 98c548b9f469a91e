/*
 * Full-screen popup that styles its layout for a dark or light theme chosen at construction, then
 * reports the user's choice over EventBus. After dismissing, the close icon posts ScanEndEvent and
 * the start-clean button posts SysCacheEvent. onCreate() picks every drawable and text color from
 * darkTheme and fills five percentage labels through highlightPercent().
 */
package com.cloud.smartcleaner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.tracking.ScanEndEvent;
import com.cloud.smartcleaner.tracking.SysCacheEvent;
import com.lxj.xpopup.impl.FullScreenPopupView;

@SuppressLint("ViewConstructor")
public class CustomFullScreenPopup extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Read only in onCreate(), so it must be passed to the constructor before the popup is shown;
     * changing it afterwards has no effect on views already styled.
     */
    private boolean darkTheme;

    public CustomFullScreenPopup(Context context, boolean darkTheme) {
        super(context);
        this.darkTheme = darkTheme;
    }

    // 将最后一个%及其后面的文字设为10sp、sans-serif字体
    private void highlightPercent(TextView textView, String text) {
        // The text must contain a percent sign: with none, lastIndexOf returns -1 and setSpan
        // throws. For "45%" both spans cover index 2 to 3, only the sign; for "100%" they cover 3
        // to 4.
        SpannableString spannableString = new SpannableString(text);
        // The true flag reads 10 as density-independent pixels rather than raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(sizeSpan, text.lastIndexOf("%"), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif");
        // The two spans use different flags: the size span extends to text inserted at its end,
        // the typeface span to text inserted at its start.
        spannableString.setSpan(typefaceSpan, text.lastIndexOf("%"), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_custom_fullscreen_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_finish = findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(this);
        ConstraintLayout constraint_overscroll = findViewById(R.id.constraint_overscroll);
        // Each themed element chooses between a dark and a light drawable or color, so a new theme
        // needs a resource for every one of these ternaries.
        constraint_overscroll.setBackgroundResource(darkTheme ? R.drawable.shape_overscroll_bg_bottom_dark : R.drawable.shape_overscroll_bg_bottom_light);
        ImageView folderImage = findViewById(R.id.folder_image);
        folderImage.setImageResource(darkTheme ? R.drawable.folder_image_dark : R.drawable.folder_image_light);
        ConstraintLayout constraintSystemJunk = findViewById(R.id.constraint_system_junk);
        constraintSystemJunk.setBackgroundResource(darkTheme ? R.drawable.shape_system_junk_bg_dark : R.drawable.shape_system_junk_bg_light);
        LinearLayout clean_junk = findViewById(R.id.lv_start_clean);
        clean_junk.setBackgroundResource(darkTheme ? R.drawable.shape_button_bg_dark : R.drawable.shape_button_bg_light);
        clean_junk.setOnClickListener(this);
        TextView tv_mid_text = findViewById(R.id.tv_mid_text);
        TextView tv_system_junk_file = findViewById(R.id.tv_system_junk_file);
        TextView tv_system_junk = findViewById(R.id.tv_system_junk);
        tv_mid_text.setTextColor(Color.parseColor(darkTheme ? "#114FB3" : "#C72F31"));
        tv_system_junk_file.setTextColor(Color.parseColor(darkTheme ? "#0A7FE3" : "#FF3034"));
        tv_system_junk.setTextColor(Color.parseColor(darkTheme ? "#0A7FE3" : "#FF3034"));
        TextView tv_rubbish_num = findViewById(R.id.tv_message);
        // Lets the message text be scrolled by touch inside its bounds instead of being cut off.
        tv_rubbish_num.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvNumber1 = findViewById(R.id.tv_number1);
        TextView tvNumber2 = findViewById(R.id.tv_number2);
        TextView tvNumber3 = findViewById(R.id.tv_number3);
        TextView tvNumber4 = findViewById(R.id.tv_number4);
        TextView tvNumber5 = findViewById(R.id.tv_number5);
        // These percentage strings are fixed literals, not computed from any scan result.
        highlightPercent(tvNumber1, "45%");
        highlightPercent(tvNumber2, "45%");
        highlightPercent(tvNumber3, "30%");
        highlightPercent(tvNumber4, "10%");
        highlightPercent(tvNumber5, "100%");
    }

    @Override
    public void onClick(View v) {
        // Only iv_finish and lv_start_clean get this listener, so any other id falls through with
        // no action; an event posted while nothing is subscribed is dropped by EventBus.post().
        switch (v.getId()) {
            case R.id.iv_finish:
                // Both branches call dismiss() before posting the event.
                dismiss();
                EventBus.getInstance().post(new ScanEndEvent());
                break;
            case R.id.lv_start_clean:
                dismiss();
                EventBus.getInstance().post(new SysCacheEvent());
                break;
        }
    }
}

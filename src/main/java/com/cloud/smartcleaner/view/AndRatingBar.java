package com.cloud.smartcleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars; the first rating stars are shown full, the rest faded.
 */
public class AndRatingBar extends LinearLayout {
    private static final int STARS = 5;

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STARS; i++) {
            addView(new ImageView(context));
        }
        // Every star starts faded.
        setRating(0);
    }

    /** Uses the drawable for every star. */
    public void setStarDrawable(int resId) {
        // Stars have no image until this is called.
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(resId);
        }
    }

    /** Fills the stars below the rating (a started star counts as full). */
    public void setRating(float rating) {
        for (int i = 0; i < STARS; i++) {
            // For example, a rating of 2.3 fills stars 0, 1 and 2, while 0 leaves all five at 0.25
            // alpha.
            getChildAt(i).setAlpha(i < rating ? 1f : 0.25f);
        }
    }
}

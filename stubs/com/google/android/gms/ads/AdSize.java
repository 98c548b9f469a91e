// Stand-in for Google Mobile Ads' AdSize; the ad network cannot be had here.
package com.google.android.gms.ads;

import android.content.Context;

/** Banner size in dp. */
public class AdSize {
    final int width, height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Full-width banner whose height is 15% of the portrait screen height, kept within 50..90 dp. */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        android.content.res.Configuration c = context.getResources().getConfiguration();
        int h = Math.round(Math.max(c.screenHeightDp, c.screenWidthDp) * 0.15f);
        return new AdSize(width, Math.max(50, Math.min(90, h)));
    }
}

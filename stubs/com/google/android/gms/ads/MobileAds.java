// Stand-in for Google Mobile Ads' MobileAds; the ad network cannot be had here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** SDK entry point. There is no ad network to start, so it only notes the call. */
public class MobileAds {
    public static void initialize(Context context) {
        Log.i("MobileAds", "initialize: no ad network, every ad request will go unfilled");
    }
}

// Stand-in for Google Mobile Ads' InterstitialAd; the ad network cannot be had here.
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad. With no ad network every load goes unfilled, so it never becomes loaded. */
public class InterstitialAd {
    private AdListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports no fill on the main looper to whichever listener is set by then. */
    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(() -> listener);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }
}

// Stand-in for Google Mobile Ads' AdListener; the ad network cannot be had here.
package com.google.android.gms.ads;

/** Ad events; subclasses override what they need. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

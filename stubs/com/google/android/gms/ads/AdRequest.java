// Stand-in for Google Mobile Ads' AdRequest; the ad network cannot be had here.
package com.google.android.gms.ads;

/** A request for one ad, with no targeting. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

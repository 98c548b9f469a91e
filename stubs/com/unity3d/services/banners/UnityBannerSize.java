// Stand-in for Unity Ads' UnityBannerSize; Unity Ads cannot be had here.
package com.unity3d.services.banners;

/** Banner size in dp. */
public class UnityBannerSize {
    final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

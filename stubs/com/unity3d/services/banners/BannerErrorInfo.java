// Stand-in for Unity Ads' BannerErrorInfo; Unity Ads cannot be had here.
package com.unity3d.services.banners;

/** Why a banner did not load. */
public class BannerErrorInfo {
    public final String errorMessage;

    BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

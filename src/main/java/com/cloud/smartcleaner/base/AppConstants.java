package com.cloud.smartcleaner.base;

/**
 * App-wide configuration: ad placements, the subscription product and retry limits.
 */
public class AppConstants {
    /** AdMob banner load failures after which the Unity banner is tried instead. */
    public static final int retryLimit = 3;
    /** Unity Ads banner placement id. */
    public static final String bannerAdType = "banner";
    /** Unity Ads rewarded-video placement id. */
    public static final String videoAdType = "video";
    /** Play Billing id of the subscription product. */
    public static final String cacheTag = "smart_cleaner_vip";
    /** Unity Ads game id. */
    public static final String adSlotId = "smartcleaner";
}

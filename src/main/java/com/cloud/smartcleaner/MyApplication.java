/*
 * Sets up app-wide state when the process starts. It stores itself in the static instance that
 * getAppContext returns and turns off both logging and billing debug. It then initializes the
 * scan, clean and utility helpers, registers AppConstants.cacheTag as a subscription SKU, and
 * starts the Mobile Ads, Branch and Unity Ads SDKs.
 */
package com.cloud.smartcleaner;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.billing.GoogleBillingUtil;
import com.cloud.smartcleaner.manager.CleanManager;
import com.cloud.smartcleaner.manager.ScanManager;
import com.cloud.smartcleaner.util.AppUtils;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

public class MyApplication extends MultiDexApplication {
    public static MyApplication instance;

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getAppContext is non-null for everything called after it.
        instance = this;
        LogUtils.getConfig().setLogSwitch(false);
        ScanManager.init(this);
        CleanManager.init(this);
        AppUtils.init(this);
        GoogleBillingUtil.isDebug(false);
        GoogleBillingUtil.setSkus(null, new String[]{AppConstants.cacheTag});
        MobileAds.initialize(this);
        io.branch.referral.Branch.getAutoInstance(this);
        UnityAds.initialize(this, AppConstants.adSlotId, true);
    }
}

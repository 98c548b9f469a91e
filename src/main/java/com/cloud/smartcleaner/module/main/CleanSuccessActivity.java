/*
 * Shows the cleaning result and, for users without an active subscription, runs banner and
 * fullscreen ads around leaving the screen. onCreate checks the subscription count: at 0 or below
 * it loads an AdMob adaptive banner and preloads an AdMob interstitial, and otherwise it marks ads
 * as done. A back press or the close button goes through onBackPressed, which shows the loaded
 * interstitial, or else a ready Unity video, or else exits. When either fullscreen ad ends,
 * onAdCompleted sets adFinished and calls onBackPressed again, which now exits. Failed loads are
 * either retried or handed to a Unity banner, each bounded by a counter.
 */
package com.cloud.smartcleaner.module.main;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.base.BaseActivity;
import com.cloud.smartcleaner.billing.GoogleBillingUtil;
import com.cloud.smartcleaner.billing.OnGoogleBillingListener;
import com.cloud.smartcleaner.tracking.ScanStartEvent;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.view.SuccessView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CleanSuccessActivity extends BaseActivity implements IUnityAdsListener {
    private AdView adView;
    private BannerView bannerView;
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;
    /**
     * Once true, onBackPressed exits without showing ads. It is set by onAdCompleted or, for
     * subscribers, in onCreate.
     */
    private boolean adFinished;
    /**
     * Counts AdMob banner load failures toward AppConstants.retryLimit.
     */
    private int bannerRetries;
    /**
     * Counts interstitial reloads, capped at 3, so there are at most four load attempts in total.
     */
    private int interstitialRetries;
    private GoogleBillingUtil billingUtil;

    private void loadUnityBanner() {
        // Does nothing unless the Unity banner placement is ready, which leaves the AdMob view in
        // place.
        if (!UnityAds.isReady(AppConstants.bannerAdType)) {
            return;
        }
        adContainer.removeAllViews();
        if (adView != null) {
            adView.destroy();
        }
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp by truncating. For example, 1080 px at density 2.625 gives 411 dp,
        // which is used with a 50 dp height.
        int adWidth = (int) (widthPixels / density);
        bannerView = new BannerView(this, AppConstants.bannerAdType, new UnityBannerSize(adWidth, 50));
        adContainer.addView(bannerView);
        bannerView.load();
    }

    private void onAdCompleted() {
        requestStoragePermission();
        // adFinished must be set before onBackPressed so that the call takes the exit branch
        // instead of showing another ad.
        adFinished = true;
        onBackPressed();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void initInterstitialAd() {
        // Must run before loadInterstitialAd, which calls loadAd on this field.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                LogUtils.d("onAdClosed");
                onAdCompleted();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The counter starts at 0, so failures reload the ad up to three times; after
                // that, no further attempt is made.
                if (interstitialRetries < 3) {
                    interstitialRetries++;
                    loadInterstitialAd();
                }
            }
        });
    }

    private void initAdView() {
        adContainer = findViewById(R.id.adContainer);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Each failure callback adds one. Every failure at or past the limit calls
                // loadUnityBanner, which returns early if Unity is not ready.
                bannerRetries++;
                // Fall back to the Unity banner after repeated AdMob failures.
                if (bannerRetries >= AppConstants.retryLimit) {
                    loadUnityBanner();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showVideoAd() {
        UnityAds.show(this, AppConstants.videoAdType);
    }

    @Override
    public boolean onViewBound() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Checked first because interstitialAd was never created for subscribers; their adFinished
        // is already true, so the field is not touched.
        if (adFinished) {
            super.onBackPressed();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // The Unity video is the second choice; if it is not ready either, the screen simply
            // closes.
            if (UnityAds.isReady(AppConstants.videoAdType)) {
                showVideoAd();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_success);
        billingUtil = GoogleBillingUtil.getInstance()
                .addOnGoogleBillingListener(this, new OnGoogleBillingListener())
                .build(this);
        // The subscription count is read once here, and 0 or below is treated as not subscribed,
        // so those users get ads.
        int subscribeSize = billingUtil.getPurchasesSizeSubs(this);
        if (subscribeSize <= 0) {
            initAdView();
            initInterstitialAd();
            loadInterstitialAd();
        } else {
            adFinished = true;
        }
        SuccessView successView = findViewById(R.id.success);
        successView.setStatus(1);
        TextView tvPlus = findViewById(R.id.tvPlus);
        // After 1500 ms the success view switches from status 1 to 2, the plus label appears and
        // the close button becomes active; before then, only the system back press reaches
        // onBackPressed.
        Observable.timer(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isFinishing()) {
                        findViewById(R.id.close).setOnClickListener(v -> onBackPressed());
                        successView.setStatus(2);
                        tvPlus.setVisibility(View.VISIBLE);
                    }
                });
        EventBus.getInstance().post(new ScanStartEvent());
        // Registered here and removed in onDestroy, so Unity finish events reach this activity
        // only while it exists.
        UnityAds.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover subscribers, who never get ad views, and screens where the Unity
        // banner was never created.
        if (adView != null) {
            adView.destroy();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
        UnityAds.removeListener(this);
        if (billingUtil != null) {
            billingUtil.onDestroy(this);
        }
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String zoneId) {

    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
        // Every finish state, whether completed, skipped or errored, counts as the ad being done.
        onAdCompleted();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}

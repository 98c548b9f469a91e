/*
 * Runs the home screen. It shows device memory use with ripple and rotation animations and sends
 * the smart clean, shake clean and paid buttons to their activities. For users with no
 * subscriptions it keeps one banner in frameContainer, trying AdMob first and switching to Unity
 * Ads once AdMob failures reach AppConstants.retryLimit. onCreate builds the binding, the billing
 * helper, the AdMob view and three event-bus subscriptions that the later callbacks depend on, and
 * onDestroy releases them.
 */
package com.cloud.smartcleaner;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.base.BaseActivity;
import com.cloud.smartcleaner.billing.GoogleBillingUtil;
import com.cloud.smartcleaner.billing.OnGoogleBillingListener;
import com.cloud.smartcleaner.databinding.ScanBinding;
import com.cloud.smartcleaner.tracking.CacheJunkEvent;
import com.cloud.smartcleaner.tracking.ProcessJunkEvent;
import com.cloud.smartcleaner.tracking.PurchaseTracker;
import com.cloud.smartcleaner.tracking.ScanStartEvent;
import com.cloud.smartcleaner.module.main.MediaScanReceiver;
import com.cloud.smartcleaner.module.paid.PaidActivity;
import com.cloud.smartcleaner.module.shake.ShakeCleanActivity;
import com.cloud.smartcleaner.module.smart.SmartCleanActivity;
import com.cloud.smartcleaner.util.ActivityNavigator;
import com.cloud.smartcleaner.util.AppLifecycleManager;
import com.cloud.smartcleaner.util.JunkCategory;
import com.cloud.smartcleaner.util.MemoryUtil;
import com.cloud.smartcleaner.util.ShakeDetector;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.view.RedeemPopup;
import com.cloud.smartcleaner.view.ShakePopup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Registered as a Unity Ads listener in onCreate and removed in onDestroy; its four Unity
 * callbacks only log.
 */
public class MainActivity extends BaseActivity implements IUnityAdsListener {
    private Animation rotateAnimation;
    private MediaScanReceiver mediaScanReceiver;
    /**
     * Set to true by a ScanStartEvent and never reset in this class. onSmartClean passes it to
     * SmartCleanActivity as IS_LOW_MEMORY.
     */
    private boolean lowMemory;
    private CompositeDisposable disposables;
    private GoogleBillingUtil billingUtil;
    private ShakeDetector shakeDetector;
    /**
     * Holds only the shake popup created in onShakeClean; the redeem popup shown in onBackPressed
     * is never stored here.
     */
    private BasePopupView popupView;
    /**
     * First SKU from the latest non-empty billing query. It is passed to PurchaseTracker with a
     * purchase and stays null until a query returns one.
     */
    private SkuDetails subsSkuDetails;
    private AdView adView;
    private BannerView bannerView;
    /**
     * Limits the redeem popup to once per exit attempt; only the double back press that finishes
     * the app clears it.
     */
    private boolean exitHintShown;
    /**
     * Counts AdMob load failures for the life of this activity and is never reset. Once it reaches
     * AppConstants.retryLimit, every later onResume goes straight to the Unity banner.
     */
    private int adFailCount;
    private ScanBinding binding;
    /**
     * Makes one shake session open ShakeCleanActivity only once; onRestart clears it when the user
     * comes back.
     */
    private boolean shakeTriggered = false;
    private long lastBackPressTime = 0;

    /**
     * The adaptive banner takes a width in dp, so screen pixels are divided by density. For
     * example, 1080 px at density 3.0 gives 360.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAdMobBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A null listener marks the first call, which loads once and then attaches the listener.
        // Later calls, such as from each onResume, only resume the existing view and do not reload
        // it.
        if (adView.getAdListener() == null) {
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    LogUtils.d("onAdFailedToLoad: " + loadAdError.getMessage());
                    MainActivity.this.adFailCount++;
                    // Fall back to the Unity banner after repeated AdMob failures
                    if (MainActivity.this.adFailCount >= AppConstants.retryLimit) {
                        MainActivity.this.loadUnityBanner();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    LogUtils.d("onAdLoaded");
                }
            });
            return;
        }
        adView.resume();
    }

    private void loadUnityBanner() {
        // Does nothing until Unity Ads reports the banner placement ready, so whatever is in the
        // container stays there.
        if (!UnityAds.isReady(AppConstants.bannerAdType)) {
            return;
        }
        // Empties the container and destroys both banners first, so the AdMob view is removed
        // before a new Unity banner goes in.
        destroyBanners();
        bannerView = null;
        if (bannerView == null) {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);
            // Width is screen pixels over density, as in createAdSize; height is fixed at 50.
            int width = (int) (outMetrics.widthPixels / outMetrics.density);
            bannerView = new BannerView(this, AppConstants.bannerAdType, new UnityBannerSize(width, 50));
            bannerView.setListener(new BannerListener());
            binding.frameContainer.addView(bannerView);
        }
        bannerView.load();
    }

    /**
     * Empties the container before destroying both views; the adView and bannerView fields are not
     * cleared here.
     */
    private void destroyBanners() {
        binding.frameContainer.removeAllViews();
        if (adView != null) {
            adView.destroy();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in order: dismiss an open shake popup; otherwise, for a user
        // with no subscriptions, show the redeem popup once; otherwise the first press shows a
        // toast and a second press finishes every activity.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            popupView = null;
        } else if (billingUtil.getPurchasesSizeSubs(this) <= 0 && !exitHintShown) {
            XPopup.Builder dialog = new XPopup.Builder(this);
            dialog.dismissOnBackPressed(false);
            dialog.dismissOnTouchOutside(true);
            BasePopupView redeemPopup = new RedeemPopup(this);
            dialog.asCustom(redeemPopup);
            redeemPopup.show();
            exitHintShown = true;
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // A second back press within two seconds leaves the app
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showLong(getString(R.string.app_finish));
        } else {
            exitHintShown = false;
            AppLifecycleManager.getInstance().finishAllActivities();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before showMemoryUsage and the subscriptions below, since both
        // write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Listens for media scanner broadcasts on file: URIs; onDestroy unregisters the receiver.
        mediaScanReceiver = new MediaScanReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intentFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
        intentFilter.addDataScheme("file");
        registerReceiver(mediaScanReceiver, intentFilter);
        // Asks the media scanner to scan the external storage root, given as a file: URI.
        Intent intentScanFile = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath()));
        intentScanFile.setData(uri);
        sendBroadcast(intentScanFile);
        // Adds BillingListener for this activity and builds the helper; onDestroy passes this
        // activity back to its onDestroy.
        billingUtil = GoogleBillingUtil.getInstance().addOnGoogleBillingListener(this, new BillingListener()).build(this);
        showMemoryUsage();
        disposables = new CompositeDisposable();
        // All three subscriptions are held in disposables so onDestroy can dispose them together.
        // Errors are only printed.
        disposables.add(EventBus.getInstance().toObservable(ScanStartEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // A ScanStartEvent marks low memory and swaps the body and button-row backgrounds.
            lowMemory = true;
            binding.bodyLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.activity_smart_clean_fill));
            binding.buttonRow.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.border_line));
        }, Throwable::printStackTrace));
        disposables.add(EventBus.getInstance().toObservable(CacheJunkEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // A CacheJunkEvent is tracked, then starts a purchase of the subscription SKU at
            // position 0.
            PurchaseTracker.trackEvent(this, "window_click");
            billingUtil.purchaseSubs(this, billingUtil.getSubsSkuByPosition(0));
        }, Throwable::printStackTrace));
        disposables.add(EventBus.getInstance().toObservable(ProcessJunkEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // A ProcessJunkEvent stops shake detection and drops the popup reference without
            // dismissing it.
            if (shakeDetector != null) {
                shakeDetector.stop();
                shakeDetector = null;
            }
            popupView = null;
        }, Throwable::printStackTrace));
        // The AdMob view is added here but only loads from onResume, once no subscription is
        // found.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        binding.frameContainer.addView(adView);
        UnityAds.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Tears down what onCreate set up: banners, Unity listener, receiver, subscriptions,
        // billing helper and any shake detector.
        super.onDestroy();
        destroyBanners();
        UnityAds.removeListener(this);
        unregisterReceiver(mediaScanReceiver);
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = null;
        if (billingUtil != null) {
            billingUtil.onDestroy(this);
        }
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    public void onPaid(View view) {
        PurchaseTracker.trackEvent(this, "vip_click");
        ActivityNavigator.start(this, PaidActivity.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Lets a new shake open ShakeCleanActivity again after the user returns to this screen.
        shakeTriggered = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Memory figures are refreshed every time the screen becomes visible, not only in
        // onCreate.
        showMemoryUsage();
        binding.rippleView.startRippleAnimation();
        // onStop cancels the animation and sets the field to null, so the animation is rebuilt on
        // each resume after a stop.
        if (rotateAnimation == null) {
            // Pivots at 0.5 and 0.5 of the view itself rotate it around its centre.
            rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // Repeats forever, with one full turn every 2000 ms.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000L);
        binding.iconPrimary.setAnimation(rotateAnimation);
        // Banners show only when there is no subscription: AdMob until adFailCount reaches
        // AppConstants.retryLimit, then Unity. A subscriber gets both banners destroyed instead.
        if (billingUtil.getPurchasesSizeSubs(this) <= 0) {
            if (adFailCount >= AppConstants.retryLimit) {
                loadUnityBanner();
                return;
            } else {
                loadAdMobBanner();
                return;
            }
        }
        destroyBanners();
    }

    public void onShakeClean(View view) {
        PurchaseTracker.trackEvent(this, "shake_click");
        // Created once and reused until a shake, a back press or a ProcessJunkEvent clears the
        // field.
        if (popupView == null) {
            XPopup.Builder dialog = new XPopup.Builder(this);
            dialog.dismissOnBackPressed(false);
            dialog.dismissOnTouchOutside(true);
            ShakePopup shakePopup = new ShakePopup(this);
            dialog.asCustom(shakePopup);
            this.popupView = shakePopup;
        }
        popupView.show();
        // The detector is reused across calls, but start gets a new callback every time.
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(this);
        }
        shakeDetector.start(o -> {
            if (shakeTriggered) {
                return;
            }
            // Vibrates for 300 ms when the vibrator service is available, then marks the shake as
            // handled before leaving.
            Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (mVibrator != null) {
                mVibrator.vibrate(300L);
            }
            shakeTriggered = true;
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
                popupView = null;
            }
            ActivityNavigator.start(this, ShakeCleanActivity.class);
        });
    }

    public void onSmartClean(View view) {
        PurchaseTracker.trackEvent(this, "smart_click");
        RxPermissions rxPermissions = new RxPermissions(this);
        // granted is true only when both storage permissions are granted; otherwise
        // showPermissionDialog runs instead of opening SmartCleanActivity.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> {
            if (granted) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LOW_MEMORY", lowMemory);
                ActivityNavigator.startWithExtras(this, SmartCleanActivity.class, bundle);
                return;
            }
            showPermissionDialog();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The ripple and rotation stopped here are restarted in onResume.
        binding.rippleView.stopRippleAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        LogUtils.d("onUnityAdsError: " + s + "  " + unityAdsError.name());
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        LogUtils.d("onUnityAdsFinish: " + s + "  " + finishState.name());
    }

    @Override
    public void onUnityAdsReady(String s) {
        LogUtils.d("onUnityAdsReady: " + s);
    }

    @Override
    public void onUnityAdsStart(String s) {
        LogUtils.d("onUnityAdsStart: " + s);
    }

    /**
     * Used memory is total minus available, shown as "used/total" and as a whole percentage. For
     * example, a total of 4 GB with 1 GB available gives 3 GB used, and 300 / 4 = 75%. Integer
     * division truncates the result, and a total of 0 would throw ArithmeticException.
     */
    public void showMemoryUsage() {
        MemoryUtil.MemoryInfo memoryInfo = MemoryUtil.getMemoryInfo(this.activityContext);
        long usedBytes = memoryInfo.total - memoryInfo.available;
        String strMemory = JunkCategory.format(usedBytes).toString() + "/" + JunkCategory.format(memoryInfo.total).toString();
        this.binding.sizeText.setText(strMemory);
        int usage = (int) (((memoryInfo.total - memoryInfo.available) * 100) / memoryInfo.total);
        String usageStr = String.format(Locale.CHINA, "%d%%", usage);
        SpannableString spannableString = new SpannableString(usageStr);
        // Only the "%" sign is sized at 35 dp.
        spannableString.setSpan(new AbsoluteSizeSpan(35, true), usageStr.lastIndexOf("%"), usageStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.unitText.setText(spannableString);
    }

    @Override
    public boolean onViewBound() {
        return true;
    }

    /**
     * Billing callbacks for this activity: the first SKU of a query is kept for purchase tracking,
     * and a purchase whose c() is 1 removes both banners.
     */
    public class BillingListener extends OnGoogleBillingListener {
        @Override
        public void onSetupSuccess(boolean billingResult) {
            super.onSetupSuccess(billingResult);
            LogUtils.d("onSetupSuccess: ");
        }

        @Override
        public void onQuerySuccess(String tag, List<SkuDetails> skuList, boolean billingResult) {
            super.onQuerySuccess(tag, skuList, billingResult);
            // An empty list leaves the previous SKU in place.
            if (skuList.size() > 0) {
                subsSkuDetails = skuList.get(0);
            }
        }

        @Override
        public boolean onPurchaseSuccess(Purchase purchase, boolean add) {
            StringBuilder info = new StringBuilder();
            // When c() is 1, the purchase is reported with subsSkuDetails and both banners are
            // destroyed; any other value only changes the log prefix. Both branches return true.
            if (purchase.c() == 1) {
                PurchaseTracker.trackPurchase(MainActivity.this, purchase, subsSkuDetails);
                info.append("购买成功:");
                destroyBanners();
            } else {
                info.append("暂未支付:");
            }
            LogUtils.d("onPurchaseSuccess: " + info.append(String.format(Locale.getDefault(), "%s \n", purchase.f())).toString());
            return true;
        }

        @Override
        public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, int responseCode, boolean add) {
            super.onFail(tag, responseCode, add);
            // A responseCode of 1 calls the inherited requestStoragePermission; other codes only
            // reach the superclass.
            if (responseCode == 1) {
                MainActivity.this.requestStoragePermission();
            }
        }
    }

    /**
     * Listener for the Unity banner: load failures are logged and the other callbacks do nothing.
     */
    private class BannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            LogUtils.d("onBannerFailedToLoad", "Banner Error" + bannerErrorInfo.errorMessage);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }
}

/*
 * Runs a shake-to-clean screen: a wheel spins, and after one second a shake detector speeds it up
 * on each shake. Each shake also feeds a simulated junk-size counter and restarts a 3.2 s finish
 * timer. When shaking stops, the scan ends: non-subscribers get a features popup, and subscribers
 * get a finish animation and then CleanSuccessActivity. For non-subscribers, back first shows an
 * AdMob interstitial or a Unity video ad, and the ad's end re-enters onBackPressed to show an exit
 * confirmation. The AdMob banner falls back to a Unity banner after repeated load failures.
 */
package com.cloud.smartcleaner.module.shake;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.base.BaseActivity;
import com.cloud.smartcleaner.billing.GoogleBillingUtil;
import com.cloud.smartcleaner.billing.OnGoogleBillingListener;
import com.cloud.smartcleaner.databinding.JunkBinding;
import com.cloud.smartcleaner.module.main.CleanSuccessActivity;
import com.cloud.smartcleaner.tracking.CleanEndEvent;
import com.cloud.smartcleaner.tracking.CleanStartEvent;
import com.cloud.smartcleaner.tracking.PurchaseTracker;
import com.cloud.smartcleaner.util.ActivityNavigator;
import com.cloud.smartcleaner.util.JunkCategory;
import com.cloud.smartcleaner.util.ShakeDetector;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.view.FeaturesPaidPopup;
import com.cloud.smartcleaner.view.dialog.ListDialog.ListDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.lxj.xpopup.XPopup;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ShakeCleanActivity extends BaseActivity implements IUnityAdsListener {
    private AdView bannerAd;
    /**
     * Counts AdMob banner load failures; once it reaches AppConstants.retryLimit, the Unity banner
     * is tried instead.
     */
    private int bannerRetryCount;
    private JunkBinding binding;
    private GoogleBillingUtil billingUtil;
    /**
     * Holds the pending finish timer, so that a new shake can cancel it before starting another.
     */
    private Disposable shakeDisposable;
    /**
     * Stays null until the counter's first subscription and is never cleared, so the junk counter
     * starts at most once, even after it is cancelled.
     */
    private Disposable junkDisposable;
    /**
     * While false, back tries to show an ad first; it becomes true after an ad finishes, when no
     * ad is ready, or at once for subscribers.
     */
    private boolean exitAllowed;
    private FeaturesPaidPopup featuresPopup;
    private InterstitialAd interstitialAd;
    /**
     * Allows three reloads after a failure, so at most four interstitial load attempts.
     */
    private int interstitialRetryCount;
    private CompositeDisposable disposables;
    private boolean shaken;
    private SkuDetails skuDetails;
    private long totalJunkSize;
    /**
     * Starts at 1000 and grows by 1000 per accepted shake while it is at most 10000. So exactly
     * ten shakes speed the wheel up, taking the 5000 ms period down to 5000 − 10×420 = 800 ms.
     */
    private double spinCount = 1000.0D;
    private RotateAnimation rotateAnimation;
    private ShakeDetector shakeDetector;
    private BannerView unityBanner;

    /**
     * The flag defaults to true and is cleared after the 2.5 s delay whether or not the toast
     * shows, so the hint is offered only on the first clean; shaking before then suppresses the
     * toast.
     */
    private void showFirstCleanHint() {
        if (SPUtils.getInstance().getBoolean("IS_FIRST_CLEAN", true)) {
            Observable.timer(2500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick-> {
                        if (!shaken) {
                            ToastUtils.showShort(getString(R.string.hc_tip_touch));
                        }
                        SPUtils.getInstance().put("IS_FIRST_CLEAN", false);
                    });
        }
    }


    private AdSize getAdaptiveBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts pixels to dp by truncation; for example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(ShakeCleanActivity.this, adWidth);
    }

    /**
     * Closing the ad leads to onAdFinished, and a failed load retries up to three times.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                LogUtils.d("onAdClosed");
                onAdFinished();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (interstitialRetryCount < 3) {
                    interstitialRetryCount++;
                    requestInterstitialAd();
                }
            }
        });
    }


    private void startShakeDetector() {
        shakeDetector = new ShakeDetector(ShakeCleanActivity.this);

        // The callback runs once per detected shake.
        shakeDetector.start(tick->{
            shaken = true;
            if (spinCount <= 10000.0D) {
                // Shortening the repeat period by 420 ms makes the wheel visibly spin faster.
                rotateAnimation.setDuration(rotateAnimation.getDuration() - 420);
                LogUtils.d("getDuration: " + rotateAnimation.getDuration());
                spinCount += 1000.0D;
                if (junkDisposable == null) {
                    startJunkCounter();
                }
            }
            // Runs on every shake, even past the speed-up limit, so the scan finishes 3.2 s after
            // the last shake.
            scheduleCleanFinish();
        });
    }


    private void setupBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_id));
        AdSize adSize = getAdaptiveBannerSize();
        bannerAd.setAdSize(adSize);
        binding.bannerContainer.addView(bannerAd);


        // The fallback happens only after repeated failures, not on the first error.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                ShakeCleanActivity.this.bannerRetryCount++;
                if (ShakeCleanActivity.this.bannerRetryCount >= AppConstants.retryLimit) {
                    showUnityBanner();
                }
            }
        });
        AdRequest adRequest = (new AdRequest.Builder()).build();
        bannerAd.loadAd(adRequest);
    }

    private void requestInterstitialAd() {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Does nothing if the Unity banner placement is not ready, leaving the AdMob banner in place;
     * otherwise it replaces it with a full-width, 50-dp-high Unity banner.
     */
    private void showUnityBanner() {
        if (!UnityAds.isReady(AppConstants.bannerAdType)) {
            return;
        }
        binding.bannerContainer.removeAllViews();
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        unityBanner = new BannerView(this, AppConstants.bannerAdType, new UnityBannerSize(adWidth, 50));
        binding.bannerContainer.addView(unityBanner);
        unityBanner.load();

    }

    private void destroyBanners() {
        binding.bannerContainer.removeAllViews();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (unityBanner != null) {
            unityBanner.destroy();
        }

    }

    /**
     * 垃圾总大小计时器
     */
    private void startJunkCounter() {
        Random random = new Random();
        // Emits up to 300 ticks, the first at once and then every 250 ms, so 75 s at most. At 2–3
        // MiB per tick, the 344 MiB stop is reached after about 115–172 ticks, well before the
        // range ends.
        Observable.intervalRange(1L, 300L, 0L, 250L,
                TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        junkDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // nextInt(2) yields 0 or 1, so each tick adds 2 MiB or 3 MiB in bytes.
                        int randomValue = (random.nextInt(2) + 2) * 1024 * 1024;
                        totalJunkSize += randomValue;
                        LogUtils.d("mTotalJunkSize: " + totalJunkSize);
                        updateJunkInfo(JunkCategory.format(totalJunkSize));
                        // Stopping here ends the detector and the counter, but the finish timer
                        // already pending from the last shake still completes the scan.
                        if (totalJunkSize >= 344 * 1024 * 1024) {
                            stopShakeDetector();
                            cancelJunkTimer();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 计时器，3s后扫描完成
     */
    private void scheduleCleanFinish() {
        // Cancelling first ensures that only the most recent shake's timer can finish the scan.
        cancelScanTimer();
        Observable.timer(3200L,
                TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        shakeDisposable = disposable;
                    }

                    @Override
                    public void onComplete() {
                        // Stops the counter, detector and wheel before swapping the scanning text
                        // for the done text.
                        cancelJunkTimer();
                        stopShakeDetector();
                        if (rotateAnimation != null) {
                            rotateAnimation.cancel();
                        }
                        binding.tvScanning.setVisibility(View.GONE);
                        binding.tvScanDone.setVisibility(View.VISIBLE);
                        // Non-subscribers are shown the features popup; subscribers go straight to
                        // the finish animation.
                        if (billingUtil.getPurchasesSizeSubs(ShakeCleanActivity.this) <= 0) {
                            showFeaturesPopup();
                        } else {
                            playFinishAnimation();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    private void playTipAnimation() {
        binding.tipLayout.setVisibility(View.VISIBLE);
        Animation tipAnim = AnimationUtils.loadAnimation(this, R.anim.anim_tip);
        binding.tipHand.startAnimation(tipAnim);
    }

    /**
     * The popup ignores back itself, so onBackPressed handles it; the reference is kept for that.
     */
    private void showFeaturesPopup() {

        hideLoading();
        XPopup.Builder builder = new XPopup.Builder(ShakeCleanActivity.this);
        builder.dismissOnBackPressed(false);
        FeaturesPaidPopup featuresPaidPopup = new FeaturesPaidPopup(ShakeCleanActivity.this);
        builder.asCustom(featuresPaidPopup);
        featuresPaidPopup.show();
        featuresPopup = featuresPaidPopup;

    }

    private void stopShakeDetector() {
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    private void onAdFinished() {
        // Set before calling onBackPressed, so the re-entrant call shows the confirmation dialog
        // instead of another ad.
        exitAllowed = true;
        requestStoragePermission();
        onBackPressed();
    }

    private void cancelJunkTimer() {
        if (junkDisposable != null && !junkDisposable.isDisposed()) {
            junkDisposable.dispose();
        }
    }

    private void cancelScanTimer() {
        if (shakeDisposable != null && !shakeDisposable.isDisposed()) {
            shakeDisposable.dispose();
        }
    }

    private void goToCleanSuccess() {
        ActivityNavigator.start(this, CleanSuccessActivity.class);
        finish();
    }

    @Override
    public boolean onViewBound() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back while the features popup is visible closes it and shows the tip animation instead
        // of leaving.
        if ((featuresPopup != null) && featuresPopup.isShow()) {
            featuresPopup.dismiss();
            featuresPopup = null;
            playTipAnimation();
            return;
        }

        if (exitAllowed) {
            // Leaves the screen only when the positive button is clicked; any other choice keeps
            // the user here.
            ListDialogBuilder dialog = new ListDialogBuilder();
            dialog.setContext(ShakeCleanActivity.this);
            dialog.setTitle(getString(R.string.hc_title_stop));
            dialog.setMessage(getString(R.string.hc_message_stop_scan));
            dialog.setCancelText(getString(R.string.hc_btn_stop));
            dialog.setButtons(new String[]{getString(R.string.hc_btn_like)});
            dialog.setOtherButtons(null);
            dialog.setOnClickListener((dialog1, which)-> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ShakeCleanActivity.super.onBackPressed();
                }
            });

            dialog.build().show();
            return;
        }
        // Only non-subscribers reach this point, because subscribers get exitAllowed in onCreate,
        // so interstitialAd has been created.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }
        if (UnityAds.isReady(AppConstants.videoAdType)) {
            showVideoAd();
            return;
        }
        // When no ad is ready, exit is allowed and the recursive call shows the confirmation
        // dialog.
        exitAllowed = true;
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shake_clean);

        // Spins the wheel from 0 to 359 degrees around its centre, repeating forever at a linear
        // speed; shakes later shorten this 5000 ms period.
        rotateAnimation = new RotateAnimation(0.0F, 359.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(5000L);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.wheel.setAnimation(rotateAnimation);
        showFirstCleanHint();

        // Shake detection begins one second after creation.
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick-> {
                    startShakeDetector();
                });

        billingUtil = GoogleBillingUtil.getInstance().addOnGoogleBillingListener(this, new ShakeCleanActivity.ShakeBillingListener()).build(this);

        // Banner and interstitial ads are set up only for users without a subscription purchase.
        if (billingUtil.getPurchasesSizeSubs(this) <= 0) {
            setupBannerAd();
            setupInterstitialAd();
            requestInterstitialAd();
        } else {

            //如果已订阅则不需要广告
            exitAllowed = true;

        }

        // Registers for Unity ad callbacks; onDestroy removes the listener.
        UnityAds.addListener(this);
        binding.ivBack.setOnClickListener(view->ShakeCleanActivity.this.onBackPressed());
        disposables = new CompositeDisposable();
        // A CleanEndEvent starts a purchase of the first subscription SKU.
        disposables.add(EventBus.getInstance()
                .toObservable(CleanEndEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event->{
                    PurchaseTracker.trackEvent(this, "function_try_click");
                    billingUtil.purchaseSubs(this, billingUtil.getSubsSkuByPosition(0));
                }, Throwable::printStackTrace));

        // A CleanStartEvent shows the tip animation.
        disposables.add(EventBus.getInstance()
                .toObservable(CleanStartEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event->{

                    playTipAnimation();
                }, Throwable::printStackTrace));

        // Tapping the tip hides it, stops its animation and reopens the features popup.
        binding.tipLayout.setOnClickListener(view->{
            PurchaseTracker.trackEvent(ShakeCleanActivity.this, "tip_click");
            binding.tipLayout.setVisibility(View.GONE);
            binding.tipHand.clearAnimation();
            showFeaturesPopup();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the wheel, detector, banners, Unity listener, timers, billing and event
        // subscriptions, so nothing fires after destruction.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }

        stopShakeDetector();
        destroyBanners();
        UnityAds.removeListener(this);
        cancelScanTimer();
        cancelJunkTimer();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (billingUtil != null) {
            billingUtil.onDestroy(ShakeCleanActivity.this);
        }
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = null;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Every finish state leads to onAdFinished, whether the ad was completed or skipped.
        onAdFinished();
    }

    @Override
    public void onUnityAdsReady(String s) {
    }

    @Override
    public void onUnityAdsStart(String s) {
    }

    /**
     * Shows the Unity video ad. Its finish callback leads to onAdFinished.
     */
    public void showVideoAd() {
        UnityAds.show(this, AppConstants.videoAdType);
    }

    public void playFinishAnimation() {
        // Plays one full 4 s turn with a fade while the size group zooms out; the 5 s timer then
        // navigates once the animation is over.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(4000L);

        Animation zoomOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_out);
        binding.sizeGroup.setAnimation(zoomOutAnim);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(4000L);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the wheel group once the fade ends, because fill-after alone leaves the
                // view in place.
                binding.wheelGroup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(alphaAnimation);
        binding.wheelGroup.setAnimation(animationSet);
        // The timer is added to disposables, so destroying the activity first cancels the
        // navigation.
        disposables.add(Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick-> {
                    goToCleanSuccess();
                }));
    }

    public void updateJunkInfo(JunkCategory.CategoryKind categoryKind) {
        // Animates the number from the previous end value to the new one, so it counts up rather
        // than jumping.
        binding.junkSize.setNumberRange(binding.junkSize.getNumEnd(), categoryKind.value);
        binding.junkUnit.setText(categoryKind.unit.text);
    }

    public class ShakeBillingListener extends OnGoogleBillingListener {
        @Override
        public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, int billingResponseCode, boolean subsEnum) {
            super.onFail(tag, billingResponseCode, subsEnum);
            // Code 1 requests storage permission and shows the tip animation again.
            if (billingResponseCode == 1) {
                requestStoragePermission();
                playTipAnimation();
            }
        }

        @Override
        public boolean onPurchaseSuccess(Purchase purchase, boolean subsEnum) {
            StringBuilder builder = new StringBuilder();
            // When c() returns 1, the purchase is tracked, the banners are removed and the finish
            // animation runs; any other value shows the tip again.
            if (purchase.c() == 1) {
                PurchaseTracker.trackPurchase(ShakeCleanActivity.this, purchase, skuDetails);
                builder.append("购买成功:");
                destroyBanners();

                playFinishAnimation();
            } else {
                playTipAnimation();
                builder.append("暂未支付:");

            }
            LogUtils.d("onPurchaseSuccess: " + builder.append(String.format(Locale.getDefault(), "%s \n", purchase.f())).toString());
            return true;
        }

        @Override
        public void onQuerySuccess(String sku, List<SkuDetails> skuDetails, boolean subsEnum) {
            super.onQuerySuccess(sku, skuDetails, subsEnum);
            // An empty list keeps the previously cached SkuDetails.
            if (skuDetails.size() > 0) {
                ShakeCleanActivity.this.skuDetails = skuDetails.get(0);
                LogUtils.d("onQuerySuccess: " + skuDetails.get(0).a());
            }
        }

        @Override
        public void onSetupSuccess(boolean subsEnum) {
            super.onSetupSuccess(subsEnum);
            LogUtils.d("onSetupSuccess: ");
        }
    }
}

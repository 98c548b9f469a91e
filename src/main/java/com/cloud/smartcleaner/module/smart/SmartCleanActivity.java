/*
 * Scans for junk and cleans it on one screen: a timer adds four category rows and then starts the
 * scan, whose listener updates fields and posts typed events to the event bus; subscriptions made
 * in subscribeEvents turn those events into header, counter and row updates on the main thread.
 * When the scan completes, the result fills the list, a rating bar steps up and a clean button
 * appears. Without a subscription purchase that button leads through an interstitial, a Unity
 * video or a full-screen popup; with one it cleans at once. Cleaning deletes checked paths, then
 * ProgressObserver removes rows and opens the success screen.
 */
package com.cloud.smartcleaner.module.smart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.adapter.JunkAdapter;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.base.BaseActivity;
import com.cloud.smartcleaner.billing.GoogleBillingUtil;
import com.cloud.smartcleaner.billing.OnGoogleBillingListener;
import com.cloud.smartcleaner.databinding.CleanListBinding;
import com.cloud.smartcleaner.databinding.RatingBarBinding;
import com.cloud.smartcleaner.util.FileClassifier;
import com.cloud.smartcleaner.manager.CleanManager;
import com.cloud.smartcleaner.manager.ScanManager;
import com.cloud.smartcleaner.model.bean.JunkGroup;
import com.cloud.smartcleaner.model.bean.JunkInfo;
import com.cloud.smartcleaner.model.bean.JunkProcessInfo;
import com.cloud.smartcleaner.model.bean.JunkType;
import com.cloud.smartcleaner.model.entity.MultiItemEntity;
import com.cloud.smartcleaner.module.main.CleanSuccessActivity;
import com.cloud.smartcleaner.tracking.ApkJunkEvent;
import com.cloud.smartcleaner.tracking.CountHolder;
import com.cloud.smartcleaner.tracking.IndexedItem;
import com.cloud.smartcleaner.tracking.ItemHolder;
import com.cloud.smartcleaner.tracking.JunkGroupHolder;
import com.cloud.smartcleaner.tracking.PurchaseTracker;
import com.cloud.smartcleaner.tracking.ScanEndEvent;
import com.cloud.smartcleaner.tracking.SizeHolder;
import com.cloud.smartcleaner.tracking.SysCacheEvent;
import com.cloud.smartcleaner.tracking.TypedJunkInfo;
import com.cloud.smartcleaner.util.ActivityNavigator;
import com.cloud.smartcleaner.util.JunkCategory;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.view.CustomFullScreenPopup;
import com.cloud.smartcleaner.view.dialog.ListDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements IUnityAdsListener so the registration in onCreate, undone in onDestroy, delivers
 * video-ad callbacks to this activity.
 */
public class SmartCleanActivity extends BaseActivity implements IUnityAdsListener {

    private CleanListBinding binding;
    /**
     * Package-private, like footerBinding, so ProgressObserver can remove rows and the footer from
     * outside this class.
     */
    JunkAdapter adapter;
    RatingBarBinding footerBinding;

    /**
     * Holds the event-bus subscriptions and the row-adding timer; finish disposes it and sets it
     * to null, so a later finish call skips disposal.
     */
    private CompositeDisposable compositeDisposable;


    /**
     * Running sum of JunkInfo sizes for the current scan: reset in onScanStarted, grown per cache,
     * temp or log file in onSysCacheFound, replaced by the whole system-cache sum in
     * onSysCacheScanned, and overwritten again by each SizeHolder event.
     */
    private long totalSize;

    private TextView headerText;
    private View headerView;
    /**
     * False from onScanStarted until onJunkScanned; onJunkFound forwards files to the bus only
     * while it is true.
     */
    private boolean scanning;
    /**
     * Picks the red star and button art, three rating steps instead of four, and is passed to the
     * adapter and the full-screen popup.
     */
    private boolean lowMemory;
    private ScanManager junkScanner;
    private CleanManager junkDeleter;


    /**
     * Inner (non-static) so its callbacks can store skuDetails and start cleaning on this
     * activity.
     */
    public class BillingListener extends OnGoogleBillingListener {
        @Override
        public void onSetupSuccess(boolean firstQueryInApp) {
            super.onSetupSuccess(firstQueryInApp);
            LogUtils.d("onSetupSuccess: ");
        }


        @Override
        public void onQuerySuccess(String skuType, List<SkuDetails> skuDetailsList, boolean firstQueryInApp) {
            super.onQuerySuccess(skuType, skuDetailsList, firstQueryInApp);
            // An empty result keeps the earlier skuDetails, which stays null if no query has
            // returned any; only the first SKU is kept for purchase tracking.
            if (skuDetailsList.size() > 0) {
                skuDetails = skuDetailsList.get(0);
                LogUtils.d("onQuerySuccess: " + skuDetailsList.get(0).a());
            }
        }


        @Override
        public boolean onPurchaseSuccess(Purchase purchase, boolean isSubs) {


            // Only a purchase whose c() returns 1 is tracked; cleaning starts for every successful
            // purchase either way.
            if (purchase.c() == 1) {
                PurchaseTracker.trackPurchase(SmartCleanActivity.this, purchase, skuDetails);
            }
            LogUtils.d("onPurchaseSuccess: ");
            startCleaning();
            return true;
        }

        @Override
        public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, int responseCode, boolean isSubs) {
            super.onFail(tag, responseCode, isSubs);
            // Only response code 1 continues: storage permission is requested and cleaning starts;
            // any other code gets nothing here beyond the base handling.
            if (responseCode == 1) {
                requestStoragePermission();
                startCleaning();
            }
        }
    }

    private GoogleBillingUtil billingUtil;
    private SkuDetails skuDetails;
    private InterstitialAd interstitialAd;
    /**
     * Reloads made after failed interstitial loads; capped at three, so at most four load attempts
     * in total.
     */
    private int adRetryCount;

    @Override
    public void finish() {
        super.finish();

        // Stops the ripple and spin, disposes every bus subscription and the row timer, then
        // cancels any running scan; finish can be reached from the cancel dialog and from
        // openCleanSuccess.
        binding.rippleView.stopRippleAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        junkScanner.cancelScans();
        LogUtils.d("cancelScanTask");
    }

    @Override
    public boolean onViewBound() {

        // Caches the IS_LOW_MEMORY flag from the intent parameters for the layout, adapter, rating
        // and popup choices.
        lowMemory = getIntentParams().getBoolean("IS_LOW_MEMORY");
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_clean);
        binding.setScanning(lowMemory);


        // Registers BillingListener so SKU queries and purchase results come back to this
        // activity; onDestroy releases it through billingUtil.onDestroy.
        billingUtil = GoogleBillingUtil.getInstance()
                .addOnGoogleBillingListener(this, new BillingListener())
                .build(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_unit_id_finish));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                LogUtils.d("onAdClosed");

                // Closing the ad opens the popup rather than starting cleaning.
                showFullScreenPopup();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adErrorCode) {
                super.onAdFailedToLoad(adErrorCode);
                LogUtils.d("onAdFailedToLoad: " + adErrorCode.getCode());
                // Failures seen with adRetryCount at 0, 1 and 2 each trigger one reload; the
                // failure seen at 3 stops retrying.
                if (adRetryCount < 3) {
                    ++adRetryCount;
                    loadInterstitialAd();
                }
            }
        });


        // initViews must run before subscribeEvents, because setupJunkList, called at its end,
        // adds headerView to the adapter.
        initViews();
        subscribeEvents();
        UnityAds.addListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(this);
        if (billingUtil != null) {
            billingUtil.onDestroy(this);
        }
    }

    private void showFullScreenPopup() {

        // Storage permission is requested before the popup shows; the popup ignores the back
        // button, so the user must act on it.
        requestStoragePermission();
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        popupBuilder.dismissOnBackPressed(false);
        BasePopupView popupView = new CustomFullScreenPopup(this, lowMemory);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }


    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        LogUtils.d("onUnityAdsError: " + message + "  " + error.name());
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

        // Runs for every finish state, so a skipped or failed video also leads to the popup.
        showFullScreenPopup();

    }

    @Override
    public void onUnityAdsReady(String placementId) {
        LogUtils.d("onUnityAdsReady: " + placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        LogUtils.d("onUnityAdsStart: " + placementId);
    }

    /**
     * Shows the Unity video placement.
     */
    public void showVideoAd() {
        UnityAds.show(this, AppConstants.videoAdType);


    }

    /**
     * Package-private so ProgressObserver can call it when its removal ticks complete; finishing
     * here also disposes subscriptions and cancels the scan.
     */
    final void openCleanSuccess() {

        ActivityNavigator.start(this, CleanSuccessActivity.class);
        finish();
    }

    private void subscribeEvents() {

        // Created fresh here and filled with every bus subscription below; finish disposes it.
        compositeDisposable = new CompositeDisposable();
        junkScanner = ScanManager.getInstance();
        junkDeleter = CleanManager.getInstance();
        // sample keeps only the newest ItemHolder per 16 ms window, so rapid running-total updates
        // from onSysCacheFound redraw the counter at most once per window.
        compositeDisposable.add(EventBus.getInstance().toObservable(ItemHolder.class).sample(16L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(itemHolder ->
                showTotalSize(itemHolder.getItem()), Throwable::printStackTrace));


        // Type 1 comes from onSysCacheFound and shows the path in the header; type 0 comes from
        // onJunkFound and goes to an empty handler; other types are ignored.
        compositeDisposable.add(EventBus.getInstance().toObservable(TypedJunkInfo.class).sample(16L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(typedJunkInfo -> {
            if (typedJunkInfo.getType() == 1) {
                showScanningPath(typedJunkInfo.getJunkInfo());
            } else if (typedJunkInfo.getType() == 0) {
                onJunkFileDeleted(typedJunkInfo.getJunkInfo());
            }
        }, Throwable::printStackTrace));


        // A zero total leaves the counter showing its last value, though totalSize is still
        // overwritten.
        compositeDisposable.add(EventBus.getInstance().observe(SizeHolder.class).subscribe(sizeHolder -> {
            totalSize = sizeHolder.getSize();
            if (0L != totalSize) {
                showTotalSize(JunkCategory.format(totalSize));
            }
        }, Throwable::printStackTrace));


        // IndexedItem carries a row index from 0 to 3 and the formatted size for that category
        // row.
        compositeDisposable.add(EventBus.getInstance().observe(IndexedItem.class).subscribe(indexedItem -> updateCategorySize(indexedItem.getIndex(), indexedItem.getItem()), Throwable::printStackTrace));


        compositeDisposable.add(EventBus.getInstance().observe(JunkGroupHolder.class).subscribe(junkGroupHolder ->
                addGroup(junkGroupHolder.getGroup()), Throwable::printStackTrace));

        compositeDisposable.add(EventBus.getInstance().observe(ApkJunkEvent.class).subscribe(apkJunkEvent -> refreshAdapter(), Throwable::printStackTrace));

        // The count is a row index, not a tally: 0 to 2 after onJunkScanned, 3 after
        // onSysCacheScanned.
        compositeDisposable.add(EventBus.getInstance().observe(CountHolder.class).subscribe(countHolder -> removeCategory(countHolder.getCount()), Throwable::printStackTrace));


        // A ScanEndEvent starts cleaning directly, bypassing the clean button and the ad flow.
        compositeDisposable.add(EventBus.getInstance().toObservable(ScanEndEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(scanEndEvent -> startCleaning(), Throwable::printStackTrace));


        // Launches the purchase flow for the first subscription SKU; the result returns through
        // BillingListener.
        compositeDisposable.add(EventBus.getInstance().toObservable(SysCacheEvent.class).subscribe(sysCacheEvent -> {
            PurchaseTracker.trackEvent(SmartCleanActivity.this, "redeed_click");
            billingUtil.purchaseSubs(SmartCleanActivity.this, billingUtil.getSubsSkuByPosition(0));

        }, Throwable::printStackTrace));

        // Runs last, after every subscription exists, because its timer eventually starts the scan
        // whose events they consume.
        setupJunkList();
    }

    private void initViews() {

        // Inflated without a parent because setupJunkList attaches it to the adapter as a list
        // header; headerText then shows the path being scanned.
        headerView = LayoutInflater.from(SmartCleanActivity.this).inflate(R.layout.scan_header, null, false);
        headerText = headerView.findViewById(R.id.header_text);
        // The footer holds the rating bar and clean button; setupCleanButton adds it to the list
        // and ProgressObserver removes it.
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.footer_storage, null, false);


        binding.rippleView.startRippleAnimation();


        // Relative-to-self pivot at 0.5/0.5 spins the icon about its centre; one turn
        // takes 2 s.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);
        binding.iconEnd.setAnimation(rotateAnimation);


        // Tapping iconStart asks for confirmation; only the positive button closes the screen,
        // which also cancels the scan.
        binding.iconStart.setOnClickListener(view -> {
            ListDialog.ListDialogBuilder dialogBuilder = new ListDialog.ListDialogBuilder();
            dialogBuilder.setContext(this);
            dialogBuilder.setTitle(getString(R.string.cancel));
            dialogBuilder.setSubTitle(null);
            dialogBuilder.setMessage(getString(R.string.scanner_cancel_x));
            dialogBuilder.setButtons(new String[]{getString(R.string.confirm)});
            dialogBuilder.setOtherButtons(null);
            dialogBuilder.setOnClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            });
            dialogBuilder.build().show();
        });


    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void setupJunkList() {
        // The row order here fixes the indices that IndexedItem and CountHolder events later
        // address, so it must stay in step with iconIds below.
        int[] titleIds = {
                R.string.rubbish_file,
                R.string.clean_cache,
                R.string.apk_junk,
                R.string.memory_residue};
        List<MultiItemEntity> data = new ArrayList<MultiItemEntity>();
        // The list starts empty; the timer below fills it one row at a time.
        adapter = new JunkAdapter(data, lowMemory);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setItemAnimator(new jp.wasabeef.recyclerview.animators.b_2());
        binding.recyclerList.setAdapter(adapter);
        adapter.addHeaderView(headerView);


        // Emits 0..3, one every 700 ms, adding one category row each; the scan starts only after
        // all four rows exist so index-based updates find them. finish() disposes the timer, so a
        // screen closed before then starts no scan.
        Observable.intervalRange(0L, titleIds.length, 700L, 700L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(Long value) {
                int index = value.intValue();
                // Same order as titleIds; index is the timer value, 0 to 3.
                int[] iconIds = {R.drawable.ic_rubbish_file, R.drawable.ic_clean_cache, R.drawable.ic_apk_junk, R.drawable.ic_memory_residue};
                JunkType junkTypeData = new JunkType();
                // Each row starts checked, with an empty size and a visible progress indicator
                // until its category size arrives.
                junkTypeData.setTitle(activityContext.getString(titleIds[index])).setCheck(true)
                        .setIconResourceId(iconIds[index]).setTotalSize("").setProgressVisible(true);
                // The memory-residue row, index 3, is the one row that starts unchecked.
                if (3 == index) {
                    junkTypeData.setCheck(false);
                }
                adapter.addData(junkTypeData);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                startScan();
                // The clean-button footer is added 700 ms after the scan is started.
                Observable.timer(700L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    setupCleanButton();

                });

            }
        });
    }

    public void setupCleanButton() {

        // Low-memory mode swaps in the red star and button drawables.
        footerBinding.ratingBar.setStarDrawable(lowMemory ? R.drawable.ic_star_red : R.drawable.ic_star);
        footerBinding.ratingTitle.setBackground(ContextCompat.getDrawable(this, lowMemory ? R.drawable.swip_btn_rocket_bg_red : R.drawable.swip_btn_rocket_bg));

        footerBinding.ratingTitle.setOnClickListener(view -> {

            // With no subscription purchases, try the interstitial, then a ready Unity video, then
            // the popup, and each of these ends at the popup, not at cleaning; with one or more
            // purchases, cleaning starts immediately.
            if (billingUtil.getPurchasesSizeSubs(SmartCleanActivity.this) <= 0) {


                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else if (UnityAds.isReady(AppConstants.videoAdType)) {
                    showVideoAd();

                } else {
                                // Same popup as showFullScreenPopup, but without the
                                // storage-permission request.
                                XPopup.Builder popupBuilder = new XPopup.Builder(this);
                    popupBuilder.dismissOnBackPressed(false);
                                BasePopupView popupView = new CustomFullScreenPopup(this, lowMemory);
                    popupBuilder.asCustom(popupView);
                    popupView.show();
                    LogUtils.d("TAG", "The interstitial wasn't loaded yet.");
                }
            } else {
                startCleaning();
            }


        });
        // The footer sits below the category rows; ProgressObserver removes it when the removal
        // ticks end.
        adapter.addFooterView(footerBinding.getRoot());

    }


    public void refreshAdapter() {
        adapter.refresh();
    }

    public void startCleaning() {
        // Disables the clean button first so it cannot start a second clean while this one runs.
        footerBinding.ratingTitle.setEnabled(false);
        binding.recyclerList.setItemAnimator(new jp.wasabeef.recyclerview.animators.c_2());
        startRotateAnimation();
        binding.countAnimText.setDuration(2800);
        // Counts the displayed number down from its current end value to 0.01 over 2.8 s.
        binding.countAnimText.setNumberRange(binding.countAnimText.getNumEnd(), "0.01");


        // Paths are gathered from the current rows on the main thread before deletion moves to an
        // io thread.
        final List<String> pathsToClean = collectPaths(adapter.getData());
        junkDeleter.cleanPathsAsync(pathsToClean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((deleted) -> {
            // After deletion, ticks at 0, 700, 1400 and 2100 ms each remove one row through
            // ProgressObserver; completion after the fourth opens the success screen.
            Observable.intervalRange(0L, 4L, 0L, 700L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver(SmartCleanActivity.this));
        }, Throwable::printStackTrace);
    }

    public void startScan() {
        // The listener is attached after startScan; its callbacks touch no views, only fields and
        // bus posts that the subscriptions turn into UI work.
        junkScanner.startScan();
        junkScanner.setListener(new ScanManager.ScanListener() {

            @Override
            public void onScanStarted() {
                // Posts ApkJunkEvent, which refreshes the adapter, and resets the running total
                // for a fresh scan.
                EventBus.getInstance().post(new ApkJunkEvent());
                totalSize = 0;
                scanning = false;
            }

            @Override
            public void onJunkFound(JunkInfo info) {
                if (SmartCleanActivity.this.scanning)
                    EventBus.getInstance().post(new TypedJunkInfo(0, info));
            }

            @Override
            public void onJunkScanned(ArrayList<JunkInfo> apkList, ArrayList<JunkInfo> cacheList, ArrayList<JunkInfo> tempList,ArrayList<JunkInfo> otherList) {
                // Marks rows 0 to 2 finished and then fills in their sizes; row 3 waits for
                // onSysCacheScanned.
                EventBus.getInstance().post(new CountHolder(0));
                EventBus.getInstance().post(new CountHolder(1));
                EventBus.getInstance().post(new CountHolder(2));
                // Temp files go to row 0, cache to 1 and APKs to 2, as in JunkAdapter.setJunkGroup.
                EventBus.getInstance().post(new IndexedItem(0, sumSize(tempList)));
                EventBus.getInstance().post(new IndexedItem(1, sumSize(cacheList)));
                EventBus.getInstance().post(new IndexedItem(2, sumSize(apkList)));
                scanning = true;
            }

            @Override
            public void onSysCacheFound(JunkInfo info) {
                File file = new File(info.getPath());

                // Only cache, temp and log files grow the running total; every file still has its
                // path shown. For example, a total of 0, then a cache file of size 4096, then a
                // non-matching file leaves totalSize at 4096 while both paths display.
                if (FileClassifier.isCacheFile(file) || FileClassifier.isTempFile(file) ||FileClassifier.isLogFile(file)) {


                    totalSize += info.getSize();
                    EventBus.getInstance().post(new ItemHolder(JunkCategory.format(totalSize)));
                }

                EventBus.getInstance().post(new TypedJunkInfo(1, info));
            }

            @Override
            public void onSysCacheScanned(ArrayList<JunkInfo> sysCacheInfos) {
                EventBus.getInstance().post(new CountHolder(3));
                long size = 0;
                for (JunkInfo junkInfo : sysCacheInfos) {
                    size += junkInfo.getSize();
                }
                // The whole list's sum replaces the running total of the same files counted above.
                totalSize = size;
                EventBus.getInstance().post(new IndexedItem(3, sumSize(sysCacheInfos)));
            }


            @Override
            public void onScanCompleted(JunkGroup js) {
                // Posts the group for addGroup, then the current totalSize, which the SizeHolder
                // handler writes back and shows unless it is zero.
                EventBus.getInstance().post(new JunkGroupHolder(js));

                EventBus.getInstance().post(new SizeHolder(totalSize));
            }

        });
    }

    public void updateCategorySize(int index, JunkCategory.CategoryKind categoryKind) {
        // index follows the row order built from titleIds in setupJunkList.
        adapter.setCategorySize(index, categoryKind);
    }


    public void removeCategory(int index) {
        adapter.finishCategory(index);
    }


    public void showTotalSize(JunkCategory.CategoryKind categoryKind) {

        // The unit label and the number are set on separate views, so the animated counter holds
        // only the numeric part.
        binding.ratingCount.setText(categoryKind.unit.text);
        binding.countAnimText.setNumberString(categoryKind.value);
    }


    private void showScanningPath(JunkInfo info) {
        // The header shows the localized prefix followed directly by the full path, with no
        // separator added.
        headerText.setText(String.format("%s%s", getString(R.string.scanning_path_x), info.getPath()));
    }

    private void onJunkFileDeleted(JunkInfo info) {
    }

    // Fills the rating bar step by step, then shows the clean button
    public void addGroup(final JunkGroup group) {
        // Hands the scan result to the adapter before the rating animation starts.
        adapter.setJunkGroup(group);
        // Emits 1 to 3 in low-memory mode or 1 to 4 otherwise, one every 700 ms starting at once,
        // so the last star is set at 1.4 s or 2.1 s.
        Observable.intervalRange(1L, lowMemory ? 3 : 4, 0L, 700L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Long aLong) {
                footerBinding.ratingBar.setRating(aLong.floatValue());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // ratingTitle, the clean button, becomes visible only after the final star is set.
                footerBinding.ratingTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sums the JunkInfo sizes and formats the result; an empty list formats a zero sum.
     */
    private JunkCategory.CategoryKind sumSize(ArrayList<JunkInfo> junkInfoArrayList) {
        long sum = 0;

        for (JunkInfo junkInfo : junkInfoArrayList) {
            sum += junkInfo.getSize();
        }

        return JunkCategory.format(sum);
    }

    /**
     * Gathers the checked paths of every row, in row order; every item in the list must be a
     * JunkType, or the cast in collectCheckedPaths throws ClassCastException.
     */
    private List<String> collectPaths(List<MultiItemEntity> items) {
        List<String> paths = new ArrayList<>();

        for (int i = 0, size = items.size(); i < size; i++) {
            MultiItemEntity item = items.get(i);
            paths.addAll(collectCheckedPaths(item));
        }

        return paths;
    }

    private List<String> collectCheckedPaths(MultiItemEntity item) {
        JunkType junkTypeData = (JunkType) item;
        List<JunkProcessInfo> subItems = junkTypeData.getSubItems();
        List<String> paths = new ArrayList<>();

        // A row with no sub-items contributes nothing; only checked sub-items are cleaned,
        // whatever the row's own check state.
        if (subItems != null) {
            for (JunkProcessInfo junkProcessInfo : subItems) {
                if (junkProcessInfo.isCheck()) {
                    paths.add(junkProcessInfo.getJunkInfo().getPath());
                }

            }
        }

        return paths;
    }


    private RotateAnimation rotateAnimation;


    /**
     * Replaces the 2 s scanning spin with a faster 800 ms linear spin; the old animation is
     * cancelled first so only one drives iconEnd, and the field keeps the new one for finish to
     * cancel.
     */
    private void startRotateAnimation() {

        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(800);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        binding.iconEnd.setAnimation(rotateAnimation);
    }
}

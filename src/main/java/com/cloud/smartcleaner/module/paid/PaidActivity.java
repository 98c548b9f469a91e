/*
 * Presents a subscription offer screen with an animated image, a button that starts a purchase of
 * the first subscription SKU, and a way out through a one-time turntable popup. The first decline
 * or back press opens the turntable, and any later one goes to MainActivity. A LogJunkEvent on the
 * EventBus also starts the purchase and sets rotaryTriggered. The billing callbacks use that flag
 * to decide whether a failed or unpaid purchase may reopen the turntable. Completed purchases are
 * tracked with the cached SkuDetails and lead to MainActivity.
 */
package com.cloud.smartcleaner.module.paid;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.resource.bitmap.i;
import com.cloud.smartcleaner.MainActivity;
import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.base.BaseActivity;
import com.cloud.smartcleaner.billing.GoogleBillingUtil;
import com.cloud.smartcleaner.billing.OnGoogleBillingListener;
import com.cloud.smartcleaner.databinding.ResultBinding;
import com.cloud.smartcleaner.tracking.LogJunkEvent;
import com.cloud.smartcleaner.tracking.PurchaseTracker;
import com.cloud.smartcleaner.util.ActivityNavigator;
import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.view.TurntablePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class PaidActivity extends BaseActivity implements View.OnClickListener {

    private ResultBinding binding;

    private GoogleBillingUtil billingUtil;
    private CompositeDisposable disposables;
    private BasePopupView popupView;
    /**
     * Set true only by the LogJunkEvent subscription and reset by the positive button; while true,
     * onFail and an unpaid onPurchaseSuccess do not call offerTurntable.
     */
    private boolean rotaryTriggered;
    /**
     * Holds the first entry from the latest non-empty onQuerySuccess; it stays null until then and
     * is passed to trackPurchase as it is.
     */
    private SkuDetails skuDetails;
    /**
     * Makes the turntable a one-time offer for this activity instance, because it is never reset.
     */
    private boolean turntableShown;

    /**
     * The first call shows the popup and any later call leaves the screen; for example, back once
     * shows the turntable, and after it is dismissed, back again opens MainActivity.
     */
    private void offerTurntable() {
        //判断轮盘是否有打开过
        if (!turntableShown) {
            hideLoading();
            XPopup.Builder builder = new XPopup.Builder(PaidActivity.this);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(true);
            TurntablePopup turntablePopup = new TurntablePopup(PaidActivity.this);
            builder.asCustom(turntablePopup);
            turntablePopup.show();
            // Kept so onBackPressed can detect a visible popup and ignore the key instead of
            // calling offerTurntable again.
            popupView = turntablePopup;
            turntableShown = true;
        } else {
            goToMainActivity();
        }
    }

    private void goToMainActivity() {
        ActivityNavigator.start(this, MainActivity.class);
        finish();
    }

    @Override
    public boolean onViewBound() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (popupView != null && popupView.isShow()) {
            return;
        }
        offerTurntable();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_negative) {
            if (id != R.id.btn_positive) {
                if (id == R.id.rv_button) {
                    // The result button proceeds only when at least one subscription purchase is
                    // recorded; otherwise it stays on this screen with a toast.
                    if (billingUtil.getPurchasesSizeSubs(this) > 0) {
                        goToMainActivity();
                    } else {
                        ToastUtils.setBgColor(-1);
                        ToastUtils.setMsgColor(ContextCompat.getColor(this, R.color.text_red));
                        ToastUtils.showLong(getString(R.string.hc_not_success));
                    }
                }
            } else {
                //重置点击轮盘值
                rotaryTriggered = false;
                PurchaseTracker.trackEvent(PaidActivity.this, "start_click");
                KeyboardUtils.hideSoftInput(binding.btnPositive);
                // Always buys the SKU at position 0 of the subscription list; the result arrives
                // in PaidBillingListener.
                billingUtil.purchaseSubs(PaidActivity.this, billingUtil.getSubsSkuByPosition(0));
            }
        } else {
            offerTurntable();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is activity_paid, but the binding class it produces is ResultBinding; both
        // names must change together.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paid);
        i fadeTransition = new i();
        // The same transformation is given both to ordinary bitmaps and, through
        // optionalTransform, to animated WebP drawables, so the animated resource is transformed
        // too.
        RequestBuilder gif = Glide.with(this)
                .load(R.drawable.paid_gif)
                .optionalTransform(WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(fadeTransition))
                .transform(fadeTransition);
        gif.into(binding.paidImage);


        // Must run before the click listeners and the event subscription, which all call into
        // billingUtil; it is released in onDestroy.
        billingUtil = GoogleBillingUtil.getInstance().addOnGoogleBillingListener(PaidActivity.this, new PaidBillingListener()).build(PaidActivity.this);
        binding.btnNegative.setOnClickListener(this);
        binding.rvButton.setOnClickListener(this);
        binding.btnPositive.setOnClickListener(this);
        disposables = new CompositeDisposable();
        // Events are handled on the main thread; the flag is set before the purchase starts so its
        // failure callbacks do not reopen the turntable.
        disposables.add(EventBus.getInstance()
                .toObservable(LogJunkEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event->{
                    rotaryTriggered = true;
                    PurchaseTracker.trackEvent(PaidActivity.this, "rotary_click");
                    billingUtil.purchaseSubs(PaidActivity.this, billingUtil.getSubsSkuByPosition(0));
                }, Throwable::printStackTrace));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingUtil.onDestroy(PaidActivity.this);

        // Disposing the subscription stops later LogJunkEvents from starting purchases on a
        // destroyed activity.
        if (this.disposables != null) {
            disposables.dispose();
        }
        this.disposables = null;
    }

    public class PaidBillingListener extends OnGoogleBillingListener {
        @Override
        public void onError(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean subsEnum) {
            super.onError(tag, subsEnum);
            LogUtils.d("onError: " + tag.tag);
        }

        @Override
        public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, int billingResponseCode, boolean subsEnum) {
            super.onFail(tag, billingResponseCode, subsEnum);
            // Only code 1 is acted on here: it requests storage permission and then offers the
            // turntable unless the purchase came from the turntable.
            if (billingResponseCode == 1) {
                requestStoragePermission();
                if (!rotaryTriggered) {
                    offerTurntable();
                }
            }
        }

        @Override
        public boolean onPurchaseSuccess(Purchase purchase, boolean subsEnum) {
            StringBuilder builder = new StringBuilder();
            // When c() returns 1 the purchase is tracked and the user moves on; any other value is
            // logged as not yet paid and may reopen the turntable.
            if (purchase.c() == 1) {
                PurchaseTracker.trackPurchase(PaidActivity.this, purchase, skuDetails);
                builder.append("购买成功:");
                goToMainActivity();
            } else {
                builder.append("暂未支付:");
                if (!rotaryTriggered) {
                    offerTurntable();
                }
            }
            LogUtils.d("onPurchaseSuccess: " + builder.append(String.format(Locale.getDefault(), "%s \n", purchase.f())).toString());
            // Returns true in both branches.
            return true;
        }

        @Override
        public void onQuerySuccess(String sku, List<SkuDetails> skuDetails, boolean subsEnum) {
            super.onQuerySuccess(sku, skuDetails, subsEnum);
            // An empty result list leaves the previously cached SkuDetails unchanged.
            if (skuDetails.size() > 0) {
                LogUtils.d("onQuerySuccess: " + skuDetails.get(0).a());
                PaidActivity.this.skuDetails = skuDetails.get(0);
            }
        }
    }
}

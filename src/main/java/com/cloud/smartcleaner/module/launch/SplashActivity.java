/*
 * Holds the launch screen for two seconds, then routes the user by subscription state. onCreate
 * builds GoogleBillingUtil with a listener bound to this activity, and a timer later reads
 * getPurchasesSizeSubs. A count of 0 opens GuideActivity, -1 opens PaidActivity and anything else
 * opens MainActivity, after which the splash finishes. In parallel, a Branch session starts in
 * onStart and restarts in onNewIntent, and branchCallback stores any referral channel it reports
 * under the channel key in SPUtils.
 */
package com.cloud.smartcleaner.module.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cloud.smartcleaner.MainActivity;
import com.cloud.smartcleaner.base.BaseActivity;
import com.cloud.smartcleaner.billing.GoogleBillingUtil;
import com.cloud.smartcleaner.billing.OnGoogleBillingListener;
import com.cloud.smartcleaner.module.paid.PaidActivity;
import com.cloud.smartcleaner.util.ActivityNavigator;

import io.reactivex.rxjava3.core.Observable;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private GoogleBillingUtil billingUtil;
    private Branch.BranchReferralInitListener branchCallback = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            if (error == null) {
                // A missing channel becomes an empty string, and empty values are skipped, so they
                // never overwrite a channel that is already stored.
                String channel = referringParams.optString("~channel", "");
                if (!TextUtils.isEmpty(channel)) {
                    SPUtils.getInstance().put("channel", channel);
                    LogUtils.d("channel: " + channel);
                }
            } else {
                LogUtils.e("BRANCH SDK init fail", error.getMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        billingUtil = GoogleBillingUtil.getInstance()
                .addOnGoogleBillingListener(this, new BillingListener())
                .build(this);
        // Routing does not wait for BillingListener.onSetupSuccess; it reads the purchase count
        // whenever the 2000 ms timer fires. The isFinishing check skips routing if the activity is
        // already closing.
        Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            if (!isFinishing()) {
                int subscribeSize = billingUtil.getPurchasesSizeSubs(this);
                LogUtils.d("onSetupSuccess: " + subscribeSize);
                if (subscribeSize == 0) {
                    ActivityNavigator.start(this, GuideActivity.class);
                } else if (subscribeSize == -1) {
                    ActivityNavigator.start(this, PaidActivity.class);
                } else {
                    // Any count other than 0 or -1, including values below -1, lands here.
                    ActivityNavigator.start(this, MainActivity.class);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addOnGoogleBillingListener(this, ...) in onCreate.
        billingUtil.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest launch intent.
        this.setIntent(intent);
        Branch.InitSessionBuilder branch = Branch.sessionBuilder(this);
        branch.withCallback(branchCallback);
        branch.reInit();
    }

    @Override
    public void onStart() {
        super.onStart();

        Branch.InitSessionBuilder branch = Branch.sessionBuilder(this);
        branch.withCallback(branchCallback);
        // Passes the launch intent's data URI to Branch, or null when there is no intent.
        branch.withData(getIntent() != null ? getIntent().getData() : null);
        branch.init();
    }

    @Override
    public boolean onViewBound() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the splash screen.
    }

    public class BillingListener extends OnGoogleBillingListener {
        @Override
        public void onSetupSuccess(boolean isSubs) {
            super.onSetupSuccess(isSubs);
            LogUtils.d("onSetupSuccess: ");
        }
    }
}

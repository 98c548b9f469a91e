/*
 * Sends billing outcomes to Branch. trackPurchase logs a START_TRIAL event filled from the
 * purchase and the optional sku details, then a bare PURCHASE event. trackEvent logs a custom
 * event under the given name and writes logEvent's result to the debug log.
 */
package com.cloud.smartcleaner.tracking;

import android.content.Context;
import android.text.TextUtils;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

public class PurchaseTracker {

  public static void trackPurchase(Context context,
      com.android.billingclient.api.Purchase purchase,
      com.android.billingclient.api.SkuDetails skuDetails) {

    String currency = null;
    if (skuDetails != null) {
      currency = skuDetails.c();
    }
    // A null skuDetails or an empty c() falls back to USD, so toUpperCase never sees null.
    if (TextUtils.isEmpty(currency)) {
      currency = "USD";
    }
    currency = currency.toUpperCase();

    // Track start trial
    BranchEvent branchTrackEvent =
        new BranchEvent(BRANCH_STANDARD_EVENT.START_TRIAL);
    // Only skuDetails is null-checked here, so purchase must not be null.
    branchTrackEvent.setTransactionID(purchase.a());
    branchTrackEvent.setCurrency(CurrencyType.getValue(currency));
    if (skuDetails != null) {
      // b() is divided by one million, so 4990000 becomes 4.99.
      branchTrackEvent.setRevenue(skuDetails.b() / 1000000D);
      branchTrackEvent.setDescription(skuDetails.d());
    }
    branchTrackEvent.logEvent(context);


    // Track purchase
    BranchEvent branchPurchaseTrackEvent =
        new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE);
    branchPurchaseTrackEvent.logEvent(context);
  }

  public static void trackEvent(Context context, String name) {
    BranchEvent branchEvent = new BranchEvent(name);
    branchEvent.setCustomerEventAlias(name);
    com.blankj.utilcode.util.LogUtils.d("BRANCHSDK customEvent logEvent: " + branchEvent.logEvent(context));
  }
}

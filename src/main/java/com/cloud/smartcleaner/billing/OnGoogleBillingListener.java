package com.cloud.smartcleaner.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Billing events for one activity; subclasses override only what they need. isSelf is true when
 * the event came from that activity's own request.
 */
public class OnGoogleBillingListener {
    /** The store connection is up. */
    public void onSetupSuccess(boolean isSelf) {
    }

    /** Product details of one type (inapp or subs) arrived. */
    public void onQuerySuccess(String skuType, List<SkuDetails> list, boolean isSelf) {
    }

    /** A purchase flow ended with this purchase; check its state before treating it as paid. */
    public boolean onPurchaseSuccess(Purchase purchase, boolean isSelf) {
        // GoogleBillingUtil ignores this result, and every call it makes passes isSelf as true.
        return true;
    }

    /** A step failed with a store response code (1 = the user cancelled). */
    public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, int responseCode, boolean isSelf) {
    }

    /** A step could not run, e.g. no store connection. */
    public void onError(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean isSelf) {
    }
}

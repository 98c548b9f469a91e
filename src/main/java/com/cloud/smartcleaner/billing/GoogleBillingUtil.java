package com.cloud.smartcleaner.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * One store connection for the whole app. Each activity registers its listeners, and events are
 * reported to the listeners of the activity that asked. Only a paid purchase the store holds
 * counts as a subscription.
 */
public class GoogleBillingUtil {
    /** Which step an onFail/onError is about. */
    public enum GoogleBillingListenerTag {
        /**
         * Every reported event in this class passes isSelf as true.
         */
        SETUP("setup"), QUERY("query"), PURCHASE("purchase");

        public final String tag;

        GoogleBillingListenerTag(String tag) {
            this.tag = tag;
        }
    }

    private static final String TAG = "GoogleBillingUtil";
    /**
     * Created eagerly, so every caller shares the one client and listener map.
     */
    private static final GoogleBillingUtil INSTANCE = new GoogleBillingUtil();
    /**
     * Empty by default, so query() sends nothing until setSkus is called.
     */
    private static String[] inAppSkus = {};
    private static String[] subsSkus = {};
    private static boolean debug;

    /**
     * An activity stays in this map until onDestroy(activity) removes it.
     */
    private final Map<Activity, List<OnGoogleBillingListener>> listeners = new HashMap<>();
    private volatile BillingClient client;
    /** The activity whose purchase flow is running; the flow's result goes to it. */
    private Activity purchasingActivity;

    /** Product ids to query; call before the first build. Null means none. */
    public static void setSkus(String[] inAppSkus, String[] subsSkus) {
        GoogleBillingUtil.inAppSkus = inAppSkus == null ? new String[0] : inAppSkus;
        GoogleBillingUtil.subsSkus = subsSkus == null ? new String[0] : subsSkus;
    }

    /** Turns billing step logs on or off. */
    public static void isDebug(boolean debug) {
        GoogleBillingUtil.debug = debug;
    }

    public static GoogleBillingUtil getInstance() {
        return INSTANCE;
    }

    public GoogleBillingUtil addOnGoogleBillingListener(Activity activity, OnGoogleBillingListener listener) {
        listeners.computeIfAbsent(activity, a -> new ArrayList<>()).add(listener);
        return this;
    }

    /** Connects (once for the app) and reports setup and product details to the activity. */
    public GoogleBillingUtil build(Activity activity) {
        // The client is created once, but every build call starts a connection again. Its results
        // go only to this activity's listeners.
        if (client == null) {
            client = new BillingClient(this::onPurchasesUpdated);
        }
        client.startConnection(code -> {
            log("setup: " + code);
            if (code != BillingClient.OK) {
                // After a failed setup no product query is sent.
                each(activity, l -> l.onFail(GoogleBillingListenerTag.SETUP, code, true));
                return;
            }
            each(activity, l -> l.onSetupSuccess(true));
            query(activity, BillingClient.INAPP, inAppSkus);
            query(activity, BillingClient.SUBS, subsSkus);
        });
        return this;
    }

    private void query(Activity activity, String skuType, String[] skus) {
        // With no ids there is no request and no callback, so listeners hear nothing for this
        // type.
        if (skus.length == 0) {
            return;
        }
        client.querySkuDetailsAsync(skuType, Arrays.asList(skus), (code, details) -> {
            log("query " + skuType + ": " + code);
            if (code == BillingClient.OK) {
                each(activity, l -> l.onQuerySuccess(skuType, details, true));
            } else {
                each(activity, l -> l.onFail(GoogleBillingListenerTag.QUERY, code, true));
            }
        });
    }

    /** Paid subscriptions the store holds, or -1 while there is no connection. */
    public int getPurchasesSizeSubs(Activity activity) {
        // Read into a local once, so the null check and the calls see the same client.
        BillingClient c = client;
        if (c == null || !c.isReady()) {
            return -1;
        }
        int paid = 0;
        for (Purchase p : c.queryPurchases(BillingClient.SUBS)) {
            if (p.c() == Purchase.PURCHASED) {
                paid++;
            }
        }
        return paid;
    }

    /** The subscription id at this position of setSkus' list, or null. */
    public String getSubsSkuByPosition(int position) {
        // Out of range, including negative positions, gives null, which purchaseSubs reports
        // through onError.
        return position >= 0 && position < subsSkus.length ? subsSkus[position] : null;
    }

    /** Starts the purchase flow for a subscription; the result goes to the activity's listeners. */
    public void purchaseSubs(Activity activity, String sku) {
        // No store request is made in these cases; listeners get onError instead of onFail.
        if (client == null || !client.isReady() || sku == null) {
            each(activity, l -> l.onError(GoogleBillingListenerTag.PURCHASE, true));
            return;
        }
        client.querySkuDetailsAsync(BillingClient.SUBS, Arrays.asList(sku), (code, details) -> {
            // Only one purchase is tracked. A second flow started before the first result arrives
            // takes over the routing.
            purchasingActivity = activity;
            int result = code == BillingClient.OK && !details.isEmpty()
                    ? client.launchBillingFlow(activity, details.get(0), BillingClient.SUBS) : code;
            log("purchase " + sku + ": " + result);
            if (result != BillingClient.OK) {
                purchasingActivity = null;
                each(activity, l -> l.onFail(GoogleBillingListenerTag.PURCHASE, result, true));
            }
        });
    }

    private void onPurchasesUpdated(int code, List<Purchase> purchases) {
        // Taken and cleared at once, so a result is delivered once. With no purchasing activity it
        // is dropped.
        Activity activity = purchasingActivity;
        purchasingActivity = null;
        log("purchases updated: " + code);
        if (code == BillingClient.OK && purchases != null) {
            for (Purchase p : purchases) {
                // One onPurchaseSuccess per purchase in the update; return values are ignored.
                each(activity, l -> l.onPurchaseSuccess(p, true));
            }
        } else {
            each(activity, l -> l.onFail(GoogleBillingListenerTag.PURCHASE, code, true));
        }
    }

    /** Drops the activity's listeners. */
    public void onDestroy(Activity activity) {
        listeners.remove(activity);
        // A result arriving after this is dropped instead of going to a destroyed activity.
        if (purchasingActivity == activity) {
            purchasingActivity = null;
        }
    }

    private void each(Activity activity, Consumer<OnGoogleBillingListener> event) {
        // A null activity or one with no listeners gets nothing, with no error.
        List<OnGoogleBillingListener> list = activity == null ? null : listeners.get(activity);
        if (list != null) {
            // Iterates a copy, so a listener may add or remove listeners during dispatch without
            // ConcurrentModificationException.
            for (OnGoogleBillingListener l : new ArrayList<>(list)) {
                event.accept(l);
            }
        }
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}

// Stand-in for Play Billing's BillingClient; Play Billing cannot be had here. It is a store with
// no catalogue and no account: it connects, describes any product asked for at price 0, holds no
// purchase and every purchase flow ends as cancelled by the user. Only the test-only methods below
// can make it hold a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/** Connection to the (absent) store. Callbacks arrive on the main looper. */
public class BillingClient {
    public static final String INAPP = "inapp", SUBS = "subs";
    public static final int OK = 0, USER_CANCELED = 1, SERVICE_DISCONNECTED = -1;

    public interface StateListener { void onBillingSetupFinished(int responseCode); }
    public interface SkuDetailsListener { void onSkuDetailsResponse(int responseCode, List<SkuDetails> details); }
    public interface PurchasesListener { void onPurchasesUpdated(int responseCode, List<Purchase> purchases); }

    /** Purchases held by the store, shared by every client like one device account. */
    private static final List<Purchase> held = new ArrayList<>();
    private static boolean approveNextFlow;

    private final PurchasesListener purchasesListener;
    private volatile boolean ready;

    public BillingClient(PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Connects at once; the listener hears OK on the main looper. */
    public void startConnection(StateListener listener) {
        ready = true;
        post(() -> listener.onBillingSetupFinished(OK));
    }

    public boolean isReady() {
        return ready;
    }

    /** Describes each asked product: no price list here, so price 0 in the locale's currency. */
    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsListener listener) {
        String currency;
        try {
            currency = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException noCountry) {
            currency = "";
        }
        List<SkuDetails> details = new ArrayList<>();
        // skuType is ignored and every id is described, whereas the real store returns only
        // products of that type it sells.
        for (String sku : skus) {
            details.add(new SkuDetails(sku, 0L, currency, sku));
        }
        int code = ready ? OK : SERVICE_DISCONNECTED;
        post(() -> listener.onSkuDetailsResponse(code, code == OK ? details : new ArrayList<>()));
    }

    /** Purchases of the given type the store holds. */
    public List<Purchase> queryPurchases(String skuType) {
        // Answers even before startConnection; the real client reports SERVICE_DISCONNECTED then.
        List<Purchase> out = new ArrayList<>();
        synchronized (held) {
            for (Purchase p : held) {
                if (p.type.equals(skuType)) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    /**
     * Starts a purchase flow. No user can pay here, so it ends USER_CANCELED on the main looper,
     * unless a test called testApproveNextFlow.
     */
    public int launchBillingFlow(Activity activity, SkuDetails details, String skuType) {
        if (!ready) {
            return SERVICE_DISCONNECTED;
        }
        Purchase bought = null;
        synchronized (held) {
            if (approveNextFlow) {
                approveNextFlow = false;
                bought = new Purchase(skuType, details.a(), Purchase.PURCHASED);
                held.add(bought);
            }
        }
        List<Purchase> result = new ArrayList<>();
        if (bought != null) {
            result.add(bought);
        }
        post(() -> purchasesListener.onPurchasesUpdated(result.isEmpty() ? USER_CANCELED : OK, result));
        return OK;
    }

    /** Test only: the store holds a paid purchase of this product, as if bought earlier. */
    public static void testHoldPurchase(String skuType, String sku) {
        synchronized (held) {
            held.add(new Purchase(skuType, sku, Purchase.PURCHASED));
        }
    }

    /** Test only: the next purchase flow ends paid instead of cancelled. */
    public static void testApproveNextFlow() {
        synchronized (held) {
            approveNextFlow = true;
        }
    }

    /** Test only: forget every held purchase and a pending approval. */
    public static void testReset() {
        synchronized (held) {
            held.clear();
            approveNextFlow = false;
        }
    }
}

// Stand-in for Play Billing's Purchase (obfuscated name j); Play Billing cannot be had here.
package com.android.billingclient.api;

import java.util.UUID;

/** One purchase the stand-in store holds. Only BillingClient makes them. */
public class Purchase {
    /** Purchase state of a paid purchase. */
    public static final int PURCHASED = 1;
    final String type, sku;
    private final String token = UUID.randomUUID().toString();
    private final int state;

    Purchase(String type, String sku, int state) {
        this.type = type;
        this.sku = sku;
        this.state = state;
    }

    /** Order token. */
    public String a() {
        return token;
    }

    /** Purchase state: 1 paid. */
    public int c() {
        return state;
    }

    /** The purchase as JSON text, for logs. */
    public String f() {
        // Holds three fields; the store's JSON has more, such as orderId.
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state + "}";
    }
}

// Stand-in for Play Billing's SkuDetails (obfuscated name n); Play Billing cannot be had here.
package com.android.billingclient.api;

/** What the store says about one product. */
public class SkuDetails {
    private final String sku, currency, title;
    private final long priceMicros;

    SkuDetails(String sku, long priceMicros, String currency, String title) {
        this.sku = sku;
        this.priceMicros = priceMicros;
        this.currency = currency;
        this.title = title;
    }

    /** Product id. */
    public String a() {
        return sku;
    }

    /** Price in millionths of the currency unit. */
    public long b() {
        return priceMicros;
    }

    /** ISO 4217 currency code, empty when unknown. */
    public String c() {
        return currency;
    }

    /** Product title. */
    public String d() {
        return title;
    }
}

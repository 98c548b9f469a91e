// Stand-in for Branch's CurrencyType; the Branch service cannot be had here.
package io.branch.referral.util;

/** ISO 4217 currencies an event may carry. */
public enum CurrencyType {
    AED, AUD, BRL, CAD, CHF, CNY, CZK, DKK, EUR, GBP, HKD, IDR, ILS, INR, JPY, KRW, MXN, MYR, NOK,
    NZD, PHP, PLN, RUB, SAR, SEK, SGD, THB, TRY, TWD, UAH, USD, VND, ZAR;

    /** The currency with this code, or null when it is not one of these. */
    public static CurrencyType getValue(String code) {
        for (CurrencyType c : values()) {
            if (c.name().equals(code)) {
                return c;
            }
        }
        return null;
    }
}

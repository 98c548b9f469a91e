// Stand-in for Google Mobile Ads' LoadAdError; the ad network cannot be had here.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {
    /** No ad was available for the request. */
    public static final int NO_FILL = 3;
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Posts a no-fill answer to the listener on the main looper; the listener is read then. */
    static void postNoFill(java.util.function.Supplier<AdListener> listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            AdListener l = listener.get();
            if (l != null) {
                l.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill."));
            }
        });
    }
}

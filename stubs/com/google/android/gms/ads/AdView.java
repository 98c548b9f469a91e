// Stand-in for Google Mobile Ads' AdView; the ad network cannot be had here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Banner view. With no ad network every load goes unfilled, so it stays empty and takes no space. */
public class AdView extends View {
    /** A banner asks for a new ad on this cycle, after a failure too, until it is destroyed. */
    static final long REFRESH_MS = 60_000L;
    private AdListener listener;
    private String adUnitId;
    private AdSize adSize;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    /** Reports no fill on the main looper to whichever listener is set by then, then asks again
     * on the refresh cycle. */
    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(() -> destroyed ? null : listener);
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) {
                loadAd(request);
            }
        }, REFRESH_MS);
    }

    /**
     * Empty in this stub, unlike the SDK, where resume() restarts the refresh that pause()
     * stopped.
     */
    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(0, 0);
    }
}

// Stand-in for Unity Ads' UnityAds; Unity Ads cannot be had here. In test mode the SDK serves
// test ads, so after initialize(..., true) every placement is ready and a shown ad plays to the
// end at once; without test mode there is no ad network and nothing is ready.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Static Unity Ads entry point. Listener calls arrive on the main looper. */
public class UnityAds {
    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    private static final Set<IUnityAdsListener> listeners = new CopyOnWriteArraySet<>();
    private static boolean testMode;

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.testMode = testMode;
    }

    /** Only test ads exist here, so a placement is ready once initialized in test mode. */
    public static boolean isReady(String placementId) {
        return testMode && placementId != null;
    }

    /** Plays the placement's ad: start, then finish COMPLETED; an error when it is not ready. */
    public static void show(Activity activity, String placementId) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!isReady(placementId)) {
            main.post(() -> {
                for (IUnityAdsListener l : listeners) {
                    l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                }
            });
            return;
        }
        main.post(() -> {
            for (IUnityAdsListener l : listeners) {
                l.onUnityAdsStart(placementId);
            }
        });
        main.post(() -> {
            for (IUnityAdsListener l : listeners) {
                l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }
}

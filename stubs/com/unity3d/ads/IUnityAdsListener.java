// Stand-in for Unity Ads' IUnityAdsListener; Unity Ads cannot be had here.
package com.unity3d.ads;

/** Ad events from UnityAds. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}

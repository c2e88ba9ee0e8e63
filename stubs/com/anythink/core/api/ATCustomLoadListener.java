/*
 * Stand-in for the mediation SDK's load listener: the host hands it to an adapter with a load request.
 */
package com.anythink.core.api;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public interface ATCustomLoadListener {

    void onAdDataLoaded();

    void onAdCacheLoaded(CustomNativeAd... nativeAds);

    void onAdLoadError(String errorCode, String errorMsg);
}

/*
 * Stand-in for the mediation SDK's bid listener: the host hands it to an adapter with a bid request and hears the
 * result, with or without a native ad already loaded for it.
 */
package com.anythink.core.api;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public interface ATBiddingListener {

    void onC2SBidResult(ATBiddingResult result);

    void onC2SBiddingResultWithCache(ATBiddingResult result, CustomNativeAd nativeAd);
}

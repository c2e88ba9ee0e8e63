/*
 * Hears how a Fanwei native load ended: the wrapped ads with the SDK's ad and its eCPM, or an error.
 */
package com.anythink.network.fanwei;

import com.tk.adsdk.lib.interf.PtgNativeExpressAd;

import java.util.List;

public interface AdListener {

    void onNativeAdLoadSuccess(List<?> ads, PtgNativeExpressAd ad, long price);

    void onNativeAdFailToLoad(String errorCode, String errorMsg);
}

/*
 * Stand-in for the mediation SDK's listener for a shown interstitial ad.
 */
package com.anythink.interstitial.unitgroup.api;

import android.content.Context;

public interface CustomInterstitialEventListener {

    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();

    void onInterstitialAdVideoStart();

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(String errorCode, String errorMsg);

    void onDownloadConfirm(Context context, Object confirmInfo);
}

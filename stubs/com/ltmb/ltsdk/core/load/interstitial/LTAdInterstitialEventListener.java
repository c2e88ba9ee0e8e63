/*
 * Stand-in for the LT ad SDK's interstitial event listener.
 */
package com.ltmb.ltsdk.core.load.interstitial;

public interface LTAdInterstitialEventListener {
    void onAdShow();

    void onAdClick();

    void onAdClosed();
}

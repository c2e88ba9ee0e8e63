/*
 * Stand-in for the LT ad SDK's interstitial load listener.
 */
package com.ltmb.ltsdk.core.load.interstitial;

import com.ltmb.ltsdk.core.load.LTAdLoadListener;

public interface LTAdInterstitialLoadListener extends LTAdLoadListener<LTInterstitialAd> {
}

/*
 * Stand-in for the LT ad SDK's splash load listener.
 */
package com.ltmb.ltsdk.core.load.splash;

import com.ltmb.ltsdk.core.load.LTAdLoadListener;

public interface LTAdSplashLoadListener extends LTAdLoadListener<LTSplashAd> {
}

/*
 * Stand-in for the LT ad SDK's rewardvideo load listener.
 */
package com.ltmb.ltsdk.core.load.rewardvideo;

import com.ltmb.ltsdk.core.load.LTAdLoadListener;

public interface LTAdRewardVideoLoadListener extends LTAdLoadListener<LTRewardVideoAd> {
}

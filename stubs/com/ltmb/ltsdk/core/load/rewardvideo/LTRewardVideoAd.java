/*
 * Stand-in for a loaded LT rewarded video ad: showAd plays it once (it takes no event listener).
 */
package com.ltmb.ltsdk.core.load.rewardvideo;

import android.app.Activity;

import com.ltmb.ltsdk.core.load.LTAd;

public class LTRewardVideoAd extends LTAd {
    public void showAd(Activity activity) {
        startShow();
    }
}

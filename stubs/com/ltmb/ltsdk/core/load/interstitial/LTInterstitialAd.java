/*
 * Stand-in for a loaded LT interstitial ad. Shown, it reports shown, then closed, through the event
 * listener it was given. That listener stays in `listener`, through which a run plays the user's click.
 */
package com.ltmb.ltsdk.core.load.interstitial;

import android.app.Activity;

import com.ltmb.ltsdk.core.load.LTAd;

public class LTInterstitialAd extends LTAd {
    public LTAdInterstitialEventListener listener;

    public void setLTAdEventListener(LTAdInterstitialEventListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        startShow();
        listener.onAdShow();
        listener.onAdClosed();
    }
}

/*
 * Stand-in for a loaded LT splash ad: showAd puts its creative into the given view group, once.
 */
package com.ltmb.ltsdk.core.load.splash;

import android.view.View;
import android.view.ViewGroup;

import com.ltmb.ltsdk.core.load.LTAd;

public class LTSplashAd extends LTAd {
    public void showAd(ViewGroup container) {
        startShow();
        container.addView(new View(container.getContext()));
    }
}

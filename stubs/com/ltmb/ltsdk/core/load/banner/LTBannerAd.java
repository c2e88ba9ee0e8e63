/*
 * Stand-in for a loaded LT banner ad: showAd puts its creative into the given view group.
 */
package com.ltmb.ltsdk.core.load.banner;

import android.view.View;
import android.view.ViewGroup;

import com.ltmb.ltsdk.core.load.LTAd;

public class LTBannerAd extends LTAd {
    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()));
    }
}

/*
 * The view a banner adapter hands the mediation host: a frame the loaded LT banner ad shows itself in.
 */
package com.example.topon_adapter.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.ltmb.ltsdk.core.load.banner.LTBannerAd;

public class BannerAdKeView extends FrameLayout {
    public BannerAdKeView(Context context, LTBannerAd ad) {
        super(context);
        ad.showAd(this);
    }
}

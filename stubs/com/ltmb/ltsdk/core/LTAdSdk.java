/*
 * Stand-in for the LT ad SDK's entry point: init with an app id, and the loaders. A load for a slot with
 * an ad id fills with one ad; an empty ad id, or a load while the run has turned `fill` off,
 * gets the listener's onAdLoadFailure. lastSlot is the slot of the last load.
 */
package com.ltmb.ltsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.ltmb.ltsdk.core.load.LTAdLoadListener;
import com.ltmb.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.ltmb.ltsdk.core.load.banner.LTBannerAd;
import com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.ltmb.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.ltmb.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.ltmb.ltsdk.core.load.slot.LTAdSlot;
import com.ltmb.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.ltmb.ltsdk.core.load.splash.LTSplashAd;

import java.util.UUID;
import java.util.function.Supplier;

public class LTAdSdk {
    public static final int ERROR_NO_AD_ID = 40001;
    public static final int ERROR_NO_FILL = 40004;
    private static final LTAdSdk INSTANCE = new LTAdSdk();
    public static boolean fill = true;
    public static LTAdSlot lastSlot;

    public static LTAdSdk getInstance() {
        return INSTANCE;
    }

    /** Initialises the SDK for an app id; false when it is empty. */
    public boolean init(Context context, String appId) {
        return !TextUtils.isEmpty(appId);
    }

    public void getLTAdBannerLoader(LTAdSlot slot, LTAdBannerLoadListener listener) {
        load(slot, listener, LTBannerAd::new);
    }

    public void getLTAdInterstitialLoader(LTAdSlot slot, LTAdInterstitialLoadListener listener) {
        load(slot, listener, LTInterstitialAd::new);
    }

    public void getLTAdRewardVideoLoader(LTAdSlot slot, LTAdRewardVideoLoadListener listener) {
        load(slot, listener, LTRewardVideoAd::new);
    }

    public void getLTAdSplashLoader(LTAdSlot slot, LTAdSplashLoadListener listener) {
        load(slot, listener, LTSplashAd::new);
    }

    private static <T> void load(LTAdSlot slot, LTAdLoadListener<T> listener, Supplier<T> ad) {
        String traceId = UUID.randomUUID().toString();
        lastSlot = slot;
        if (TextUtils.isEmpty(slot.adId)) {
            listener.onAdLoadFailure(ERROR_NO_AD_ID, "ad id is empty", traceId);
        } else if (!fill) {
            listener.onAdLoadFailure(ERROR_NO_FILL, "no fill", traceId);
        } else {
            listener.onAdLoadSuccess(ad.get());
        }
    }
}

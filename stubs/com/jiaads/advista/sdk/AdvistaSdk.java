// Stand-in for the Advista ad SDK's entry point: init with an app id, then load each ad kind for a slot id.
// A load for a non-empty slot id fills with an ad priced at the eCPM a run sets in `ecpm`.
package com.jiaads.advista.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jiaads.advista.mob.ad.TemplateAd;
import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.ad.listener.RewardAdListener;
import com.jiaads.advista.mob.ad.self.NativeAdListener;

import java.util.UUID;

public class AdvistaSdk {
    public static final int ERROR_NOT_INIT = 1001;
    public static final int ERROR_NO_SPOS_ID = 1002;
    /** The eCPM (RMB cents) of every ad filled from now on; -Decpm=n sets it for a run. */
    public static int ecpm = Integer.getInteger("ecpm", 0);
    private static final AdvistaSdk INSTANCE = new AdvistaSdk();
    private String appId;

    public static AdvistaSdk getInstance() {
        return INSTANCE;
    }

    public static String geVersion() {
        return "1.0.0";
    }

    /** Returns false, leaving the SDK uninitialised, for a missing context or app id. */
    public boolean init(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        this.appId = appId;
        return true;
    }

    public void loadInterstitialAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(params, listener);
    }

    public void loadSplashAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(params, listener);
    }

    public void loadRewardVideoAd(Activity activity, AdLoadParams params, RewardAdListener listener) {
        load(params, listener);
    }

    public void loadNativeAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(params, listener);
    }

    public void loadSelfRenderNativeAd(Activity activity, AdLoadParams params, NativeAdListener listener) {
        load(params, listener);
    }

    private void load(AdLoadParams params, AdListener listener) {
        if (appId == null) {
            listener.onLoadError(ERROR_NOT_INIT, "sdk not initialized");
        } else if (TextUtils.isEmpty(params.sposId)) {
            listener.onLoadError(ERROR_NO_SPOS_ID, "sposId is empty");
        } else {
            listener.onAdLoaded(new TemplateAd(listener, ecpm, UUID.randomUUID().toString()));
            listener.onResourceReady();
        }
    }
}

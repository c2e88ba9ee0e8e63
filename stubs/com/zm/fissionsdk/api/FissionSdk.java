/*
 * Stand-in for the Fission ad SDK: init, version and load manager. A load for a non-empty slot id fills
 * with the requested count of ads at the eCPM the run sets (ecpm, from system property "ecpm"); an empty
 * slot id, or a load before init, gets the listener's onError. A shown ad reports shown, then closed
 * (rewarded first, for rewarded video). click() plays the user clicking the last shown ad, which starts
 * its app download.
 */
package com.zm.fissionsdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zm.fissionsdk.api.interfaces.IFissionInterstitial;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionNative;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;
import com.zm.fissionsdk.api.interfaces.IFissionSplash;

import java.util.ArrayList;
import java.util.List;

public class FissionSdk {
    public static final int ERROR_NOT_INIT = 40001;
    public static final int ERROR_NO_SLOT = 40002;
    public static final int ERROR_DESTROYED = 40003;

    private static String appId;
    /** The eCPM every ad loaded from now on carries. */
    public static int ecpm = Integer.getInteger("ecpm", 0);
    private static Ad lastShown;

    public static String getSdkVersionName() {
        return "1.0";
    }

    /** Initialises the SDK for an app id (false when it is empty); the stand-in sends no request that would carry the OAID. */
    public static boolean init(Context context, String appId, String oaId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        FissionSdk.appId = appId;
        return true;
    }

    /** The user clicks the last shown ad; it reports the click and starts its app download. */
    public static void click() {
        Ad ad = lastShown;
        View view = new View(ad.context);
        if (ad.interstitialListener != null) ad.interstitialListener.onClick(view);
        if (ad.rewardListener != null) ad.rewardListener.onClick(view);
        if (ad.splashListener != null) ad.splashListener.onClick(view);
        if (ad.nativeListener != null) ad.nativeListener.onClick(view);
        if (ad.downloadListener != null) ad.downloadListener.onDownloadStart();
    }

    public static IFissionLoadManager getLoadManager() {
        return new IFissionLoadManager() {
            public void loadInterstitial(FissionSlot slot, InterstitialLoadListener listener) {
                load(slot, listener);
            }

            public void loadNative(FissionSlot slot, NativeLoadListener listener) {
                load(slot, listener);
            }

            public void loadRewardVideo(FissionSlot slot, RewardVideoLoadListener listener) {
                load(slot, listener);
            }

            public void loadSplash(FissionSlot slot, AsyncSplashLoadListener listener) {
                load(slot, listener);
            }
        };
    }

    private static void load(FissionSlot slot, IFissionLoadManager.LoadListener listener) {
        if (appId == null) {
            listener.onError(ERROR_NOT_INIT, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(slot.slotId)) {
            listener.onError(ERROR_NO_SLOT, "slot id is empty");
            return;
        }
        List<Ad> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.count); i++) {
            ads.add(new Ad(slot.context, slot.slotId, ecpm));
        }
        listener.onLoad(ads);
        if (listener instanceof IFissionLoadManager.CachingLoadListener) {
            ((IFissionLoadManager.CachingLoadListener) listener).onMaterialCached();
        }
    }

    private static class Ad implements IFissionInterstitial, IFissionRewardVideo, IFissionSplash, IFissionNative {
        final Context context;
        final String slotId;
        final int eCpm;
        boolean destroyed;
        AppDownloadListener downloadListener;
        VideoListener videoListener;
        InterstitialInteractionListener interstitialListener;
        RewardVideoInteractionListener rewardListener;
        SplashInteractionListener splashListener;
        NativeInteractionListener nativeListener;

        Ad(Context context, String slotId, int eCpm) {
            this.context = context;
            this.slotId = slotId;
            this.eCpm = eCpm;
        }

        public int getECpm() {
            return eCpm;
        }

        public void setDownloadListener(AppDownloadListener listener) {
            downloadListener = listener;
        }

        public void destroy() {
            destroyed = true;
        }

        /** The stand-in has no ad server to report the win to. */
        public void sendWinNotice(int price) {
        }

        /** A lost ad is dropped: it can no longer be shown. */
        public void sendLossNotice(int winPrice, String reason) {
            destroyed = true;
        }

        public void setInterstitialInteractionListener(InterstitialInteractionListener listener) {
            interstitialListener = listener;
        }

        public void setVideoListener(VideoListener listener) {
            videoListener = listener;
        }

        public void showInterstitial(Activity activity) {
            if (destroyed) {
                interstitialListener.onShowFailed(ERROR_DESTROYED, "ad destroyed");
                return;
            }
            lastShown = this;
            interstitialListener.onShow();
            interstitialListener.onClose();
        }

        public void setRewardInteractionListener(RewardVideoInteractionListener listener) {
            rewardListener = listener;
        }

        public void showReward(Activity activity) {
            if (destroyed) {
                rewardListener.onShowFailed(ERROR_DESTROYED, "ad destroyed");
                return;
            }
            lastShown = this;
            rewardListener.onShow();
            rewardListener.onRewardVerify(true, 1, new Bundle());
            rewardListener.onClose();
        }

        public boolean isReady() {
            return !destroyed;
        }

        public void setSplashInteractionListener(SplashInteractionListener listener) {
            splashListener = listener;
        }

        public void showSplash(ViewGroup container) {
            if (destroyed) {
                splashListener.onShowFailed(ERROR_DESTROYED, "ad destroyed");
                return;
            }
            lastShown = this;
            container.addView(new FrameLayout(container.getContext()));
            splashListener.onShow();
            splashListener.onPresent();
            splashListener.onClose();
        }

        public String getTitle() {
            return slotId + " ad";
        }

        public String getDescription() {
            return "eCPM " + eCpm;
        }

        /** The stand-in's ads carry no video, so the options change nothing. */
        public void setVideoOption(boolean muted, boolean autoplay, int maxDuration) {
        }

        public View getExpressView(Context context) {
            return new FrameLayout(context);
        }

        public void registerView(View view, NativeInteractionListener listener) {
            nativeListener = listener;
            lastShown = this;
            listener.onShow();
        }
    }
}

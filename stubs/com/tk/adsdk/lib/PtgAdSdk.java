/*
 * Stand-in for the Fanwei ad SDK's entry point. init takes the app id; a load needs it and a slot id that is not
 * blank (else the error callback), and fills with an ad priced at the static eCPM setting. Static settings a run
 * sets (or -Decpm, -Dlatency, -Duser): ecpm (RMB cents), latencyMs (the network's answer time: a splash load times
 * out past 3000 ms) and userActions (what the user does while an ad shows, in order: "click", "skip", "close").
 * winPrice is the price (RMB cents) of the last win notice.
 */
package com.tk.adsdk.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.tk.adsdk.lib.interf.PtgAd;
import com.tk.adsdk.lib.interf.PtgNativeExpressAd;
import com.tk.adsdk.lib.interf.PtgRewardVideoAd;
import com.tk.adsdk.lib.interf.PtgSplashAd;
import com.tk.adsdk.lib.model.AdError;
import com.tk.adsdk.lib.model.AdSlot;
import com.tk.adsdk.lib.provider.PtgAdNative;

public class PtgAdSdk {
    public static long ecpm = Long.getLong("ecpm", 0);
    public static long latencyMs = Long.getLong("latency", 0);
    public static String userActions = System.getProperty("user", "");
    public static long winPrice;
    private static final long SPLASH_TIMEOUT_MS = 3000;
    private static final PtgAdSdk INSTANCE = new PtgAdSdk();
    private String appId;

    public interface InitCallback {
        void onSuccess();

        void onFail(int code, String message);
    }

    public static PtgAdSdk get() {
        return INSTANCE;
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    public synchronized void init(Context context, String appId, InitCallback callback) {
        if (context == null || appId == null || appId.isEmpty()) {
            callback.onFail(40000, "context or app id is empty");
            return;
        }
        this.appId = appId;
        callback.onSuccess();
    }

    private synchronized AdError check(AdSlot slot) {
        if (appId == null) {
            return new AdError(40001, "sdk not initialized");
        }
        if (slot == null || slot.getPtgSlotId() == null || slot.getPtgSlotId().trim().isEmpty()) {
            return new AdError(40002, "slot id is empty");
        }
        return null;
    }

    public void loadSplashAd(Context context, AdSlot slot, PtgAdNative.SplashAdListener listener) {
        AdError error = check(slot);
        if (error != null) {
            listener.onError(error);
        } else if (latencyMs > SPLASH_TIMEOUT_MS) {
            listener.onTimeout();
        } else {
            listener.onSplashAdLoad(new SplashAd(slot));
        }
    }

    public void loadRewardVideoAd(Context context, AdSlot slot, PtgAdNative.RewardVideoAdListener listener) {
        AdError error = check(slot);
        if (error != null) {
            listener.onError(error);
            return;
        }
        RewardVideoAd ad = new RewardVideoAd(slot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }

    public void loadNativeExpressAd(Context context, AdSlot slot, PtgAdNative.NativeExpressAdListener listener) {
        AdError error = check(slot);
        if (error != null) {
            listener.onError(error);
        } else {
            listener.onNativeExpressAdLoad(new NativeAd(slot));
        }
    }

    private static class Ad implements PtgAd {
        final AdSlot slot;
        final long price = ecpm;
        boolean shown;
        boolean destroyed;
        boolean lost;

        Ad(AdSlot slot) {
            this.slot = slot;
        }

        public long getEcpm() {
            return price;
        }

        public boolean isReady() {
            return !shown && !destroyed && !lost;
        }

        public void destroy() {
            destroyed = true;
        }

        public void sendWinNotification(long price) {
            // The SDK bills the won ad at this price; nothing changes on the device.
            winPrice = price;
        }

        public void sendLossNotification(long winPrice, String reason) {
            lost = true;
        }
    }

    private static class SplashAd extends Ad implements PtgSplashAd {
        private AdInteractionListener listener;

        SplashAd(AdSlot slot) {
            super(slot);
        }

        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        /** Shows a view of the slot's dp size; it ends as the user skips or closes it, else when its time is over. */
        public void showAd(ViewGroup container, Activity activity) {
            if (container == null || activity == null) {
                listener.onRenderError(new AdError(40003, "container or activity is null"));
                return;
            }
            shown = true;
            float density = container.getResources().getDisplayMetrics().density;
            View view = new View(activity);
            view.setId(View.generateViewId());
            container.addView(view, new ViewGroup.LayoutParams((int) (slot.getExpressViewAcceptedWidth() * density),
                    (int) (slot.getExpressViewAcceptedHeight() * density)));
            listener.onRenderSuccess();
            listener.onAdShow();
            for (String action : userActions.split(",")) {
                if (action.trim().equals("click")) {
                    listener.onAdClicked();
                } else if (action.trim().equals("skip") || action.trim().equals("close")) {
                    container.removeView(view);
                    if (action.trim().equals("skip")) {
                        listener.onAdSkip();
                    } else {
                        listener.onDismiss(view.getId());
                    }
                    return;
                }
            }
            container.removeView(view);
            listener.onAdTimeOver();
        }
    }

    private static class RewardVideoAd extends Ad implements PtgRewardVideoAd {
        private RewardAdInteractionListener listener;

        RewardVideoAd(AdSlot slot) {
            super(slot);
        }

        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Plays the video to its end (or until the user skips or closes it), verifies the reward, then closes. */
        public void showRewardVideoAd(Activity activity) {
            if (activity == null) {
                listener.onRenderError(new AdError(40003, "activity is null"));
                return;
            }
            shown = true;
            listener.onAdShow();
            listener.onVideoStart();
            boolean skipped = false;
            for (String action : userActions.split(",")) {
                if (action.trim().equals("click")) {
                    listener.onAdVideoBarClick();
                } else if (action.trim().equals("skip") || action.trim().equals("close")) {
                    skipped = true;
                    listener.onSkippedVideo();
                    break;
                }
            }
            if (!skipped) {
                listener.onVideoComplete();
            }
            Bundle extra = new Bundle();
            extra.putString("reward_name", slot.getRewardName());
            extra.putInt("reward_amount", slot.getRewardAmount());
            extra.putString("user_id", slot.getUserID());
            extra.putString("media_extra", slot.getMediaExtra());
            listener.onRewardVerify(!skipped, extra);
            listener.onAdClose();
        }
    }

    private static class NativeAd extends Ad implements PtgNativeExpressAd {
        NativeAd(AdSlot slot) {
            super(slot);
        }

        public boolean isSelfRender() {
            return slot.isSelfRender();
        }
    }
}

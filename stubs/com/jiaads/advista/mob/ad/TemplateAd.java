// Stand-in for the Advista ad SDK's loaded ad. Its controller shows the ad once: shown, then (rewarded video:
// play end and reward) closed, through the listener the ad was loaded with.
package com.jiaads.advista.mob.ad;

import android.view.ViewGroup;

import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.ad.listener.RewardAdListener;
import com.jiaads.advista.mob.ad.listener.RewardInfo;

public class TemplateAd {
    public static final int ERROR_NOT_READY = 2001;
    private final AdControllerProxy controller = new AdControllerProxy();
    private final int ecpm;
    private final String requestId;
    private AdListener listener;
    private boolean ready = true;

    public TemplateAd(AdListener listener, int ecpm, String requestId) {
        this.listener = listener;
        this.ecpm = ecpm;
        this.requestId = requestId;
    }

    public AdControllerProxy getAdControllerProxy() {
        return controller;
    }

    public class AdControllerProxy {
        public int getECPM() {
            return ecpm;
        }

        public String getRequestId() {
            return requestId;
        }

        public boolean isReady() {
            return ready;
        }

        public void showAd() {
            showAd(null);
        }

        /**
         * In this stub the container is ignored and no ad is drawn: exposure, any rewarded video
         * events and close all fire at once on the caller's thread, unlike the real SDK, which
         * renders the ad first.
         */
        public void showAd(ViewGroup container) {
            if (!ready) {
                if (listener != null) {
                    listener.onShowError(ERROR_NOT_READY, "ad not ready");
                }
                return;
            }
            ready = false;
            listener.onAdExposure();
            if (listener instanceof RewardAdListener) {
                ((RewardAdListener) listener).onVideoPlayEnd();
                ((RewardAdListener) listener).onRewardVerify(new RewardInfo(requestId, true));
            }
            listener.onAdClosed();
        }

        public void destroyAd() {
            ready = false;
            listener = null;
        }
    }
}

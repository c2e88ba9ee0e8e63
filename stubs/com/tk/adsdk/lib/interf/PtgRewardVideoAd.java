/*
 * Stand-in for the Fanwei ad SDK's rewarded video ad.
 */
package com.tk.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;

import com.tk.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd extends PtgAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdClose();

        void onRewardVerify(boolean rewardVerify, Bundle extraInfo);

        void onSkippedVideo();

        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onVideoError(int code, String message);

        void onRenderError(AdError adError);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoProgressUpdate(long current, long duration);
    }
}

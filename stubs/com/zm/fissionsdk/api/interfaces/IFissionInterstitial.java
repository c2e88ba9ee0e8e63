/*
 * Stand-in for the Fission ad SDK's interstitial ad.
 */
package com.zm.fissionsdk.api.interfaces;

import android.app.Activity;
import android.view.View;

public interface IFissionInterstitial extends IFission {
    void setInterstitialInteractionListener(InterstitialInteractionListener listener);

    void setVideoListener(VideoListener listener);

    void showInterstitial(Activity activity);

    interface InterstitialInteractionListener {
        void onShow();

        void onClick(View view);

        void onClose();

        void onShowFailed(int code, String message);
    }
}

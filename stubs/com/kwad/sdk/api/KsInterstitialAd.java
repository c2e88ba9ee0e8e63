/*
 * Stand-in for a loaded KS interstitial ad. Shown, it reports shown, video start and end, then the page
 * closing, through the listener it was given. That listener stays in `listener`, through which a run
 * plays the user (a click, a skip) or a playback error.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private final int ecpm;
    public AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        listener.onAdShow();
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onPageDismiss();
    }
}

/*
 * Stand-in for the Fanwei ad SDK's splash ad, shown into a container.
 */
package com.tk.adsdk.lib.interf;

import android.app.Activity;
import android.view.ViewGroup;

import com.tk.adsdk.lib.model.AdError;

public interface PtgSplashAd extends PtgAd {

    void setSplashInteractionListener(AdInteractionListener listener);

    void showAd(ViewGroup container, Activity activity);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onDismiss(int id);

        void onRenderError(AdError adError);

        void onRenderSuccess();
    }
}

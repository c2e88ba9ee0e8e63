/*
 * Stand-in for the Fission ad SDK's splash ad.
 */
package com.zm.fissionsdk.api.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface IFissionSplash extends IFission {
    boolean isReady();

    void setSplashInteractionListener(SplashInteractionListener listener);

    void showSplash(ViewGroup container);

    interface SplashInteractionListener {
        void onShow();

        void onClick(View v);

        void onPresent();

        void onClose();

        void onSkip();

        void onShowFailed(int code, String message);
    }
}

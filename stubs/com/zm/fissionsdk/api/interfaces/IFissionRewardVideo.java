/*
 * Stand-in for the Fission ad SDK's rewarded video ad.
 */
package com.zm.fissionsdk.api.interfaces;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface IFissionRewardVideo extends IFission {
    void setRewardInteractionListener(RewardVideoInteractionListener listener);

    void showReward(Activity activity);

    interface RewardVideoInteractionListener {
        void onShow();

        void onShowFailed(int code, String error);

        void onClick(View view);

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, Bundle extra);
    }
}

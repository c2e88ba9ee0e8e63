/*
 * Stand-in for the mediation SDK's listener for a shown rewarded video ad.
 */
package com.anythink.rewardvideo.unitgroup.api;

import android.content.Context;

public interface CustomRewardedVideoEventListener {

    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdPlayClicked();

    void onReward();

    void onRewardFailed();

    void onDownloadConfirm(Context context, Object confirmInfo);
}

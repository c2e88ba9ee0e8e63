/*
 * Receives the bid-token result for a non-C2S load. On success it builds the ad with the token,
 * stores it in the adapter's rewardVideoAd and starts loading it; on error it logs the message
 * and fails the load, or the bid, through the adapter.
 */
package com.engine.turbo.gdt;

import com.zfcm.ad.util.ALog;

public class RewardLoadCallback implements GdtBiddingClient.BidCallback {
    public final RewardLoadTask loadTask;
    public final String placementId;

    public RewardLoadCallback(RewardLoadTask loadTask, String placementId) {
        this.loadTask = loadTask;
        this.placementId = placementId;
    }

    @Override
    public void onBidSuccess(GdtBiddingClient.BidResult result) {
        String token = result.getToken();

        loadTask.adapter.rewardVideoAd = loadTask.adapter.createRewardVideoAd(loadTask.context, placementId, token);
        loadTask.adapter.rewardVideoAd.loadAD();
    }

    @Override
    public void onError(String errorMsg) {
        ALog.i(GdtSdkInitializer.TAG, "----onrewardAd，errorMsg  " + errorMsg);
        loadTask.adapter.callNotifyError(65321, errorMsg);
    }
}

/*
 * Starts the ad request for a GAdRewardAdapter on an AsyncExecutor thread, choosing between a
 * direct load and a load that first requests a bid token, based on the adapter's bidding type.
 */
package com.engine.turbo.gdt;

import android.app.Activity;
import android.content.Context;

import com.zfcm.ad.util.ALog;

public class RewardLoadTask implements Runnable {
    public final GAdRewardAdapter adapter;
    public final Context context;

    public RewardLoadTask(GAdRewardAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void run() {
        // Anything that is not an Activity is reported through callNotifyError with code 65321, so
        // a bidding request sees a failed bid.
        if (context == null || !(context instanceof Activity)) {
            adapter.callNotifyError(65321, "context is null or context not instanceof Activity");
            return;
        }

        String codeId = adapter.getPlacementId();
        ALog.i(GdtSdkInitializer.TAG, "onReward_loadad:" + codeId);

        // Client-side bidding loads directly; otherwise a bid token is requested first.
        if (adapter.getBiddingType().equals("C2S")) {
            // The empty token makes createRewardVideoAd use the constructor without one.
            adapter.rewardVideoAd = adapter.createRewardVideoAd(context, codeId, "");
            adapter.rewardVideoAd.loadAD();
        } else {
            // The callback keeps this task so it can reach the adapter and context once the token
            // arrives.
            GdtBiddingClient gdtBiddingClient = new GdtBiddingClient(context, adapter.getAppId(), adapter.getSourcePk());
            RewardLoadCallback loadCallback = new RewardLoadCallback(this, codeId);
            gdtBiddingClient.requestBid(codeId, loadCallback);
        }
    }

}

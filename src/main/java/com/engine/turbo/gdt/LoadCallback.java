/*
 * Receives the bid-token result for a LoadTask and finishes the load: on success it builds the ad
 * with the returned token, stores it on the task's adapter and starts the load matching the
 * adapter's full-screen flag. An error fails the load, or the bid, through the adapter.
 */
package com.engine.turbo.gdt;

import android.text.TextUtils;

import com.zfcm.ad.util.ALog;

public class LoadCallback implements GdtBiddingClient.BidCallback {

    public final LoadTask loadTask;
    public final String unitId;

    public LoadCallback(LoadTask loadTask, String placeId) {
        this.loadTask = loadTask;
        this.unitId = placeId;
    }

    @Override
    public void onBidSuccess(GdtBiddingClient.BidResult result) {
        String token = result.getToken();
        // A non-empty token selects the token-taking constructor in createInterstitialAd, and an
        // empty one falls back to the plain constructor.
        GAdInterstitialAdapter.setInterstitialAD(loadTask.adapter, loadTask.adapter.createInterstitialAd(loadTask.context, unitId, token));
        if (TextUtils.equals("1", GAdInterstitialAdapter.getFullScreenFlag(loadTask.adapter))) {
            GAdInterstitialAdapter.getInterstitialAD(loadTask.adapter).loadFullScreenAD();
        }else{
            GAdInterstitialAdapter.getInterstitialAD(loadTask.adapter).loadAD();
        }
    }

    @Override
    public void onError(String errorMsg) {
        ALog.i(GdtSdkInitializer.TAG, "----onInterstitialAd，errorMsg  " + errorMsg);
        GAdInterstitialAdapter.notifyLoadFail(loadTask.adapter, "", errorMsg);
    }
}

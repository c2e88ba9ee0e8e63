/*
 * Runs one interstitial load for an adapter on AsyncExecutor. For the C2S bidding type it creates
 * the ad without a token, stores it on the adapter and starts the full-screen or normal load
 * according to the adapter's flag. For any other type it asks GdtBiddingClient for a bid token and
 * leaves creation and loading to LoadCallback.
 */
package com.engine.turbo.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.zfcm.ad.util.ALog;

public class LoadTask implements Runnable {

    public final Context context;
    public final GAdInterstitialAdapter adapter;
    public final String unitId;

    public LoadTask(GAdInterstitialAdapter adapter, String unitId, Context context) {
        this.adapter = adapter;
        this.unitId = unitId;
        this.context = context;
    }

    @Override
    public void run() {
        ALog.i(GdtSdkInitializer.TAG,"onInterital_loadad:"+unitId);
        if (GAdInterstitialAdapter.getBiddingType(adapter).equals("C2S")) {
            // The ad is stored on the adapter before any load call because the SDK listener reads
            // it back from there when the ad arrives.
            GAdInterstitialAdapter.setInterstitialAD(adapter,adapter.createInterstitialAd(context, unitId, ""));
            if (TextUtils.equals("1", GAdInterstitialAdapter.getFullScreenFlag(adapter))) {
                GAdInterstitialAdapter.getInterstitialAD(adapter).loadFullScreenAD();
            }else {
                GAdInterstitialAdapter.getInterstitialAD(adapter).loadAD();
            }
        } else {
            // request a bidding token first, then load with it
            GdtBiddingClient biddingClient = new GdtBiddingClient(context,GAdInterstitialAdapter.getAppId(adapter),GAdInterstitialAdapter.getPkgName(adapter));

            // The callback keeps this task so it can reach the adapter and context once the token
            // arrives.
            biddingClient.requestBid(unitId, new LoadCallback(this,unitId));
        }
    }


}

/*
 * Connects an LT SDK rewarded-video slot to the mediation rewarded-video base class. Each load
 * entry point first stores the local extras, then reads "slot_id" and runs the shared
 * LtInitManager initialisation. It then requests one 1080 by 1920 ad whose slot carries those
 * extras through addSlotParam. The loaded LTRewardVideoAd is kept in a field that isAdReady,
 * getNetworkInfoMap, show and destory all use, so its trans id also feeds the bidding success
 * report.
 */
package com.engine.turbo.lt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.ltmb.ltsdk.core.LTAdSdk;
import com.ltmb.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.ltmb.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.ltmb.ltsdk.core.load.slot.LTAdSlot;

import java.util.HashMap;
import java.util.Map;

import unnamed.LtInitManager;

public class LtAdRewardVideoAdapter extends CustomRewardVideoAdapter {
    public LTRewardVideoAd rewardVideoAd;
    public String slotId;
    public Map extras;

    /**
     * A missing or empty "slot_id" fails with code "0" before initialisation. Otherwise loading
     * waits for the init success callback.
     */
    private void initSdkAndLoad(final Context context, Map serverExtras, final boolean isBidding) {

        slotId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");

        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("0", "LTMB adId is empty.");
            return;
        }
        LtInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadRewardVideoAd(context, isBidding);

            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("0", msg);
            }
        });


    }


    private void loadRewardVideoAd(Context context, boolean isBidding) {

        LTAdSlot.Builder builder = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setRequestAdSize( 1080, 1920)
                .setAdCount(1);

        // Each local extra becomes a slot parameter. If copying them throws, the exception is
        // printed and the load goes on with whatever was already added to the builder.
        if (extras != null) {
            try {

                extras.forEach((k,v)->addSlotParam(builder,(String)k,v));
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        LTAdSlot adSlot = builder.build();
        LTAdSdk.getInstance().getLTAdRewardVideoLoader(adSlot, new LTAdRewardVideoLoadListener() {
            @Override
            public void onAdLoadSuccess(LTRewardVideoAd ltRewardVideoAd) {

                rewardVideoAd = ltRewardVideoAd;
                if (isBidding) {

                    // The bidding report calls getNetworkInfoMap after rewardVideoAd has been set,
                    // so the map holds this ad's "trans_id". The price passed is 0.
                    notifyATLoadSuccess(ltRewardVideoAd.getTransId(), 0, getNetworkInfoMap());
                } else {
                    notifyATLoadSuccess();
                }

            }

            @Override
            public void onAdLoadFailure(int errorCode, String errorMsg, String traceId) {


                notifyATLoadFail("0", errorMsg);


            }
        });
    }

    /**
     * A non-null "user_id" sets the builder's user id from its string form, so the Integer 42
     * becomes "42". Every other key, and a null "user_id", goes to addExt with its value
     * unchanged. The key must be non-null because it is compared with equals.
     */
    public static void addSlotParam(LTAdSlot.Builder builder,String key,Object value) {
        if(key.equals("user_id")){
            if(value!=null){
                builder.setUserId(String.valueOf(value));
                return;
            }
        }
        builder.addExt(key, value);
    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        // The extras are stored before loading because loadRewardVideoAd reads this field rather
        // than taking them as a parameter.
        extras = localExtras;
        initSdkAndLoad(context, serverExtras,true);

        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        extras = localExtras;
        initSdkAndLoad(context, serverExtras,false);
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public boolean isAdReady() {

        // Ready only for a loaded ad that is neither destroyed nor expired and that the SDK
        // reports ready.
        return rewardVideoAd != null && rewardVideoAd.isDestroy() == false && !rewardVideoAd.isExpired() && rewardVideoAd.isReady();

    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Returns an empty map before a load succeeds or after destory. Otherwise it holds a
        // single "trans_id" entry.
        HashMap<String, Object> result = new HashMap<>();
        if (rewardVideoAd != null) {

            result.put("trans_id", rewardVideoAd.getTransId());
        }


        return result;
    }

    @Override
    public void show(Activity activity) {
        // Every failure path reports through onRewardedVideoAdPlayFailed with code "0". That
        // covers no ad, a null activity, or a throw from showAd, whose message is passed on.
        if (rewardVideoAd == null) {
            if (mImpressionListener != null) {

                mImpressionListener.onRewardedVideoAdPlayFailed("0", "reward video ad = null");
            }

        } else {
            if (activity != null) {
                try {


                    rewardVideoAd.showAd(activity);
                } catch (Throwable e) {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayFailed("0", e.getMessage());
                    }
                }
            } else {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("0", "activity = null");
                }
            }
        }
    }

    @Override
    public void destory() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            // Clearing the field makes isAdReady false and makes show report a null ad.
            rewardVideoAd = null;
        }
    }

    @Override
    public String getNetworkSDKVersion() {

        return LtInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return LtInitManager.getInstance().getNetworkName();
    }

    @Override
    public ATInitMediation getMediationInitManager() {

        return LtInitManager.getInstance();
    }
}

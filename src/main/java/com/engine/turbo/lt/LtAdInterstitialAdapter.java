/*
 * Connects an LT SDK interstitial slot to the mediation interstitial base class. Both load entry
 * points read "slot_id", run the shared LtInitManager initialisation, then request one ad sized
 * from the current screen width. The loaded LTInterstitialAd is held in a field that isAdReady and
 * show read, so a load must succeed before show can display anything. show attaches an event
 * listener that forwards show, click and close events to mImpressListener before asking the ad to
 * display.
 */
package com.engine.turbo.lt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.ltmb.ltsdk.core.LTAdSdk;
import com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;
import com.ltmb.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.ltmb.ltsdk.core.load.slot.LTAdSlot;

import java.util.Map;

import unnamed.LtInitManager;

public class LtAdInterstitialAdapter extends CustomInterstitialAdapter {

    public String slotId;
    public LTInterstitialAd interstitialAd;

    /**
     * A missing or empty "slot_id" fails the load at once with code "0" and makes no SDK call.
     * Otherwise the ad request is made only from the init success callback.
     */
    private void initSdkAndLoad(final Context context, Map serverExtras, final boolean isBidding) {
        slotId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");
        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("0", "LiteMob ad_id is null");
            return;
        }
        LtInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadInterstitialAd(context, isBidding);

            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("0", msg);
            }
        });
    }


    private void loadInterstitialAd(Context context, boolean isBidding) {
        // The requested size is the screen width in pixels by half of it, so a 1080-pixel-wide
        // screen asks for 1080 by 540. The width is read from the context passed into the load.
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setAdCount(1)
                .setRequestAdSize(getWidth(context), getWidth(context)/2)
                .build();

        LTAdSdk.getInstance().getLTAdInterstitialLoader(adSlot, new LTAdInterstitialLoadListener() {
            @Override
            public void onAdLoadSuccess(LTInterstitialAd ltInterstitialAd) {
                interstitialAd = ltInterstitialAd;
                // Bidding loads report the ad's trans id, a price of 0 and the network info map;
                // plain loads report success with no arguments.
                if (isBidding) {
                    try {
                        notifyATLoadSuccess(ltInterstitialAd.getTransId(), 0, getNetworkInfoMap());
                    } catch (Throwable e) {

                    }
                } else
                    notifyATLoadSuccess();

            }

            @Override
            public void onAdLoadFailure(int errorCode, String errorMsg, String traceId) {

                notifyATLoadFail("0", errorMsg);


            }
        });
    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        initSdkAndLoad(context, serverExtras,true);
        // Returns true right after starting the load; success or failure is reported later through
        // the notify callbacks.
        return true;
    }


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        initSdkAndLoad(context, serverExtras,false);
    }

    @Override
    public boolean isAdReady() {
        // Ready only when an ad has been loaded and the SDK itself reports it ready.
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * 获取屏幕高度
     */
    public int getHeight(Context context) {
        // Reads the display height in pixels from the resources of the given context.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public int getWidth(Context context) {
        // Reads the display width in pixels; loadInterstitialAd calls this twice to build the
        // request size.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void show(Activity activity) {
        // A null or finishing activity is reported as a video error with code "0", and no show is
        // attempted.
        if (activity == null || activity.isFinishing()) {

                if (mImpressListener != null) {

                    mImpressListener.onInterstitialAdVideoError("0", "Activity is invalid");
                }


            return;
        }
        // Without a loaded ad the same error callback is used, and the method returns before any
        // listener is set.
        if (interstitialAd == null) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError("0", "广告为空");
            }
            return;
        }
        // The listener is set before showAd so that this display's show, click and close events
        // reach mImpressListener. Each forward is skipped when that listener is null.
        interstitialAd.setLTAdEventListener(new LTAdInterstitialEventListener() {
            @Override
            public void onAdClosed() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onAdShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

        });
        interstitialAd.showAd(activity);

    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {

        return LtInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return LtInitManager.getInstance().getNetworkName();
    }

}

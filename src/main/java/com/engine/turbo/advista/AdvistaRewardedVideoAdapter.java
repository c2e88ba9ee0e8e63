/*
 * Connects an Advista rewarded video ad to the AnyThink custom rewarded-video adapter contract. A
 * load passes through loadCustomNetworkAd: it reads the server extras, checks the ids and the
 * Activity, initializes the SDK if the shared initializer flag is unset, and then posts the SDK
 * load to the UI thread with this object as the listener. The SDK answers through the
 * RewardAdListener callbacks. onAdLoaded stores templateAd, onResourceReady reports either a bid
 * or a cache-loaded event, and the playback and reward callbacks forward to mImpressionListener.
 * show and isAdReady only work once onAdLoaded has set templateAd.
 */
package com.engine.turbo.advista;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.jiaads.advista.mob.ad.TemplateAd;
import com.jiaads.advista.mob.ad.listener.RewardAdListener;
import com.jiaads.advista.mob.ad.listener.RewardInfo;
import com.jiaads.advista.sdk.AdLoadParams;
import com.jiaads.advista.sdk.AdvistaSdk;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdvistaAdWrapper;
import unnamed.AdvistaSdkInitializer;

/**
 * One instance serves one load. Its fields are written by parsing and by SDK callbacks, and read
 * by show, isAdReady and the bidding report.
 */
public class AdvistaRewardedVideoAdapter extends CustomRewardVideoAdapter implements RewardAdListener {
    public String appId;
    public String slotId;
    public String extraInfo;
    /**
     * Only startBiddingRequest sets this to true, and it picks which branch onResourceReady takes.
     */
    public boolean isBidding;
    /**
     * Stays null until the first reward verification, so getNetworkInfoMap returns null before
     * then.
     */
    public Map networkInfo;
    public TemplateAd templateAd;
    {
        isBidding = false;
    }

    public AdvistaRewardedVideoAdapter() {
    }

    /**
     * Only app_id and slot_id are checked later, so extra_info may be empty and is passed to the
     * load as it is.
     */
    private void parseServerParams(Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        appId = ATInitMediation.getStringFromMap(serviceExtras, "app_id");
        slotId = ATInitMediation.getStringFromMap(serviceExtras, "slot_id");
        extraInfo = ATInitMediation.getStringFromMap(serviceExtras, "extra_info");
    }

    @Override
    public void destory() {
    }

    public final void loadAd(Activity activity, AdLoadParams adLoadParams) {
        AdvistaSdk.getInstance().loadRewardVideoAd(activity, adLoadParams, this);
    }

    /**
     * The parameters are built on the calling thread from slotId and extraInfo, with sound muted,
     * and only the SDK load call runs on the UI thread.
     */
    public final void loadAdOnUiThread(Activity activity){
        AdLoadParams adLoadParams = new AdLoadParams
                .Builder()
                .setSposId(slotId) //广告id
                .setMute(true)
                .setExtraInfo(extraInfo)
                .build();

        activity.runOnUiThread(()->loadAd(activity, adLoadParams));
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdvistaSdk.geVersion();
    }

    @Override
    public boolean isAdReady() {
        Log.d("Advista", "isAdReady: " + (templateAd != null && templateAd.getAdControllerProxy().isReady()));
        // Returns false while no ad has been delivered; otherwise the SDK controller decides.
        return templateAd != null ? templateAd.getAdControllerProxy().isReady() : false;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        parseServerParams(serviceExtras, localExtras);
        // Checked before anything else, so bad ids fail the load without any SDK call.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(slotId)) {
            Log.e("Advista", "Advista appId or unitId is empty.");
            notifyATLoadFail("", "Advista appId or unitId is empty.");
            return;
        }
        // An Activity is required because both runOnUiThread and the SDK load take it.
        if (!(context instanceof Activity)) {
            String error = "Advista RewardedVideoAd loadCustomNetworkAd: context must be instanceof Activity.";
            Log.e("Advista", "RewardedVideoAd loadCustomNetworkAd: context must be instanceof Activity");
            notifyATLoadFail("", error);
            return;
        }
        Context reqContext = context.getApplicationContext();
        // isInitialized is a static flag shared with the splash adapter. Once either adapter has
        // initialized the SDK, this load starts at once.
        if (!AdvistaSdkInitializer.isInitialized) {
            AdvistaSdkInitializer.getInstance()
                    .initSDK(reqContext, serviceExtras, new MediationInitCallback() {
                        @Override
                        public void onSuccess() {
                            loadAdOnUiThread((Activity) context);
                        }

                        @Override
                        public void onFail(String msg) {
                            Log.e("Advista", "onInitFailed: errorMsg = " + msg);
                            // Goes to the load listener, or to the bidding listener of a bid.
                            notifyATLoadFail("", "AdvistaSdk initError : " + msg);
                        }
                    });
        } else {
            loadAdOnUiThread((Activity) context);
        }
    }


    public void onAdClicked() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }

    public void onAdClosed() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdClosed();
        }
    }

    public void onAdExposure() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    @Override
    public void onAdExposureFailed(int code, String msg) {

    }

    /**
     * Storing the ad reports nothing; success is announced only when onResourceReady runs.
     */
    public void onAdLoaded(TemplateAd ad) {
        this.templateAd = ad;
    }

    public void onAdSkipped() {

    }

    public void onLoadError(int reason, String msg) {
        notifyATLoadFail("" + reason, msg);
    }

    /**
     * In bidding mode both mBiddingListener and templateAd must be set, or nothing is reported. On
     * success the ECPM and request id come from the ad's controller, the ad is wrapped in
     * AdvistaAdWrapper, and the price is tagged in RMB cents.
     */
    public void onResourceReady() {
        if (isBidding) {
            if (mBiddingListener != null && templateAd != null) {
                double ecpm = templateAd.getAdControllerProxy().getECPM();
                AdvistaAdWrapper adAdapterWrapper = new AdvistaAdWrapper(templateAd);
                mBiddingListener.onC2SBidResult(ATBiddingResult.success(ecpm, templateAd.getAdControllerProxy().getRequestId(), adAdapterWrapper, ATAdConst.CURRENCY.RMB_CENT));
                return;
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    }

    public void onRewardVerify(RewardInfo info) {
        // Only the first verification creates the map, so later calls keep the first transaction
        // id.
        if (null == networkInfo) {
            networkInfo = new HashMap();
            networkInfo.put("gdt_trans_id", info.getTransId());
        }
        if (mImpressionListener != null) {
            // The SDK's validity flag chooses between onReward and onRewardFailed.
            if (info.isRewardValid()) {
                mImpressionListener.onReward();
            } else {
                mImpressionListener.onRewardFailed();
            }
        }
    }

    public void onShowError(int code, String msg) {

    }

    @Override
    public void onVideoPlayEnd() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayEnd();
        }
    }

    @Override
    public void show(Activity activity) {
        // Show failures are only logged; no listener is told.
        if (activity == null) {
            Log.e("Advista", "RewardedVideoAd showError : activity is null");
            return;
        }
        if (templateAd == null) {
            Log.e("Advista", "RewardedVideoAd showError : rewardedVideoAd is null");
            return;
        }
        templateAd.getAdControllerProxy().showAd();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        // The flag is set before loading so that onResourceReady reports a bid. The result always
        // comes later through callbacks, so this returns true whatever happens.
        isBidding = true;
        loadCustomNetworkAd(context, serviceExtras, localExtras);
        return true;
    }
}

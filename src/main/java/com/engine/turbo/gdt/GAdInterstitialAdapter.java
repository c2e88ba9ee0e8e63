/*
 * Bridges AnyThink's custom interstitial slot to the UnifiedInterstitialAD SDK. A load starts in
 * loadCustomNetworkAd, which reads ids and flags from the server map and initializes the SDK. It
 * then hands off through startLoadAd and loadAdInternal to a LoadTask on AsyncExecutor; that task,
 * either directly or through a bid token and LoadCallback, builds the ad with createInterstitialAd
 * and stores it in interstitialAD. The SDK listener built there turns receive, failure, exposure,
 * click and close events into AnyThink load, bidding or impression callbacks. show registers this
 * object as the media listener so video events reach the same impression listener. fullScreenFlag,
 * filled during load, picks both the load call and the show call.
 */
package com.engine.turbo.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zfcm.ad.util.ALog;

import java.util.Map;

import unnamed.AsyncExecutor;

/**
 * Custom AnyThink interstitial adapter backed by UnifiedInterstitialAD.
 */
public class GAdInterstitialAdapter extends CustomInterstitialAdapter implements UnifiedInterstitialMediaListener{

    /**
     * Log tag used only when a full-screen show is attempted without an Activity.
     */
    public static String TAG = "GAdInterstitialAdapter";

    /**
     * Filled from the server map on every load; an empty value ends the load before SDK init, and
     * on the token path it is passed to GdtBiddingClient.
     */
    public String appId;
    /**
     * Placement id from the server map; it is reported as the network placement id and passed to
     * the SDK as placeId.
     */
    public String unitId;

    /**
     * Assigned only through setInterstitialAD from LoadTask or LoadCallback; it stays null until a
     * load has created the ad, which is why isAdReady and show check it.
     */
    public UnifiedInterstitialAD interstitialAD;

    /**
     * Defaults to S2S but is overwritten on every load from bidding_type; LoadTask loads directly
     * only when it equals C2S and requests a bid token for any other value.
     */
    public String biddingType = "S2S";
    /**
     * Comes from is_fullscreen with 0 as default; only the exact string 1 selects the full-screen
     * load and show calls.
     */
    public String fullScreenFlag;
    /**
     * Read from pk and passed with appId to GdtBiddingClient on the token path.
     */
    public String pkgName = "";
    /**
     * Set only by startBiddingRequest and never reset here, so once this adapter has bid, every
     * later successful receive reports a bid result instead of onAdDataLoaded.
     */
    public boolean bidding;

    @Override
    public String getNetworkName() {
        return GdtSdkInitializer.getInstance().getSdkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return GdtSdkInitializer.getInstance().getSdkVersion();
    }



    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

        // The ids are re-read on each load, so a reused adapter always works from the latest
        // server map.
        appId = ATInitMediation.getStringFromMap(serverExtra, "app_id");
        unitId = ATInitMediation.getStringFromMap(serverExtra, "unit_id");

        pkgName = ATInitMediation.getStringFromMap(serverExtra, "pk");
        biddingType = ATInitMediation.getStringFromMap(serverExtra, "bidding_type");
        fullScreenFlag = ATInitMediation.getStringFromMap(serverExtra, "is_fullscreen", "0");

        // Checked before SDK init so a placement without ids fails at once with an empty error
        // code; pkgName and biddingType are not checked here.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {
            notifyATLoadFail("", "g appid or unitId is empty.");
            return;
        }

        // Loading continues only in onSuccess, where the unit id is read back through getUnitId
        // and so reflects the value set above.
        GdtSdkInitializer.getInstance().initialize(context,serverExtra,new GdtSdkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                startLoadAd(GAdInterstitialAdapter.this, context, getUnitId(GAdInterstitialAdapter.this));
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }
        });
    }

    public static void startLoadAd(GAdInterstitialAdapter gAdInterstitialAdapter, Context context, String unitId) {
        gAdInterstitialAdapter.loadAdInternal(context,unitId);
    }

    /**
     * All listener accessors below return the same inherited mImpressListener, and both load
     * accessors return mLoadListener; the SDK listener null-checks one accessor and calls another,
     * which works because both read the same field.
     */
    public static CustomInterstitialEventListener getExposureListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getShowListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getClickListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getClickNotifyListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mImpressListener;
    }

    public static String getUnitId(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.unitId;
    }

    public static CustomInterstitialEventListener getCloseListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getCloseNotifyListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mImpressListener;
    }

    public static String getBiddingType(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.biddingType;
    }

    public static UnifiedInterstitialAD getInterstitialAD(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.interstitialAD;
    }

    /**
     * Stores and also returns the ad, so a caller can assign and use it in one expression; any
     * earlier ad reference is replaced.
     */
    public static UnifiedInterstitialAD setInterstitialAD(GAdInterstitialAdapter gAdInterstitialAdapter, UnifiedInterstitialAD unifiedInterstitialAD) {
        gAdInterstitialAdapter.interstitialAD = unifiedInterstitialAD;
        return unifiedInterstitialAD;
    }

    public static String getFullScreenFlag(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.fullScreenFlag;
    }

    public static String getAppId(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.appId;
    }

    public static String getPkgName(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.pkgName;
    }

    public static void notifyLoadFail(GAdInterstitialAdapter gAdInterstitialAdapter, String errorCode, String errorMsg) {
        gAdInterstitialAdapter.notifyATLoadFail(errorCode, errorMsg);
    }

    public static boolean isBidding(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.bidding;
    }

    public static ATCustomLoadListener getLoadListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mLoadListener;
    }

    public static ATCustomLoadListener getLoadNotifyListener(GAdInterstitialAdapter gAdInterstitialAdapter) {
        return gAdInterstitialAdapter.mLoadListener;
    }

    @Override
    public boolean isAdReady() {
        // Ready only once an ad object exists and the SDK reports it valid, so a call before
        // LoadTask has stored the ad returns false.
        return interstitialAD != null && interstitialAD.isValid();
    }

    @Override
    public void show(Activity activity) {
        // Does nothing when no ad has been created; the media listener is attached just before
        // showing so video events go to the impression listener.
        if(interstitialAD != null) {
            interstitialAD.setMediaListener(this);
            // Full-screen mode needs an Activity and only logs when it is null, while the normal
            // interstitial falls back to the no-argument show.
            if (TextUtils.equals("1", fullScreenFlag)) {
                if (activity != null) {
                    interstitialAD.showFullScreenAD(activity);
                } else {
                    Log.e(TAG,"g (Full Screen) show fail: context need be Activity");
                }
            }else{
                if(activity != null) {
                    interstitialAD.show(activity);
                }else{
                    interstitialAD.show();
                }
            }
        }
    }

    @Override
    public void onVideoReady(long videoDuration) {

    }

    @Override
    public void onVideoStart() {
        // Video callbacks are forwarded only while an impression listener is set; the other video
        // events are ignored.
        if(mImpressListener != null){
            mImpressListener.onInterstitialAdVideoStart();
        }
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {
        if(mImpressListener != null){
            mImpressListener.onInterstitialAdVideoEnd();
        }
    }

    @Override
    public void onVideoError(AdError error) {
        if(mImpressListener != null){
            // The numeric error code is turned into a string, so code 42 is reported as "42".
            mImpressListener.onInterstitialAdVideoError(error.getErrorCode()+"", error.getErrorMsg());
        }
    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoInit() {

    }

    /**
     * Builds the ad and its listener but does not start loading; the caller stores the result with
     * setInterstitialAD and then calls loadAD or loadFullScreenAD. The listener reads the stored
     * ad back through getInterstitialAD, so storing has to happen before a receive callback can
     * arrive.
     */
    public UnifiedInterstitialAD createInterstitialAd(Context context, String placeId, String token) {
        UnifiedInterstitialAD result = null;
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                // ad opened
            }

            @Override
            public void onADReceive() {//广告成功
                ALog.i(GdtSdkInitializer.TAG,"----onADLoad-----");
                // In bidding mode the stored ad's eCPM is reported to mBiddingListener in RMB
                // cents, with the current time in milliseconds as the token string; otherwise
                // AnyThink is told the ad has loaded and is cached.
                if (isBidding(GAdInterstitialAdapter.this)) {
                    if (mBiddingListener != null) {
                        double price = getInterstitialAD(GAdInterstitialAdapter.this).getECPM();
                        ATBiddingResult result = ATBiddingResult.success(price, System.currentTimeMillis() + "", null, ATAdConst.CURRENCY.RMB_CENT);
                        mBiddingListener.onC2SBiddingResultWithCache(result, null);
                    }
                } else {
                    if (getLoadListener(GAdInterstitialAdapter.this) != null) {
                        getLoadNotifyListener(GAdInterstitialAdapter.this).onAdCacheLoaded();
                    }
                }
            }

            @Override
            public void onVideoCached() {
                // Material has been cached
            }

            // No-fill and render failure both end the load through notifyATLoadFail; no-fill
            // passes the SDK code as a string, render failure an empty code.
            @Override
            public void onNoAD(AdError error) {
                //广告失败
                notifyATLoadFail(String.valueOf(error.getErrorCode()),error.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {
                notifyATLoadFail("", "g: onRenderFail()");
            }

            @Override
            public void onADExposure() {//展示成功
                if (getExposureListener(GAdInterstitialAdapter.this) != null) {
                    getShowListener(GAdInterstitialAdapter.this).onInterstitialAdShow();
                }
            }

            @Override
            public void onADClicked() {
                if (getClickListener(GAdInterstitialAdapter.this) != null) {
                    getClickNotifyListener(GAdInterstitialAdapter.this).onInterstitialAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                // Listeners hear the close first, then the SDK ad is destroyed; the field still
                // refers to that destroyed ad until the next load replaces it.
                if (getCloseListener(GAdInterstitialAdapter.this) != null) {
                    getCloseNotifyListener(GAdInterstitialAdapter.this).onInterstitialAdClose();
                }

                if (getInterstitialAD(GAdInterstitialAdapter.this) != null) {
                    getInterstitialAD(GAdInterstitialAdapter.this).destroy();
                }
            }
        };
        // An empty token, as LoadTask passes on the C2S path, selects the plain constructor; a bid
        // token from LoadCallback selects the constructor that takes it, with null for the extra
        // argument.
        if (TextUtils.isEmpty(token)) {
            result = new UnifiedInterstitialAD((Activity) context, placeId, interstitialADListener);
        } else {
            result = new UnifiedInterstitialAD((Activity) context, placeId, interstitialADListener, null, token);
        }

        //Set Request parameters
        result.setLoadAdParams(GdtSdkInitializer.getInstance().createLoadAdParams());

        if (result != null) {
            // muted autoplay, autoplay policy 1
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(1)
                    .build();
            result.setVideoOption(videoOption);
        }
        return result;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, final ATBiddingListener bidListener) {
        // The flag is set before loading so onADReceive routes the result to the bidding listener;
        // true is returned once loading has started, and the outcome arrives later through the SDK
        // listener.
        bidding = true;
        loadCustomNetworkAd(context,serverExtra,localExtra);
        return true;
    }

    public final void loadAdInternal(Context context, String unitId) {
        // Only a failure thrown by the execute call is caught here; it is reported with the
        // exception message appended to the text.
        try {
            AsyncExecutor.execute(new LoadTask(this,unitId,context));
        }catch (Throwable e){
            notifyATLoadFail("","g Adapter加载广告出错"+e.getMessage());
        }
    }
}

/*
 * Adapts the GDT rewarded video SDK to the AnyThink custom adapter contract. loadCustomNetworkAd
 * reads the app and unit ids from the server config and initializes the SDK through
 * GdtSdkInitializer. On success it hands a RewardLoadTask to AsyncExecutor, and that task builds and
 * loads a RewardVideoAD, either directly or after fetching a bid token. The listener built in
 * createRewardVideoAd sends load results to the bidding listener or the load listener, depending
 * on biddingEnabled, and forwards play, reward, click, end and close events to the impression
 * listener. The shared rewardVideoAd field is written by the load path and read by show and
 * isAdReady, so show relies on a load having created it.
 */
package com.engine.turbo.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.zfcm.ad.util.ALog;

import java.util.Map;

import unnamed.AsyncExecutor;
import unnamed.GdtBiddingNotice;

/**
 * Rewarded video adapter that serves GDT ads through the AnyThink custom adapter API.
 */
public class GAdRewardAdapter extends CustomRewardVideoAdapter {
    /**
     * Copied from serverExtra on each load and read back by RewardLoadTask through the getters below.
     */
    public String appId = "";
    public String unitId = "";
    /**
     * Set only by startBiddingRequest, and nothing in this class resets it; once true, load
     * results and errors go to mBiddingListener instead of mLoadListener.
     */
    public boolean biddingEnabled = false;
    /**
     * Picks the load path in RewardLoadTask: "C2S" loads directly, and any other value requests a bid
     * token first; it is overwritten from serverExtra on every load.
     */
    public String biddingType = "S2S";
    public String sourcePk = "";
    /**
     * The current ad; it is replaced on each load by RewardLoadTask or its callback and cleared by
     * destory.
     */
    public RewardVideoAD rewardVideoAd;

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Only the presence of both keys is checked, not whether they are empty, so an empty id
        // still goes on to SDK init.
        if (serverExtra.containsKey("app_id") && serverExtra.containsKey("unit_id")) {
            appId = (String) serverExtra.get("app_id");
            unitId = (String) serverExtra.get("unit_id");
            sourcePk = ATInitMediation.getStringFromMap(serverExtra, "pk");
            biddingType = ATInitMediation.getStringFromMap(serverExtra, "bidding_type");


            // The application context is used for init, but the original context goes to startLoad
            // because RewardLoadTask requires an Activity; loading starts only from onSuccess.
            GdtSdkInitializer.getInstance().initialize(context.getApplicationContext(), serverExtra, new GdtSdkInitializer.InitCallback() {
                @Override
                public void onSuccess() {
                    startLoad(context);
                }

                @Override
                public void onFail(String error) {
                    // Init failure goes to the base class's notifyATLoadFail rather than
                    // notifyLoadError.
                    notifyATLoadFail("", error);
                }
            });

        } else {
            // Reported through notifyLoadError, so a bidding request gets a failed bid result
            // rather than a load error.
            notifyLoadError(65321, "应用id或广告位id为空，请检查聚合后台下发配置!");
        }
    }

    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Must be set before loading so that onADLoad and notifyLoadError route to
        // mBiddingListener; the method returns true at once, and the bid result arrives later
        // through that listener.
        biddingEnabled = true;

        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void show(Activity activity) {
        // The SDK show call is posted to the main thread; if isValid is false, for example because
        // the ad expired, nothing is shown and no event fires.
        AsyncExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd.isValid()) {
                    rewardVideoAd.showAD();
                }
            }
        });
    }

    /**
     * These accessors let the anonymous SDK listener in createRewardVideoAd reach the base class
     * listener fields; each Check and non-Check pair returns the same field.
     */
    public ATCustomLoadListener getLoadListenerCheck() {
        return mLoadListener;
    }

    public CustomRewardedVideoEventListener getShowCheckListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getShowListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getRewardCheckListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getRewardListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getClickCheckListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getClickListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getPlayEndCheckListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getPlayEndListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getCloseCheckListener() {
        return mImpressionListener;
    }

    public CustomRewardedVideoEventListener getCloseListener() {
        return mImpressionListener;
    }


    public ATCustomLoadListener getLoadListener() {
        return mLoadListener;
    }


    /**
     * Loading runs off the caller's thread, and RewardLoadTask stores the created ad back into
     * rewardVideoAd.
     */
    private void startLoad(Context context) {
        AsyncExecutor.execute(new RewardLoadTask(this, context));
    }

    /**
     * Builds the ad but does not load it; callers assign the result to rewardVideoAd before
     * calling loadAD, and onADLoad depends on that because it reads the field, not a local.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String placementId, final String token) {
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                ALog.i(GdtSdkInitializer.TAG, "----onADLoad-----");
                // Exceptions from the listener calls are swallowed so they never propagate back
                // into the SDK callback.
                try {
                    RewardVideoAD rewardAd = getRewardVideoAd();

                    // Reached if the field was cleared, for example by destory, before the SDK
                    // called back.
                    if (rewardAd == null) {
                        callNotifyError(393218, "load fail, saRewardVideoAd is null");
                        return;
                    }
                    if (isBiddingEnabled()) {
                        if (getRewardVideoAd() != null) {
                            GdtBiddingNotice resultInfo = new GdtBiddingNotice(getRewardVideoAd());
                            // The eCPM is reported in RMB cents, the current time in milliseconds
                            // serves as the bid id string, and the GdtBiddingNotice wraps the
                            // loaded ad.
                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(getRewardVideoAd().getECPM(), System.currentTimeMillis() + "", resultInfo, ATAdConst.CURRENCY.RMB_CENT), null);
                        }

                    } else {
                        if (getLoadListenerCheck() != null) {
                            getLoadListener().onAdCacheLoaded();
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            // Only onADLoad signals readiness; video caching and exposure are not forwarded.
            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
                if (getShowCheckListener() != null) {
                    getShowListener().onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map map) {
                if (getRewardCheckListener() != null) {
                    getRewardListener().onReward();
                }
            }

            @Override
            public void onADClick() {
                if (getClickCheckListener() != null) {
                    getClickListener().onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (getPlayEndCheckListener() != null) {
                    getPlayEndListener().onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onADClose() {
                if (getCloseCheckListener() != null) {
                    getCloseListener().onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                callNotifyError(adError.getErrorCode(), adError.getErrorMsg());
            }
        };
        // A bid token, when present, is passed on to the ad request.
        RewardVideoAD ad;
        // TextUtils.isEmpty treats null and "" alike, so the "" passed on the C2S path also takes
        // the constructor without a token.
        if (TextUtils.isEmpty(token)) {
            ad = new RewardVideoAD(context, placementId, adListener, false);
        } else {
            ad = new RewardVideoAD(context, placementId, adListener, false, token);
        }
        ad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
            }
        });
        // Server-side verification carries the base class mUserId; any failure here is ignored so
        // the ad can still load without it.
        try {
            ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
            builder.setUserId(mUserId);
            ad.setServerSideVerificationOptions(builder.build());
        } catch (Throwable ignored) {
        }
        ad.setLoadAdParams(GdtSdkInitializer.getInstance().createLoadAdParams());
        return ad;
    }

    private void notifyLoadError(int errorCode, String errorMsg) {

        // In bidding, only the message reaches the failed bid and the code is dropped; a regular
        // load gets the code as a string, so 65321 becomes "65321". With a null listener, the
        // error is silently dropped.
        if (biddingEnabled) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errorMsg), null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(errorCode), errorMsg);
            }
        }

    }

    /**
     * Public so that RewardLoadTask, a separate class, can report errors.
     */
    public void callNotifyError(int errorCode, String errorMsg) {
        notifyLoadError(errorCode, errorMsg);
    }


    @Override
    public boolean isAdReady() {
        // False before any load has created the ad and after destory; otherwise the SDK's validity
        // decides.
        if (rewardVideoAd != null) {
            return rewardVideoAd.isValid();
        }
        return false;
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public void destory() {
        // Dropping the reference makes isAdReady return false, and a later onADLoad reports the
        // null-ad error.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        return GdtSdkInitializer.getInstance().getSdkName();
    }

    @Override
    public String getNetworkSDKVersion() {
        return GdtSdkInitializer.getInstance().getSdkVersion();
    }

    public RewardVideoAD getRewardVideoAd() {
        return rewardVideoAd;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    public String getPlacementId() {
        return unitId;
    }

    public String getBiddingType() {
        return biddingType;
    }

    public String getSourcePk() {
        return sourcePk;
    }

}

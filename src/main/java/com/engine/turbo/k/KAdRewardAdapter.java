/*
 * Bridges a rewarded video ad from the network SDK into the mediation framework's
 * CustomRewardVideoAdapter contract. loadCustomNetworkAd and startBiddingRequest both lead to
 * performLoadCustomNetworkAd. It checks the ids, waits for KAdSdkManager init, and then calls
 * startLoad, which keeps the first ad the SDK returns. The shared rewardBiddingRequested flag
 * decides whether a loaded ad is reported as a bid price or as a cached ad. show plays the stored
 * rewardVideoAd and maps its playback, reward and close callbacks onto mImpressionListener, so it
 * needs a prior successful load that destory has not cleared since.
 */
package com.engine.turbo.k;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;

public class KAdRewardAdapter extends CustomRewardVideoAdapter{
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Handler bound to the main looper, created once per adapter instance in the constructor.
     */
    public Handler mainHandler;
    public String appId = "";
    public String unitId = "";
    /**
     * The caller's context, stored by performLoadCustomNetworkAd before init begins.
     */
    public Context context;
    /**
     * Cleared at the start of each load and set true once an ad list with at least one entry
     * arrives.
     */
    public boolean adReady;
    /**
     * Set by startBiddingRequest and never reset here, so every later load on this instance
     * reports a bid.
     */
    public boolean rewardBiddingRequested = false;


    public KAdRewardAdapter() {
        super();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override public String getNetworkName() {
        return KAdSdkManager.getInstance().getNetworkName();
    }

    @Override
    public boolean isAdReady() {
        return adReady;
    }

    @Override public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return KAdSdkManager.getInstance().getSdkVersion();
    }

    @Override public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra,
                                              Map<String, Object> localExtra) {
        performLoadCustomNetworkAd(context, serverExtra, localExtra);
    }

    /**
     * Dropping the reference makes a later show fail its null check.
     */
    @Override public void destory() {
        rewardVideoAd = null;
    }

    @Override public void show(Activity activity) {
        if (rewardVideoAd == null) {
            notifyATLoadFail("", "暂无可用激励广告，请等待缓存加载或者重新刷新");
            return;
        }
        // The listener is attached just before playback. The map form of onRewardVerify,
        // onExtraRewardVerify and onRewardStepVerify are ignored, so the reward is granted only
        // through the no-argument onRewardVerify.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onRewardVerify(Map map) {
            }

            @Override
            public void onPageDismiss() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                if (mImpressionListener != null) {
                    // Only the `what` code is forwarded; `extra` is dropped.
                    mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(what),"激励视频广告播放出错");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onVideoPlayStart() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onVideoSkipToEnd(long duration) {
                // Skipping to the end leaves the page open; its close is reported once, by
                // onPageDismiss.
            }

            @Override
            public void onRewardVerify() {
                if (mImpressionListener != null) {
                    mImpressionListener.onReward();
                }
            }

            @Override
            public void onExtraRewardVerify(int rewardVerifyType) {
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
            }
        });
        // Default play configuration with no builder options set.
        KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                .build();
        rewardVideoAd.showRewardVideoAd(activity, videoConfig);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra,
                                       Map<String, Object> localExtra, ATBiddingListener listener) {
        rewardBiddingRequested = true;
        // Reuses the normal load path; the flag set just above routes the loaded ad to the bidding
        // listener. The return value is always true.
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    public void performLoadCustomNetworkAd(Context context, Map<String, Object> serverExtra,
                                           Map<String, Object> localExtra) {
        // Only key presence is checked; the values are cast to String below.
        if (!serverExtra.containsKey("app_id") || !serverExtra.containsKey("unit_id")) {
            notifyATLoadFail(String.valueOf(65331), "应用id或广告位id为空，请检查聚合后台下发配置!");
            return;
        }
        this.context = context;
        appId = (String) serverExtra.get("app_id");
        unitId = (String) serverExtra.get("unit_id");
        adReady = false;
        // The application context goes to the manager, and startLoad runs only after init reports
        // success.
        KAdSdkManager.getInstance().init(context.getApplicationContext(), serverExtra, new KAdSdkManager.InitListener() {
            @Override
            public void onFail(String error) {
                Log.e("KAdRewardAdapter","onStartFailed:"+error.toString());
                // An init failure becomes a load failure with an empty code and the manager's
                // message.
                notifyATLoadFail("",error);
            }

            @Override
            public void onSuccess() {
                startLoad();
            }
        });
    }

    public void startLoad(){
        try {
            // unitId must parse as a long, e.g. "12345" becomes 12345L; anything else throws
            // NumberFormatException inside this try, which fails the load.
            KsScene.Builder builder = new KsScene.Builder(Long.parseLong(unitId));
            KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    Log.e("KAdRewardAdapter","onStartSuccess   onError     "+msg+"-----          ");
                    // The SDK's numeric error code is passed on as a string, together with its
                    // message.
                    notifyATLoadFail(String.valueOf(code), msg);
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    try {
                        // A null or empty list counts as no fill.
                        if (list == null || list.isEmpty()) {
                            notifyATLoadFail("", "无广告返回");
                            return;
                        }
                        Log.e("anythink","onStartSuccess   onRewardVideoAdLoad     success");
                        adReady = true;
                        // Only the first ad is kept; any further ads in the list are ignored.
                        rewardVideoAd = list.get(0);
                        if (rewardBiddingRequested) {
                            // In bidding mode with no bidding listener, the ad stays stored and
                            // ready, but no one is notified.
                            if (mBiddingListener == null) {
                                return;
                            }
                            if (rewardVideoAd != null) {
                                // getECPM returns an int here and is widened to the double price,
                                // e.g. 1500 becomes 1500.0 RMB cents in the result.
                                int price = rewardVideoAd.getECPM();
                                Log.e("KAdRewardAdapter","onStartSuccess   onRewardVideoAdLoad     ecpm-----          "+price);
                                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis()+"", null, ATAdConst.CURRENCY.RMB_CENT), null);
                            } else {
                                notifyATLoadFail("", "KAd: RewardVideoAd had been destroy.");
                            }
                            return;
                        }
                        // Non-bidding loads finish by signalling the load listener that the ad is
                        // cached.
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    } catch (Throwable throwable) {
                    }
                }

                // Only onRewardVideoAdLoad drives the load result; this callback is ignored.
                @Override
                public void onRewardVideoResult(List<KsRewardVideoAd> list) {

                }
            });
        } catch (Throwable throwable) {
            notifyATLoadFail("", throwable.getMessage());
        }
    }
}

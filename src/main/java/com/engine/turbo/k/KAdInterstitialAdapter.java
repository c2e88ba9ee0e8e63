/*
 * Bridges an interstitial ad from the network SDK reached through KsAdSDK into the mediation
 * framework's CustomInterstitialAdapter contract. A load reads the app and unit ids from
 * serverExtra and waits for KAdSdkManager to report its init result. Only then does startLoad
 * request an ad and keep the first one returned. If the load began in startBiddingRequest, the
 * ad's eCPM goes to mBiddingListener instead of a plain cache-loaded signal. show must come after
 * a successful load, because it plays the stored interstitialAd and forwards its playback events
 * to mImpressListener.
 */
package com.engine.turbo.k;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;

public class KAdInterstitialAdapter extends CustomInterstitialAdapter{
    /**
     * Set only when onInterstitialAdLoad receives a non-empty list; show depends on it being
     * non-null.
     */
    public KsInterstitialAd interstitialAd;
    public String appId = "";
    public String unitId = "";
    /**
     * Cleared at the start of each load and set true only when an ad arrives, so isAdReady tracks
     * the most recent load.
     */
    public boolean adReady;
    /**
     * Set by startBiddingRequest and never cleared here, so every later load on this instance also
     * takes the bidding branch.
     */
    public boolean biddingRequested;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Only the presence of the keys is checked; the values are cast to String below.
        if (!serverExtra.containsKey("app_id") || !serverExtra.containsKey("unit_id")) {
            notifyATLoadFail(String.valueOf(65331), "应用id或广告位id为空，请检查聚合后台下发配置!");
            return;
        }
        appId = (String) serverExtra.get("app_id");
        unitId = (String) serverExtra.get("unit_id");
        adReady = false;
        // The ad request is issued only from onSuccess, so startLoad never runs before the
        // manager's init has reported back.
        KAdSdkManager.getInstance().init(context.getApplicationContext(), serverExtra, new KAdSdkManager.InitListener() {
            @Override
            public void onFail(String error) {
                Log.e("KAdInterstitialAdapter","onStartFailed:"+error.toString());//初始化失败
                // An init failure is surfaced as a load failure, with an empty code and the
                // manager's message.
                notifyATLoadFail("",error);
            }

            @Override
            public void onSuccess() {
                Log.e("KAdInterstitialAdapter","onStartSuccess");
                startLoad();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd == null) {
            notifyATLoadFail("", "暂无可用插屏广告，请等待缓存加载或者重新刷新");
            return;
        }

        // The listener is attached just before showing. onAdClosed and onSkippedAd do nothing, so
        // the close event reaches the framework only through onPageDismiss.
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onPageDismiss() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onSkippedAd() {

            }

            @Override
            public void onVideoPlayEnd() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdVideoEnd();
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                if (mImpressListener != null) {
                    // Only the `what` code is passed on as the error code; `extra` is dropped.
                    mImpressListener.onInterstitialAdVideoError(String.valueOf(what),"插屏广告播放出错");
                }
            }

            @Override
            public void onVideoPlayStart() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdVideoStart();
                }
            }
        });
        // Default play configuration with no builder options set.
        KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                .build();
        interstitialAd.showInterstitialAd(activity, videoConfig);
    }

    @Override
    public String getNetworkName() {
        return KAdSdkManager.getInstance().getNetworkName();
    }

    @Override
    public boolean isAdReady() {
        return adReady;
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return KAdSdkManager.getInstance().getSdkVersion();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        biddingRequested = true;
        // Bidding reuses the normal load path; the flag set just above makes onInterstitialAdLoad
        // send the result to the bidding listener. The return value is always true, whatever the
        // load later does.
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    public void startLoad(){
        try {
            // unitId is parsed as a long, e.g. "12345" becomes 12345L; a non-numeric id throws
            // NumberFormatException inside this try, which fails the load.
            KsScene.Builder builder = new KsScene.Builder(Long.parseLong(unitId));
            KsAdSDK.getLoadManager().loadInterstitialAd(builder.build(), new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onRequestResult(int adNumber) {

                }

                @Override
                public void onError(int code, String msg) {
                    notifyATLoadFail(String.valueOf(code), msg);
                }

                @Override
                public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                    try {
                        // A null or empty list is treated as no fill and reported as a load
                        // failure.
                        if (list == null || list.isEmpty()) {
                            notifyATLoadFail("", "无广告返回");
                            return;
                        }
                        adReady = true;
                        // Only the first ad of the list is kept.
                        interstitialAd = list.get(0);
                        if (biddingRequested) {
                            // In bidding mode with no bidding listener, the ad is stored and
                            // marked ready but nothing is notified.
                            if (mBiddingListener == null) {
                                return;
                            }
                            if (interstitialAd != null) {
                                double price = interstitialAd.getECPM();
                                // The SDK's eCPM is reported as the bid price in RMB cents. The
                                // current time in milliseconds, as a string, is passed as the
                                // second argument.
                                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis()+"", null, ATAdConst.CURRENCY.RMB_CENT), null);
                            } else {
                                notifyATLoadFail("", "KAd: InterstitialAd had been destroy.");
                            }
                            return;
                        }
                        // Non-bidding loads end by telling the load listener the ad is cached.
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    } catch (Throwable throwable) {
                    }
                }
            });
        } catch (Throwable throwable) {
            notifyATLoadFail("", throwable.getMessage());
        }
    }
}

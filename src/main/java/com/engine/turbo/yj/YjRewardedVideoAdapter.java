/*
 * Adapts the Fission SDK's rewarded video to the AnyThink mediation layer, either as a normal load
 * or as a client-side bid. loadCustomNetworkAd checks the app and unit ids, hands the OAID to
 * FissionMediationManager, initializes the SDK and, on success, calls loadRewardVideoAD. The load
 * callbacks store the returned ad, attach interaction and download listeners that forward events
 * to mImpressionListener, and report readiness once material is cached. The biddingMode flag
 * decides whether that final report is a bid result or a normal cache-loaded event. show registers
 * the ad with FissionMediationManager, and onClose clears it again.
 */
package com.engine.turbo.yj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;

import java.util.List;
import java.util.Map;

import unnamed.PriceFactor;
import unnamed.BiddingAdWrapper;
import unnamed.DownloadConfirmInfo;
import unnamed.FissionMediationManager;

public class YjRewardedVideoAdapter extends CustomRewardVideoAdapter {
    private Context context;
    private IFissionRewardVideo rewardVideo;
    private String appId;
    private String unitId;
    private Map networkInfo;
    /**
     * Set true only by onMaterialCached and false on a cache failure; together with a non-null
     * rewardVideo it decides isAdReady.
     */
    private boolean materialCached;
    /**
     * Starts true, and getRequestParams also falls back to true when serverExtras has no
     * "video_muted" key.
     */
    private boolean videoMuted = true;

    //通过startBiddingRequest发起的竞价请求
    private boolean biddingMode = false;
    /**
     * Refreshed from serverExtras on every request by getRequestParams.
     */
    private String payload;
    private final static String TAG = YjRewardedVideoAdapter.class.getSimpleName();

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras,
                                    Map<String, Object> localExtras) {
        Log.d("fission", "reward loadCustomNetworkAd");

        // With null serverExtras, the ids from any earlier call on this instance are kept; on a
        // first call they stay null and fail the check below.
        if (serverExtras != null) {
            appId = ATInitMediation.getStringFromMap(serverExtras, "app_id");
            unitId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        }

        Log.d("fission", "reward mAppId:" + appId + " mUnitId:" + unitId);
        // TextUtils.isEmpty treats both null and "" as missing, so the load fails here before any
        // SDK work starts.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {
            notifyATLoadFail("", "Fs appid or unitId is empty.");
            return;
        }

        // Stored before init because getRequestParams reads this field when it builds the slot.
        this.context = context;

        // Defaults to an empty string when localExtras is null, so the manager is always given a
        // value before initSDK runs.
        String oAId = "";
        if (localExtras != null) {
            oAId = ATInitMediation.getStringFromMap(localExtras, "oa_id");
            Log.d("fission", "reward oAId:" + oAId);
        }
        FissionMediationManager.getInstance().setOAId(oAId);

        // Loading starts only from the success callback; an init failure is reported with an empty
        // error code and no load is attempted.
        FissionMediationManager.getInstance().initSDK(this.context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadRewardVideoAD(context, serverExtras, localExtras);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }
        });
    }

    /**
     * Issues the Fission load with a slot from getRequestParams; every result arrives
     * asynchronously through the listener below.
     */
    public final void loadRewardVideoAD(Context context, Map serverExtras, Map localExtras) {
        FissionSlot fissionSlot = getRequestParams(serverExtras, localExtras);
        FissionSdk.getLoadManager().loadRewardVideo(fissionSlot, new IFissionLoadManager.RewardVideoLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("fission", "reward load error, onError code:" + code + " msg:" + message);
                notifyATLoadFail(String.valueOf(code), message);
            }

            @Override
            public void onMaterialCacheFailed(int code, String message) {
                // Clearing the flag keeps isAdReady false even if onLoad has already stored an ad.
                materialCached = false;
                Log.d("fission", "reward onMaterialCacheFailed code:" + code + " msg:" + message);
                notifyATLoadFail(String.valueOf(code), message);
            }

            @Override
            public void onMaterialCached() {
                Log.d("fission", "reward lonMaterialCached");
                materialCached = true;
                // In bidding mode, a bid is reported only if onLoad has already stored rewardVideo
                // and a bidding listener is present; otherwise nothing is reported from here.
                if (biddingMode) {
                    if (mBiddingListener != null && rewardVideo != null) {
                        // The SDK eCPM is scaled by the per-unit factor, e.g. eCPM 200 with a
                        // factor of 0.8 gives a bid of 160, sent as RMB cents.
                        double price = rewardVideo.getECpm() * PriceFactor.getFactor(unitId);
                        BiddingAdWrapper biddingAdWrapper = new BiddingAdWrapper(rewardVideo);
                        // The current time in milliseconds, as a string, serves as the bid token,
                        // and the ad is wrapped so the mediation layer can hold it with the
                        // result.
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis() + "", biddingAdWrapper, ATAdConst.CURRENCY.RMB_CENT), null);
                    }
                } else {

                    // A normal load reports the cache event only here, after onLoad has already
                    // sent onAdDataLoaded.
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }

            }

            @Override
            public void onLoad(List list) {
                Log.d("fission", "reward load success");
                if (list != null) {
                    Log.d(TAG, "onLoad list size:" + list.size());
                    // Only the first entry is kept, matching the count of one requested in
                    // getRequestParams.
                    rewardVideo = (IFissionRewardVideo) list.get(0);
                    rewardVideo.setRewardInteractionListener(new IFissionRewardVideo.RewardVideoInteractionListener() {
                        @Override
                        public void onShow() {
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayStart();
                            }
                        }

                        @Override
                        public void onShowFailed(int code, String error) {
                            // Show failures reach the impression listener as a failed play.
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(code), error);
                            }
                        }

                        @Override
                        public void onClick(View view) {
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayClicked();
                            }
                        }

                        @Override
                        public void onClose() {
                            // Undoes the registration made by putRVReference in show before the
                            // close event is forwarded.
                            FissionMediationManager.getInstance().clearRVReference();
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdClosed();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayEnd();
                            }
                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVerify(boolean verified, int amount, Bundle bundle) {
                            if (mImpressionListener != null) {
                                // A reward is granted only when the verify flag is true; the
                                // amount and bundle are not used.
                                if(verified) {
                                    mImpressionListener.onReward();
                                }

                            }
                        }
                    });
                    if (rewardVideo != null) {
                        rewardVideo.setDownloadListener(new IFission.AppDownloadListener() {
                            //开始下载的时候回调该方法。
                            @Override
                            public void onDownloadStart() {
                                if (mImpressionListener != null) {
                                    // A fresh, empty DownloadConfirmInfo is passed on each
                                    // download start, together with the context captured by
                                    // loadRewardVideoAD.
                                    DownloadConfirmInfo downloadConfirmInfo = new DownloadConfirmInfo();
                                    mImpressionListener.onDownloadConfirm(context, downloadConfirmInfo);
                                }
                            }

                            @Override
                            public void onDownloadActive(long progress, long total) {

                            }

                            @Override
                            public void onDownloadPause(long progress, long total) {

                            }

                            @Override
                            public void onDownloadFail(int code, String appName) {
                            }

                            @Override
                            public void onDownloadFinish() {

                            }

                            @Override
                            public void onInstall() {

                            }

                        });
                    }
                    // Signals that ad data has arrived; readiness for show still waits for
                    // onMaterialCached.
                    if (mLoadListener != null) {
                        mLoadListener.onAdDataLoaded();
                    }

                }
            }
        });
    }

    //获取请求的参数
    private FissionSlot getRequestParams(Map serverExtras, Map localExtras) {
        // Both values are read from serverExtras, so this must run with the same map used for the
        // ids.
        payload = ATInitMediation.getStringFromMap(serverExtras, "payload");
        videoMuted =  ATInitMediation.getBooleanFromMap(serverExtras,"video_muted",true);
        // Uses the context and unitId set in loadCustomNetworkAd, so it must run only after those
        // fields are assigned; one ad is requested with an empty request id.
        return new FissionSlot.Builder()
                .setContext(context)
                .setRequestId("")
                .setSlotType(5)
                .setSlotId(unitId)
                .setCount(1)
                .build();
    }

    @Override
    public boolean isAdReady() {
        // Both conditions are needed, because onLoad can set rewardVideo before material caching
        // succeeds or fails.
        if (rewardVideo != null && materialCached) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void show(Activity activity) {
        if (rewardVideo != null) {
            try {
                // Registered before showing so that onClose, or the catch below, can clear the
                // same reference.
                FissionMediationManager.getInstance().putRVReference(unitId,rewardVideo);
                if (activity != null) {
                    rewardVideo.showReward(activity);
                } else {
                    // A null activity is reported as a failed play with code -1, and the reference
                    // registered above is cleared again.
                    FissionMediationManager.getInstance().clearRVReference();
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayFailed("-1", "activity is null");
                    }
                }
            } catch (Throwable e) {
                FissionMediationManager.getInstance().clearRVReference();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destory() {
        // Nulling the field afterward makes isAdReady return false and turns later show calls into
        // no-ops.
        if (rewardVideo != null) {
            rewardVideo.destroy();
            rewardVideo = null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkName() {
        return "fission";
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public String getNetworkSDKVersion() {
        return FissionMediationManager.getInstance().getNetworkVersion();
    }

    public void setDismissType(int dismissType) {
        // Writes the dismiss type kept by the parent class.
        this.mDismissType = dismissType;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        Log.d("fission", "reward startBiddingRequest");
        // Set before loading so that onMaterialCached takes the bidding branch; nothing here
        // resets it, so it stays set for this instance.
        biddingMode = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        // Returns at once; the bid outcome arrives later through mBiddingListener or as a load
        // failure.
        return true;
    }

    @Override
    public ATInitMediation getMediationInitManager() {
        // Returns the same manager instance that loadCustomNetworkAd uses for initialization and
        // the OAID.
        return FissionMediationManager.getInstance();
    }
}

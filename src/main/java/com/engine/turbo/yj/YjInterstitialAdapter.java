/*
 * Interstitial adapter that loads and shows fission ads under the mediation layer. A load reads
 * app_id and unit_id, hands the OAID to the shared FissionMediationManager, initializes the SDK,
 * and only on init success requests one interstitial through the SDK load manager. When the ad
 * arrives the adapter keeps it in fissionAd, wires click, close and download callbacks, then
 * either submits a price to mBiddingListener or signals data loaded; cache completion later flips
 * materialCached, which isAdReady reports. startBiddingRequest must set biddingMode before the
 * load runs, and show registers this adapter as the video listener and stores the ad in the
 * manager before displaying it.
 */
package com.engine.turbo.yj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionInterstitial;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;

import java.util.List;
import java.util.Map;

import unnamed.BiddingAdWrapper;
import unnamed.DownloadConfirmInfo;
import unnamed.FissionMediationManager;
import unnamed.PriceFactor;

public class YjInterstitialAdapter extends CustomInterstitialAdapter implements IFission.VideoListener {

    public String appId;
    public String unitId;
    public Context context;
    /**
     * Holds the first ad from onLoad; destory and onClose destroy and null it.
     */
    public IFissionInterstitial fissionAd;
    public String payload;
    /**
     * Set true by onMaterialCached and false by onMaterialCacheFailed; isAdReady returns it
     * whenever fissionAd is non-null.
     */
    public boolean materialCached;
    /**
     * Set only in startBiddingRequest and never cleared here, so every later onLoad on this
     * instance takes the bidding path.
     */
    public boolean biddingMode;

    /**
     * Nulling fissionAd after destroy makes a repeated call do nothing and makes isAdReady return
     * false.
     */
    @Override
    public void destory() {
        if (fissionAd != null) {
            fissionAd.destroy();
            fissionAd = null;
        }
    }

    @Override
    public ATInitMediation getMediationInitManager() {
        return FissionMediationManager.getInstance();
    }

    @Override
    public String getNetworkName() {
        return "fission";
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return FissionSdk.getSdkVersionName();
    }

    @Override
    public boolean isAdReady() {
        if (fissionAd != null) {
            Log.d("fission", "Interstitial isAdReady:" + materialCached);
            return materialCached;
        } else {
            Log.d("fission", "Interstitial isAdReady:false");
            return false;
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        Log.d("fission", "interstitial loadCustomNetworkAd");
        // With null serverExtra the ids keep their earlier values; on a new instance they are
        // still null and the empty check fails the load.
        if (serverExtra != null) {
            appId = ATInitMediation.getStringFromMap(serverExtra, "app_id");
            unitId = ATInitMediation.getStringFromMap(serverExtra, "unit_id");
        }
        Log.d("fission", "interstitial mAppId:" + appId + " mUnitId:" + unitId);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {
            notifyATLoadFail("", "Fs appId or unitId is empty.");
            return;
        }
        // The context is stored only after validation because getRequestParams reads this field
        // rather than a parameter.
        this.context = context;

        String oaId = "";
        if (localExtra != null) {
            oaId = ATInitMediation.getStringFromMap(localExtra, "oa_id");
            Log.d("fission", "interstitial oAId:" + oaId);
        }
        // The OAID is set on the shared manager before initSDK; it is an empty string when
        // localExtra is null.
        FissionMediationManager.getInstance().setOAId(oaId);
        // The ad request runs only from onSuccess; an init failure forwards its message with an
        // empty error code.
        FissionMediationManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                startLoadAd(context, serverExtra, localExtra);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }
        });
    }

    public final void startLoadAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        requestInterstitialAd(context, serverExtra, localExtra);
    }

    public final void requestInterstitialAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // This check runs after SDK init, so a non-Activity context still initializes the SDK
        // before the load fails.
        if (!(context instanceof Activity)) {
            notifyATLoadFail("", "Fs Interstitial context must be activity.");
            return;
        }

        FissionSlot slot = getRequestParams(serverExtra, localExtra);
        FissionSdk.getLoadManager().loadInterstitial(
                slot,
                new IFissionLoadManager.InterstitialLoadListener() {

                    @Override
                    public void onError(int code, String message) {
                        Log.d("fission", "Interstitial load on onError ");
                        notifyATLoadFail(String.valueOf(code), message);
                    }

                    @Override
                    public void onLoad(List list) {
                        Log.d("fission", "Interstitial onLoad ");
                        // A null or empty list is treated as a load failure, never as a successful
                        // empty result.
                        if (list == null || list.size() == 0) {
                            notifyATLoadFail("", "Fs: onLoad empty ad");
                            return;
                        }
                        // 取第一个广告对象
                        fissionAd = (IFissionInterstitial) list.get(0);
                        // A null first element ends in the same empty-ad failure as an empty list.
                        if (fissionAd != null) {
                            Log.d("fission", "Interstitial mFissionInterstitial != null ");
                            fissionAd.setInterstitialInteractionListener(new IFissionInterstitial.InterstitialInteractionListener() {
                                @Override
                                public void onShow() {
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdShow();
                                    }
                                }

                                @Override
                                public void onClick(View view) {
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdClicked();
                                    }
                                }

                                @Override
                                public void onClose() {
                                    // Drops the reference that show stored in the manager, then
                                    // notifies close and destroys the ad.
                                    FissionMediationManager.getInstance().clearIVReference();
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdClose();
                                    }
                                    if (fissionAd != null) {
                                        fissionAd.destroy();
                                        fissionAd = null;
                                    }
                                }

                                @Override
                                public void onShowFailed(int code, String message) {
                                    // A show failure reaches the impression listener with the
                                    // SDK's code and message.
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdVideoError(String.valueOf(code), message);
                                    }
                                }
                            });

                            fissionAd.setDownloadListener(new IFission.AppDownloadListener() {
                                // Only the start of a download is forwarded, as a confirmation
                                // request with a new DownloadConfirmInfo; the other download
                                // callbacks do nothing.
                                @Override
                                public void onDownloadStart() {
                                    if (mImpressListener != null) {
                                        DownloadConfirmInfo downloadConfirmInfo = new DownloadConfirmInfo();
                                        mImpressListener.onDownloadConfirm(context, downloadConfirmInfo);
                                    }
                                }

                                @Override
                                public void onDownloadPause(long totalSize, long finishedSize) {
                                }

                                @Override
                                public void onDownloadActive(long totalSize, long finishedSize) {
                                }

                                @Override
                                public void onDownloadFinish() {

                                }

                                @Override
                                public void onDownloadFail(int code, String msg) {

                                }

                                @Override
                                public void onInstall() {

                                }
                            });

                            // In bidding mode onAdDataLoaded is not sent; the bid result carries
                            // the ad wrapped in BiddingAdWrapper instead.
                            if (biddingMode) {
                                Log.d("fission", "Interstitial isCBidding true ");
                                if (mBiddingListener != null) {
                                    // The SDK eCPM is scaled by a per-unit factor and reported in
                                    // RMB cents; for example an eCPM of 120 with a factor of 1.0
                                    // bids 120.0 cents.
                                    double priceFen = fissionAd.getECpm() * PriceFactor.getFactor(unitId);
                                    BiddingAdWrapper biddingAd = new BiddingAdWrapper(fissionAd);
                                    Log.d("fission", "Interstitial onC2SBiddingResultWithCache");
                                    // The current time in milliseconds is passed as the bid's id
                                    // string, and no base ad object is given as the second
                                    // argument.
                                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(priceFen, "" + System.currentTimeMillis(), biddingAd, ATAdConst.CURRENCY.RMB_CENT), null);
                                }
                            } else {
                                Log.d("fission", "Interstitial isCBidding false");
                                if (mLoadListener != null) {
                                    Log.d("fission", "Interstitial onAdDataLoaded");
                                    mLoadListener.onAdDataLoaded();
                                }
                            }
                        } else {
                            Log.d("fission", "Interstitial notifyATLoadFail 111 ");
                            notifyATLoadFail("", "Fs: onLoad empty ad");
                        }
                    }

                    @Override
                    public void onMaterialCached() {
                        // Cache completion can arrive after onLoad and notifies onAdCacheLoaded in
                        // both bidding and plain modes.
                        Log.d("fission", "Interstitial onMaterialCached ");
                        materialCached = true;
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }

                    @Override
                    public void onMaterialCacheFailed(int code, String msg) {
                        Log.d("fission", "Interstitial onMaterialCacheFailed ");
                        // A failed cache resets readiness and reports the SDK code with the
                        // message appended to a fixed prefix.
                        materialCached = false;
                        notifyATLoadFail(String.valueOf(code), "FS: onRenderFail->" + msg);
                    }
                });
    }

    /**
     * Builds a request for one ad of slot type 3 with the stored context and unitId, and records
     * payload from serverExtra on the adapter as a side effect.
     */
    private FissionSlot getRequestParams(Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        if (serverExtra != null) {
            payload = ATInitMediation.getStringFromMap(serverExtra, "payload");
        }
        // 构建 FissionSlot
        return new FissionSlot.Builder()
                .setContext(context)                // 设置context
                .setRequestId("")
                .setSlotType(3)  // 插屏广告
                .setSlotId(unitId)                    // 广告位id
                .setCount(1)                       // 请求1条广告
                .build();
    }

    /**
     * The video callbacks fire only after show has registered this adapter through
     * setVideoListener.
     */
    @Override
    public void onVideoPlay() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdVideoStart();
        }
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoContinuePlay() {

    }

    @Override
    public void onVideoComplete() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdVideoEnd();
        }
    }

    @Override
    public void onVideoError(int errorCode, String errorMsg) {
        // A video error also removes the manager reference stored in show, as onClose does.
        FissionMediationManager.getInstance().clearIVReference();
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdVideoError(String.valueOf(errorCode), errorMsg);
        }
    }


    /**
     * Does nothing when no ad is loaded; with a null activity the ad is still registered with the
     * manager but not shown.
     */
    @Override
    public void show(Activity activity) {
        Log.d("fission", "Interstitial show");
        if (fissionAd != null) {
            fissionAd.setVideoListener(this);
            // The manager keeps the ad keyed by unitId until onClose or onVideoError clears it.
            FissionMediationManager.getInstance().putIVReference(unitId, fissionAd);
            Log.d("fission", "Interstitial show 11");
            if (activity != null) {
                Log.d("fission", "Interstitial show 22");
                fissionAd.showInterstitial(activity);
            } else {
                Log.d("fission", "Interstitial show 33");
            }
        }
    }

    /**
     * Sets biddingMode before delegating to the normal load so onLoad submits a bid; the listener
     * argument is not used and results go through mBiddingListener.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        Log.d("fission", "interstitial startBiddingRequest");
        biddingMode = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }
}

/*
 * Native adapter that loads fission feed or template ads under the mediation layer. It follows the
 * same path as the interstitial adapter: read ids, set the OAID on the shared
 * FissionMediationManager, initialize the SDK, then request ads through the SDK load manager.
 * getRequestParams runs before the request because it fills the video options and count that
 * onLoad later hands to each wrapper. The unit_type value picks FissionNativeFeedAd or
 * FissionExpressAd wrappers, and biddingMode, set by startBiddingRequest, decides whether the
 * result is a bid or a cache-loaded array.
 */
package com.engine.turbo.yj;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BiddingAdWrapper;
import unnamed.FissionExpressAd;
import unnamed.FissionMediationManager;
import unnamed.FissionNativeFeedAd;
import unnamed.PriceFactor;

public class YjNativeAdapter extends CustomNativeAdapter {
    public Context context;
    public String appId;
    public String unitId;
    public String unitType;
    public String payload;
    /**
     * Defaults to -1 when video_duration is not configured, and is passed unchanged to every
     * wrapper.
     */
    public int videoDuration;
    public int expressType;
    /**
     * Zero means one ad is requested.
     */
    public int requestCount;
    /**
     * Muted defaults to true and autoplay to false when the keys are absent.
     */
    public boolean videoMuted;
    public boolean videoAutoplay;
    /**
     * Set only by startBiddingRequest and never cleared here.
     */
    public boolean biddingMode;

    @Override
    public void destory() {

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
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        Log.d("fission", "native loadCustomNetworkAd");
        if (serverExtra != null) {
            appId = ATInitMediation.getStringFromMap(serverExtra, "app_id");
            unitId = ATInitMediation.getStringFromMap(serverExtra, "unit_id");
            unitType = ATInitMediation.getStringFromMap(serverExtra, "unit_type");
            expressType = ATInitMediation.getIntFromMap(serverExtra, "express_type");
            // A zero express_type is sent as 1; for example 0 becomes 1, while 2 passes through
            // unchanged.
            if (expressType == 0) {
                expressType = 1;
            }
        }
        Log.d("fission", "native mAppId:" + appId + " mUnitId:" + unitId + " mUnitType:" + unitType + "mExpressType:" + expressType);
        // Missing ids fail the load before the SDK is initialized or the context stored.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {
            notifyATLoadFail("", "FS appid or unitId is empty.");
            return;
        }
        this.context = context;
        String oaid = "";
        if (localExtra != null) {
            oaid = ATInitMediation.getStringFromMap(localExtra, "oa_id");
            Log.d("fission", "native oAId:" + oaid);
        }
        FissionMediationManager.getInstance().setOAId(oaid);
        // Ads are requested only after SDK init succeeds; an init failure forwards its message
        // with an empty code.
        FissionMediationManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadNativeAd(context, serverExtra, localExtra);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }
        });
    }

    public final void loadNativeAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        FissionSlot slot = getRequestParams(serverExtra, localExtra);

        FissionSdk.getLoadManager().loadNative(slot, new IFissionLoadManager.NativeLoadListener() {
            @Override
            public void onError(int code, String message) {
                notifyATLoadFail(String.valueOf(code), message);
                Log.d("fission", "load error onError code:" + code + " msg:" + message);
            }

            @Override
            public void onLoad(List fissionNativeList) {
                Log.d("fission", "native load success");
                // A null or empty list fails the load instead of reporting zero ads.
                if (fissionNativeList == null || fissionNativeList.isEmpty()) {
                    notifyATLoadFail("", "native Ad list is empty");
                    return;
                }

                Log.d("fission", "native list size = " + fissionNativeList.size());

                List<CustomNativeAd> fsAdsList = new ArrayList<>();
                CustomNativeAd fsNativeAd = null;
                // unitType "0" wraps each ad as a feed ad and "1" as a template ad; any other
                // value wraps none and fails the load.
                if (unitType.equals("0")) {
                    //信息流
                    for (IFissionNative nativeAd : (List<IFissionNative>) fissionNativeList) {
                        // Each wrapper gets the same mute, autoplay and duration settings read in
                        // getRequestParams.
                        fsNativeAd = new FissionNativeFeedAd(context, nativeAd, videoMuted, videoAutoplay, videoDuration);
                        fsAdsList.add(fsNativeAd);
                    }
                } else if (unitType.equals("1")) {
                    //模板
                    for (IFissionNative nativeAd : (List<IFissionNative>) fissionNativeList) {
                        fsNativeAd = new FissionExpressAd(context, nativeAd, videoMuted, videoAutoplay, videoDuration);
                        fsAdsList.add(fsNativeAd);
                    }
                }
                if (fsAdsList.isEmpty()) {
                    notifyATLoadFail("", "native unit_type " + unitType + " is unknown");
                    return;
                }
                final CustomNativeAd[] fsAds = fsAdsList.toArray(new CustomNativeAd[fsAdsList.size()]);
                if (biddingMode) {
                    Log.d("fission", "Native isCBidding true ");
                    if (mBiddingListener != null) {
                        // Only fsNativeAd, the last ad wrapped in the loop, is priced and bid; for
                        // example ads with eCPMs 100, 200 and 50 bid 50 times the unit factor, in
                        // RMB cents.
                        double ecpm = 0;
                        if (fsNativeAd instanceof FissionNativeFeedAd) {
                            FissionNativeFeedAd feedAd = (FissionNativeFeedAd) fsNativeAd;
                            ecpm = feedAd.nativeAd.getECpm();
                        } else if (fsNativeAd instanceof FissionExpressAd) {
                            FissionExpressAd templateAd = (FissionExpressAd) fsNativeAd;
                            ecpm = templateAd.nativeAd.getECpm();
                        }
                        double priceFen = ecpm * PriceFactor.getFactor(unitId);
                        BiddingAdWrapper biddingAd = new BiddingAdWrapper(fsNativeAd);
                        Log.d("fission", "Native onC2SBiddingResultWithCache");
                        // The same last ad is passed both inside the wrapper and as the base ad.
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(priceFen,
                                "" + System.currentTimeMillis(), biddingAd, ATAdConst.CURRENCY.RMB_CENT), fsNativeAd);
                    }
                } else {
                    // Outside bidding every wrapped ad is delivered at once as an array.
                    if (mLoadListener != null) {
                        Log.d("fission", "native onAdCacheLoaded");
                        mLoadListener.onAdCacheLoaded(fsAds);
                    }
                }
            }
        });
    }

    /**
     * Fills payload, requestCount and the video options from serverExtra before building the slot,
     * so these fields are current when onLoad wraps the ads. The slot uses type 1, the adjusted
     * expressType, and the stored context.
     */
    public FissionSlot getRequestParams(Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        payload = ATInitMediation.getStringFromMap(serverExtra, "payload");
        requestCount = ATInitMediation.getIntFromMap(serverExtra, "request_count");
        videoMuted = ATInitMediation.getBooleanFromMap(serverExtra, "video_muted", true);
        videoAutoplay = ATInitMediation.getBooleanFromMap(serverExtra, "video_autoplay", false);
        videoDuration = ATInitMediation.getIntFromMap(serverExtra, "video_duration", -1);

        // 构建 FissionSlot
        return new FissionSlot.Builder()
                .setContext(context)                // 设置context
                .setRequestId("")
                .setSlotType(1)  // 原生广告
                .setExpressType(expressType)
                .setSlotId(unitId)                    // 广告位id
                .setCount(requestCount != 0 ? requestCount : 1)                       // 未配置数量时请求1条
                .build();
    }

    /**
     * Sets context and biddingMode before the normal load so onLoad takes the bidding path; the
     * listener argument is unused and the result goes to mBiddingListener.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        Log.d("fission", "native startBiddingRequest");
        this.context = context;
        biddingMode = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }
}

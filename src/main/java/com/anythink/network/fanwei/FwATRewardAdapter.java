/*
 * Connects the ad SDK's rewarded video to the mediation framework's CustomRewardVideoAdapter.
 * loadCustomNetworkAd validates the unit id and initialises the SDK through FwATInitManager. Only
 * on successful init does it call startLoadAd, which builds an AdSlot and requests the ad. The
 * loaded ad is kept in rewardVideoAd and reported either as a bid price, when startBiddingRequest
 * has set biddingMode, or as a plain cache load. show attaches a listener that forwards playback,
 * click, close and reward events to mImpressionListener; reward callbacks also store the SDK's
 * Bundle where getNetworkInfoMap returns it.
 */
package com.anythink.network.fanwei;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.tk.adsdk.lib.PtgAdSdk;
import com.tk.adsdk.lib.interf.PtgRewardVideoAd;
import com.tk.adsdk.lib.model.AdError;
import com.tk.adsdk.lib.model.AdSlot;
import com.tk.adsdk.lib.provider.PtgAdNative;

import java.util.HashMap;
import java.util.Map;

/**
 * @description：激励视频广告网络模块
 */

public class FwATRewardAdapter extends CustomRewardVideoAdapter {

    public static final String TAG = "FwATRewardAdapter";

    /** 广告位id */
    private String placementId;

    /** 广告平台信息 */
    private Map<String, Object> networkInfoMap;

    /** 广告 */
    private PtgRewardVideoAd rewardVideoAd;

    /**
     * Set true by startBiddingRequest and never cleared in this class. Once an instance has bid,
     * every later load on it reports through the bidding listener instead of mLoadListener.
     */
    private boolean biddingMode = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // The unit_id from the server extras becomes the SDK slot id. An empty id or a null
        // context fails here, before any SDK init.
        placementId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        if (TextUtils.isEmpty(placementId) || context == null) {
            notifyATLoadFail("", "FanWei: unit_id or context is empty");
            return;
        }
        // The application context, not the caller's, is what both init and the later load receive.
        Context appContext = context.getApplicationContext();
        // Loading waits for init to finish. If init fails, its message is forwarded with an empty
        // error code and no load is attempted.
        FwATInitManager.getInstance().initSDK(appContext, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                startLoadAd(appContext, localExtras);
            }

            @Override
            public void onFail(String message) {
                notifyATLoadFail("", message);
            }
        });
    }

    private void startLoadAd(Context context, Map<String, Object> localExtras) {
        try {
            String rewardName = ATInitMediation.getStringFromMap(localExtras, "reward_name");
            // reward_amount falls back to -1 when the local extras do not supply it.
            int rewardAmount = ATInitMediation.getIntFromMap(localExtras, "reward_amount", -1);

            AdSlot adSlot = new AdSlot.Builder()
                    .setPtgSlotId(placementId)
                    .setRewardAmount(rewardAmount)
                    .setRewardName(rewardName)
                    .setUserID(mUserId)
                    .setMediaExtra(mUserData)
                    .build();
            PtgAdSdk.get().loadRewardVideoAd(context, adSlot, new PtgAdNative.RewardVideoAdListener() {
                @Override
                public void onError(AdError adError) {
                    if (adError != null) {
                        notifyATLoadFail(String.valueOf(adError.getErrorCode()), adError.getMessage());
                    } else {
                        notifyATLoadFail("", "onError adError is null");
                    }
                }

                @Override
                public void onRewardVideoAdLoad(PtgRewardVideoAd rewardVideoAd) {
                    if (rewardVideoAd != null) {
                        // Stored before the bidding and cache branches, so isAdReady and show can
                        // see the ad in either mode.
                        FwATRewardAdapter.this.rewardVideoAd = rewardVideoAd;
                        if (biddingMode) {
                            if (mBiddingListener != null) {
                                long price = rewardVideoAd.getEcpm();
                                // Only a positive eCPM counts as a bid. For example, 150 is
                                // reported as 150 RMB cents, with the current time in milliseconds
                                // as its string id and a FwATBiddingNotice wrapping the ad. A
                                // price of 0 is reported as the failure "error price: 0".
                                if (price > 0) {
                                    FwATBiddingNotice biddingNotice = new FwATBiddingNotice(rewardVideoAd);
                                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis() + "", biddingNotice, ATAdConst.CURRENCY.RMB_CENT), null);
                                } else {
                                    mBiddingListener.onC2SBidResult(ATBiddingResult.fail("error price: " + price));
                                }
                            }
                            // In bidding mode onAdCacheLoaded is never called, even when
                            // mBiddingListener is null.
                            return;
                        }
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    } else {
                        notifyATLoadFail("", "rewardVideoAd is null");
                    }
                }

                @Override
                public void onRewardVideoCached(PtgRewardVideoAd rewardVideoAd) {
                    // 视频缓存完成
                }
            });
        } catch (Throwable e) {
            notifyATLoadFail("", "FanWei startLoadAd exception:" + e.getMessage());
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        // The flag is set before loading so the load callback routes its result to the bidding
        // path. The method always returns true.
        biddingMode = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }

    @Override
    public boolean isAdReady() {
        // Ready only when an ad has loaded and the SDK itself reports it ready. After destory
        // clears the reference, this returns false.
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    @Override
    public void show(Activity activity) {
        try {
            // The interaction listener is attached just before showRewardVideoAd, so this
            // showing's events reach whichever mImpressionListener is current.
            if (null != rewardVideoAd && rewardVideoAd.isReady()) {
                rewardVideoAd.setRewardAdInteractionListener(new PtgRewardVideoAd.RewardAdInteractionListener() {
                    /**
                     * 用户关闭视频广告
                     */
                    @Override
                    public void onAdClose() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdClosed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, Bundle extraInfo) {
                        // The Bundle is stored before onReward or onRewardFailed fires, so code
                        // reading getNetworkInfoMap inside those callbacks already sees it.
                        storeRewardBundle(extraInfo);
                        if (mImpressionListener != null) {
                            // A false rewardVerify is reported as onRewardFailed rather than being
                            // dropped.
                            if (rewardVerify) {
                                mImpressionListener.onReward();
                            } else {
                                mImpressionListener.onRewardFailed();
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdShow() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayStart();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayClicked();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayEnd();
                        }
                    }

                    @Override
                    public void onVideoError(int code, String message) {
                        if (mImpressionListener != null) {
                            // The SDK's numeric code is turned into a string by concatenation, for
                            // example 5 becomes "5".
                            mImpressionListener.onRewardedVideoAdPlayFailed("" + code, message);
                        }
                    }

                    @Override
                    public void onRenderError(AdError adError) {
                        if (mImpressionListener != null) {
                            if (adError != null) {
                                mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(adError.getErrorCode()), adError.getMessage());
                            } else {
                                mImpressionListener.onRewardedVideoAdPlayFailed("", "onRenderError adError is null");
                            }
                        }
                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoProgressUpdate(long current, long duration) {

                    }
                });
                rewardVideoAd.showRewardVideoAd(activity);
            } else {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("", "mRewardVideoAd is null or is not ready");
                }
            }
        } catch (Throwable e) {
            // Any exception from setting the listener or showing is reported as a play failure
            // instead of escaping to the caller.
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("", "mRewardVideoAd show exception:" + e.getMessage());
            }
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Stays null until the first reward verification calls storeRewardBundle.
        return networkInfoMap;
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkName() {
        return FwATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkSDKVersion() {
        return FwATInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public int baseOnAdapterBridgeVersion() {
        return FwATInitManager.getInstance().getAdapterBridgeVersion();
    }

    @Override
    public void destory() {
        // Releases the SDK ad and clears the reference, so isAdReady returns false and show
        // reports "not ready" afterwards.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    /**
     * Lazily creates networkInfoMap and replaces its at_reward_info entry with a fresh map on each
     * call. That map holds fw_bundle only when the Bundle is non-null, so a null Bundle leaves an
     * empty map rather than the previous reward's data.
     */
    private void storeRewardBundle(Bundle bundle) {
        try {
            if (networkInfoMap == null) {
                networkInfoMap = new HashMap<>();
            }
            // 回传激励视频返回数据
            Map<String, Object> rewardInfoMap = new HashMap<>(4);
            if (bundle != null) {
                rewardInfoMap.put("fw_bundle", bundle);
            }
            networkInfoMap.put("at_reward_info", rewardInfoMap);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

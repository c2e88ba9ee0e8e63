/*
 * Connects a splash ad SDK (PtgAdSdk) to the mediation framework's CustomSplashAdapter.
 * loadCustomNetworkAd checks app_id and unit_id, initializes the SDK through FwATInitManager, and
 * then loadSplashAd builds a dp-sized AdSlot and requests the ad. The loaded PtgSplashAd is kept
 * in splashAd, which isAdReady, show and destory all read. startBiddingRequest sets isBidding
 * before loading, so the load callback sends the price to the bidding listener instead of
 * signalling a cache load. show attaches the interaction listener, which maps skip, time-over and
 * dismiss events to mDismissType codes.
 */
package com.anythink.network.fanwei;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.tk.adsdk.lib.PtgAdSdk;
import com.tk.adsdk.lib.interf.PtgSplashAd;
import com.tk.adsdk.lib.model.AdError;
import com.tk.adsdk.lib.model.AdSlot;
import com.tk.adsdk.lib.model.PtgAdLoadType;
import com.tk.adsdk.lib.provider.PtgAdNative;

import java.util.Map;

public class FwATSplashAdapter extends CustomSplashAdapter {

    private final String tag = getClass().getSimpleName();
    private PtgSplashAd splashAd;
    /**
     * Stays empty until isParamsValid fills it from serverExtra "unit_id". It is then used as the
     * slot id and returned by getNetworkPlacementId.
     */
    private String unitId = "";

    /**
     * Set only by startBiddingRequest and never reset, so every later load on this instance takes
     * the bidding branch in onSplashAdLoad.
     */
    boolean isBidding = false;

    PtgAdLoadType adLoadType = PtgAdLoadType.LOAD;

    /**
     * Divides by density and treats a zero or negative density as 1, then rounds half up. For
     * example, 1080 px at density 2.75 gives 392.7 + 0.5, which truncates to 393 dp.
     */
    private static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / (density <= 0 ? 1 : density) + 0.5f);
    }

    private void loadSplashAd(Context context, Map<String, Object> extra) {

        try {
            int expectedAdWidth = 0;
            int expectedAdHeight = 0;
            // Each dimension is parsed on its own, so a missing, null or non-numeric value leaves
            // only that one at 0. For example, "720" at density 2.0 becomes 360 dp.
            try {
                if (extra.containsKey("key_width")) {
                    expectedAdWidth = pxToDp(context, Integer.parseInt(extra.get("key_width").toString()));
                }
            } catch (Throwable ignored) {

            }
            try {
                if (extra.containsKey("key_height")) {
                    expectedAdHeight = pxToDp(context, Integer.parseInt(extra.get("key_height").toString()));
                }
            } catch (Throwable ignored) {

            }

            // fall back to the screen size when no valid size was passed
            if (expectedAdWidth <= 0) {
                expectedAdWidth = pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
            }

            if (expectedAdHeight <= 0) {
                expectedAdHeight = pxToDp(context, context.getResources().getDisplayMetrics().heightPixels);
            }

            // The slot uses unitId, which isParamsValid sets, so this method only works after
            // loadCustomNetworkAd has validated the parameters.
            AdSlot splashSlot = new AdSlot.Builder()
                    .setPtgSlotId(this.unitId)
                    .setAdLoadType(adLoadType)
                    .setExpressViewAcceptedDpSize(expectedAdWidth, expectedAdHeight)
                    .build();

            // Exceptions thrown synchronously by the SDK call are caught below and reported as a
            // load failure with the exception message.
            PtgAdSdk.get().loadSplashAd(context, splashSlot, new PtgAdNative.SplashAdListener() {

                @Override
                public void onError(AdError adError) {
                    String errMsg = "onError adError is null";
                    if (adError != null) {
                        // The SDK's numeric error code is passed on as a string. A null error is
                        // reported with an empty code instead.
                        notifyATLoadFail(String.valueOf(adError.getErrorCode()), adError.getMessage());
                    } else {
                        notifyATLoadFail("", errMsg);
                    }
                }

                @Override
                public void onSplashAdLoad(PtgSplashAd ptgSplashAd) {
                    if (ptgSplashAd != null) {
                        // The ad is stored before branching, so isAdReady, show and the bidding
                        // notice can all reach it later.
                        splashAd = ptgSplashAd;
                        if (isBidding) {
                            if (mBiddingListener != null) {
                                long ecpm = splashAd.getEcpm();

                                // A non-positive eCPM is reported as a failed bid. Otherwise the
                                // price is bid in RMB cents, with the current time in milliseconds
                                // as the token and a FwATBiddingNotice that wraps the ad.
                                if (ecpm <= 0) {
                                    mBiddingListener.onC2SBidResult(ATBiddingResult.fail("error price: " + ecpm));
                                } else {
                                    FwATBiddingNotice biddingNotice = new FwATBiddingNotice(splashAd);
                                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(
                                            ecpm, System.currentTimeMillis() + "", biddingNotice, ATAdConst.CURRENCY.RMB_CENT), null
                                    );
                                }
                            }

                        } else {
                            // In the non-bidding path, only the load listener hears about success,
                            // and only if one is set.
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }
                    } else {
                        notifyATLoadFail("", "mSplashAd is null");
                    }
                }

                @Override
                public void onTimeout() {
                    notifyATLoadFail("", "onTimeout");
                }
            });
        } catch (Throwable e) {
            notifyATLoadFail("", e.getMessage());
        }
    }

    @Override
    public int baseOnAdapterBridgeVersion() {
        return FwATInitManager.getInstance().getAdapterBridgeVersion();
    }

    @Override
    public void destory() {
        // Clears splashAd after destroying it, so isAdReady returns false afterwards. Any
        // exception from the SDK is swallowed.
        try {
            if (splashAd != null) {
                splashAd.destroy();
                splashAd = null;
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public String getNetworkName() {
        return FwATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return FwATInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // Both checks are needed: the ad must have loaded and the SDK must still report it as
        // ready.
        return splashAd != null && splashAd.isReady();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        if (!isParamsValid(serverExtra, localExtra)) {
            notifyATLoadFail("", "app_id or slot_id is empty!");
            return;
        }

        // Loading uses the application context, while initSDK receives the context as it was
        // passed in.
        Context realContext = context.getApplicationContext();
        FwATInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }

            @Override
            public void onSuccess() {
                loadSplashAd(realContext, localExtra);
            }
        });

    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        try {
            // The interaction listener is attached before showAd, so events raised while showing
            // are delivered.
            if (splashAd != null && splashAd.isReady()) {
                splashAd.setSplashInteractionListener(new PtgSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Dismiss codes set in this listener: 1 for onDismiss, 2 for a skip, 3 for
                        // time over. notifyShowFail uses 99.
                        mDismissType = 2;
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        mDismissType = 3;
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onDismiss(int id) {
                        mDismissType = 1;
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onRenderError(AdError adError) {
                        // The message becomes "code:message" when an error object exists. Either
                        // way the show fails and the splash is dismissed.
                        String errorMessage = "onError adError is null";
                        if (adError != null) {
                            errorMessage = adError.getErrorCode() + ":" + adError.getMessage();
                            notifyShowFail(errorMessage);
                        } else {
                            notifyShowFail(errorMessage);
                        }
                    }

                    @Override
                    public void onRenderSuccess() {

                    }
                });
                // The SDK takes the container first and the activity second.
                splashAd.showAd(container, activity);
            } else {
                notifyShowFail("mSplashAd is null or is not ready");
            }
        } catch (Throwable e) {
            notifyShowFail(e.getMessage());
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra,
                                       Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // The flag must be set before loading so onSplashAdLoad takes the bidding branch. The
        // listener argument is not stored here; the result goes to mBiddingListener
        // asynchronously. Returning true means the request was started.
        this.isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    private void notifyShowFail(String failMessage) {
        // Sets the code to 99 before notifying. If a listener exists, it reports error code 4006
        // and then a dismiss, so the framework can close the splash.
        mDismissType = 99;
        CustomSplashEventListener listener = mImpressionListener;
        if (listener != null) {
            listener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", failMessage));
            mImpressionListener.onSplashAdDismiss();
        }
    }

    private boolean isParamsValid(Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        String appId = ATInitMediation.getStringFromMap(serverExtra, "app_id");
        // Assigns unitId as a side effect even when validation fails. Both ids must be non-empty
        // for loading to proceed.
        unitId = ATInitMediation.getStringFromMap(serverExtra, "unit_id");
        return !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(unitId);
    }
}

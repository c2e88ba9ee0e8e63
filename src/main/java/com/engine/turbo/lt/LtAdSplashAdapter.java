/*
 * Connects an LT SDK splash slot to the mediation splash base class. Both load entry points read
 * "slot_id" and run the shared LtInitManager initialisation. They then request an ad sized to the
 * full screen using the framework's fetch timeout, keeping the application context, the slot and
 * the loaded LTSplashAd in fields. show places the ad into the caller's container from a task
 * posted to that container. Every failure while showing is reported as a "4006" show failure
 * followed by a dismiss, with mDismissType set to 99.
 */
package com.engine.turbo.lt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.ltmb.ltsdk.core.LTAdSdk;
import com.ltmb.ltsdk.core.load.slot.LTAdSlot;
import com.ltmb.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.ltmb.ltsdk.core.load.splash.LTSplashAd;

import java.util.Map;

import unnamed.LtInitManager;

public class LtAdSplashAdapter extends CustomSplashAdapter {

    public String slotId;
    public LTSplashAd splashAd;
    public Context context;
    public LTAdSlot adSlot;

    /**
     * A missing or empty "slot_id" fails with an empty error code, unlike the "0" used for the
     * other load failures in this class.
     */
    private void initSdkAndLoad(final Context context, Map serverExtras, boolean isBidding) {

        slotId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");

        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("", "LTMB adId is empty.");
            return;
        }
        // loadSplashAd receives the application context rather than the one passed in, so the
        // context field, and the screen size read from it, come from the application.
        final Context appContext = context.getApplicationContext();
        LtInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadSplashAd(appContext, isBidding);

            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("0", msg);
            }
        });


    }


    private void loadSplashAd(Context context, boolean isBidding) {
        // The field must be set first, because getWidth and getHeight read it while the slot is
        // built.
        this.context = context;

        // The slot asks for the full display size in pixels, for example 1080 by 2340 on such a
        // screen, and passes mFetchAdTimeout as the SDK load timeout.
        adSlot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setRequestAdSize(getWidth(), getHeight())
                .setTimeout(mFetchAdTimeout)
                .build();

        LTAdSdk.getInstance().getLTAdSplashLoader(adSlot, new LTAdSplashLoadListener() {
            @Override
            public void onAdLoadSuccess(LTSplashAd ltSplash) {

                splashAd = ltSplash;
                // Bidding loads report the ad's trans id, a price of 0 and the network info map;
                // plain loads report success with no arguments.
                if (isBidding) {

                    notifyATLoadSuccess(ltSplash.getTransId(), 0, getNetworkInfoMap());
                } else {
                    notifyATLoadSuccess();
                }

            }

            @Override
            public void onAdLoadFailure(int errorCode, String errorMsg, String traceId) {


                notifyATLoadFail("0", errorMsg);


            }
        });
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        initSdkAndLoad(context, serverExtras,true);
        return true;
    }

    /**
     * Reads the context field, so it only works once loadSplashAd has stored it.
     */
    public int getHeight() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        initSdkAndLoad(context, serverExtras,false);
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    /**
     * 获取屏幕宽度
     */
    public int getWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    @Override
    public boolean isAdReady() {


        // A missing ad is not ready. A loaded one must be neither destroyed nor expired, and the
        // SDK must report it ready.
        if (splashAd == null) {
            return false;
        }
        return splashAd.isDestroy() == false && !splashAd.isExpired() && splashAd.isReady();
    }

    @Override
    public void show(final Activity activity, final ViewGroup container) {
        if (container == null) {
            if (mImpressionListener != null) {
                // mDismissType is set to 99 before the listener callbacks, so the dismiss that
                // follows the show failure carries it.
                mDismissType = 99;
                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "Container is null"));
                mImpressionListener.onSplashAdDismiss();
            }
        } else {
            // The ad is checked for readiness before anything is posted; an ad that is not ready
            // gets the fail-then-dismiss pair at once.
            if (splashAd != null && splashAd.isReady()) {
                // Posting to the container runs the show from the container's message queue, on
                // the UI thread, after any work already queued there.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A FrameLayout container is cleared and used directly. Any other
                            // ViewGroup is cleared and given a new full-size FrameLayout child
                            // that holds the ad.
                            if (container instanceof FrameLayout) {
                                container.removeAllViews();
                                splashAd.showAd(container);
                            } else {
                                FrameLayout layout = new FrameLayout(activity);
                                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                container.removeAllViews();
                                container.addView(layout, params);
                                splashAd.showAd(layout);
                            }
                        } catch (Throwable throwable) {
                            // A throw while attaching or showing becomes the same "4006" failure
                            // and dismiss pair.
                            if (LtAdSplashAdapter.this.mImpressionListener != null) {
                                mDismissType = 99;
                                LtAdSplashAdapter.this.mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "LTMB Splash show with exception"));
                                LtAdSplashAdapter.this.mImpressionListener.onSplashAdDismiss();
                            }
                        }
                    }
                });
            } else {
                if (mImpressionListener != null) {
                    mDismissType = 99;
                    mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "LTMB Splash is not ready"));
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        }


    }

    @Override
    public String getNetworkSDKVersion() {

        return LtInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return LtInitManager.getInstance().getNetworkName();
    }

    @Override
    public void destory() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public ATInitMediation getMediationInitManager() {
        return LtInitManager.getInstance();
    }

}

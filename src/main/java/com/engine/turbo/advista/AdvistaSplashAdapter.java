/*
 * Connects an Advista splash ad to the AnyThink custom splash adapter contract, using the same
 * load path as the rewarded adapter: parse the extras, check them, initialize the SDK once through
 * the shared flag, and then load on the UI thread. Here, unlike the rewarded adapter, load success
 * is decided in onAdLoaded. It sets adReady and reports either a bid result or a cache-loaded
 * event, while onResourceReady does nothing. show renders the stored ad into the caller's
 * ViewGroup. Close and skip both report a dismiss.
 */
package com.engine.turbo.advista;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.jiaads.advista.mob.ad.TemplateAd;
import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.sdk.AdLoadParams;
import com.jiaads.advista.sdk.AdvistaSdk;

import java.util.Map;

import unnamed.AdvistaAdWrapper;
import unnamed.AdvistaSdkInitializer;

/**
 * Fields are filled by parsing and by onAdLoaded, then read by isAdReady and show.
 */
public class AdvistaSplashAdapter extends CustomSplashAdapter implements AdListener {

    public String appId;
    public String slotId;
    public boolean isBidding;
    /**
     * Cleared at every parse and set only when onAdLoaded receives a non-null ad; isAdReady
     * returns it without asking the SDK.
     */
    public boolean adReady;

    public TemplateAd templateAd;

    {
        isBidding = false;
    }

    private void parseServerParams(Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        appId = ATInitMediation.getStringFromMap(serviceExtras, "app_id");
        slotId = ATInitMediation.getStringFromMap(serviceExtras, "slot_id");
        // Resetting here means a repeat load on the same instance starts out not ready, even
        // though templateAd still holds the earlier ad.
        adReady = false;
    }

    @Override
    public void destory() {

    }

    public final void loadAd(Activity activity, AdLoadParams adLoadParams) {
        AdvistaSdk.getInstance().loadSplashAd(activity, adLoadParams,this);
    }

    /**
     * Unlike the rewarded load, no extra info is passed.
     */
    public final void loadAdOnUiThread(Activity activity) {
        AdLoadParams adLoadParams = new AdLoadParams
                .Builder()
                .setSposId(slotId) //广告id
                .setMute(true) //开屏广告是否静音播放
                .build();
        activity.runOnUiThread(() -> loadAd(activity, adLoadParams));
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdvistaSdk.geVersion();
    }

    @Override
    public boolean isAdReady() {
        return adReady;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        parseServerParams(serviceExtras, localExtras);
        // Bad ids fail the load before any SDK call.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(slotId)) {
            Log.e("Advista", "Advista appId or unitId is empty.");
            notifyATLoadFail("", "Advista appId or unitId is empty.");
            return;
        }
        // An Activity is needed for runOnUiThread and for the SDK splash load.
        if (!(context instanceof Activity)) {
            Log.e("Advista", "SplashAd loadCustomNetworkAd: context must be instanceof Activity");
            String error = "Advista SplashAd loadCustomNetworkAd: context must be instanceof Activity.";
            notifyATLoadFail("", error);
            return;
        }
        Context reqContext = context.getApplicationContext();
        // The static flag is shared with the rewarded adapter, so an earlier initialization by
        // either adapter skips initSDK here.
        if (!AdvistaSdkInitializer.isInitialized) {
            AdvistaSdkInitializer.getInstance()
                    .initSDK(reqContext, serviceExtras, new MediationInitCallback() {
                        @Override
                        public void onSuccess() {
                            loadAdOnUiThread((Activity) context);
                        }

                        @Override
                        public void onFail(String msg) {
                            Log.e("Advista", "onInitFailed: errorMsg = " + msg);
                            // Goes to the load listener, or to the bidding listener of a bid.
                            notifyATLoadFail("", "AdvistaSdk initError : " + msg);
                        }
                    });
        } else {
            loadAdOnUiThread((Activity) context);
        }
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        if (activity == null) {
            Log.e("Advista", "SplashAd showError : activity is null");
            return;
        }
        if (viewGroup == null) {
            Log.e("Advista", "SplashAd showError : viewGroup is null");
            return;
        }
        if (templateAd == null) {
            Log.e("Advista", "SplashAd showError : splashAd is null");
            return;
        }
        templateAd.getAdControllerProxy().showAd(viewGroup);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        // Set before loading so that onAdLoaded sends a bid result instead of a cache event; the
        // outcome arrives later, so this always returns true.
        isBidding = true;
        loadCustomNetworkAd(context, serviceExtras, localExtras);
        return true;
    }

    @Override
    public void onAdClicked() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public void onAdExposure() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShow();
        }
    }

    @Override
    public void onAdExposureFailed(int errorCode, String message) {

    }

    @Override
    public void onAdLoaded(TemplateAd advistaAd) {
        // Assigned before the null check, so a null delivery also clears any earlier ad.
        this.templateAd = advistaAd;
        if (advistaAd == null ) {
            // A null ad is reported as a load error with code "0", or as a failed bid in bidding mode.
            notifyATLoadFail("0", "Advista no Ad");
        } else {
            adReady = true;
            if (isBidding) {
                // With no bidding listener, a bidding load leaves adReady true but reports
                // nothing.
                if (mBiddingListener != null) {
                    double ecpm = advistaAd.getAdControllerProxy().getECPM();
                    AdvistaAdWrapper adAdapterWrapper = new AdvistaAdWrapper(templateAd);
                    mBiddingListener.onC2SBidResult(ATBiddingResult.success(ecpm, templateAd.getAdControllerProxy().getRequestId(), adAdapterWrapper, ATAdConst.CURRENCY.RMB_CENT));
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }
        }
    }

    @Override
    public void onAdSkipped() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public void onLoadError(int statusCode, String message) {
        // The numeric status is turned into a string for the AnyThink error code.
        Log.e("Advista", "SplashAd onLoadError: errorCode : " + statusCode + " errorMsg : " + message);
        notifyATLoadFail(statusCode + "", message);
    }

    @Override
    public void onResourceReady() {

    }

    @Override
    public void onShowError(int errorCode, String message) {
        // A show error reaches mImpressionListener as a show failure with the SDK's code.
        Log.e("Advista", "SplashAd onShowError: errorCode : " + errorCode + " errorMsg : " + message);
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", String.valueOf(errorCode), message));
        }
    }

}

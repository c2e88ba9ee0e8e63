/*
 * Bridges the Advista interstitial SDK into a mediation framework's custom interstitial adapter. A
 * load reads the app and slot ids from the server map and initializes the SDK once through a
 * shared initializer. It then requests the ad on the UI thread, with this object as the SDK's
 * listener. The SDK callbacks store the loaded TemplateAd, mark it ready, and pass load, show,
 * click and close events to the framework's listeners. In bidding mode, readiness is reported as a
 * bid carrying the ad's eCPM instead.
 */
package com.engine.turbo.advista;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.jiaads.advista.mob.ad.TemplateAd;
import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.sdk.AdLoadParams;
import com.jiaads.advista.sdk.AdvistaSdk;

import java.util.Map;

import unnamed.AdvistaAdWrapper;
import unnamed.AdvistaSdkInitializer;

/**
 * Acts as its own SDK listener, so the AdListener callbacks below run on this instance and share
 * its fields with the load path.
 */
public class AdvistaInterstitialAdapter extends CustomInterstitialAdapter implements AdListener {
    public String appId;
    public String slotId;
    /**
     * Set by onAdLoaded and read by show and by the bid report in onResourceReady; it stays null
     * until the SDK delivers an ad.
     */
    public TemplateAd templateAd;
    /**
     * Becomes true only in onResourceReady; nothing in this class sets it back to false.
     */
    public boolean adReady;
    /**
     * Set by startBiddingRequest before loading; it switches onResourceReady from a cache-loaded
     * event to a bid result.
     */
    public boolean biddingRequested = false;

    /**
     * Both ids come from the server map; an absent or empty value fails the TextUtils check in
     * loadCustomNetworkAd, which stops the load.
     */
    private void readParams(Map serverExtra, Map localExtra) {
        appId = ATInitMediation.getStringFromMap(serverExtra, "app_id");
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
    }

    @Override
    public void destory() {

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

    @SuppressLint("LongLogTag")
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        readParams(serverExtra, localExtra);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(slotId)) {
            Log.e("Advista", "Advista appId or unitId is empty");
            notifyATLoadFail("", "Advista appId or unitId is empty");
            return;
        }
        // The SDK load call and runOnUiThread both take an Activity, so any other context fails
        // the load here.
        if (!(context instanceof Activity)) {
            Log.e("Advista", "InterstitialAd loadCustomNetworkAd: context must be instanceof Activity");
            notifyATLoadFail("", "Advista InterstitialAd loadCustomNetworkAd: context must be instanceof Activity.");
            return;
        }
        Context applicationContext = context.getApplicationContext();
        // Initialize the SDK first if it has not been initialized yet
        if (!AdvistaSdkInitializer.isInitialized) {
            // The shared initializer gets the application context and the server map. The ad
            // request waits for onSuccess, and an init failure is reported as a load error with an
            // empty code.
            AdvistaSdkInitializer.getInstance().initSDK(applicationContext, serverExtra, new MediationInitCallback() {
                @Override
                public void onFail(String msg) {
                    Log.e("Advista", "onInitFailed: errorMsg = " + msg);
                    notifyATLoadFail("", "AdvistaSdk initError : " + msg);
                }

                @Override
                public void onSuccess() {
                    loadOnUiThread(((Activity) context));
                }
            });
            return;
        }
        loadOnUiThread(((Activity) context));
    }

    /**
     * Builds muted load parameters keyed by the slot id and posts the SDK request to the
     * Activity's UI thread, whichever thread reached this point.
     */
    public final void loadOnUiThread(Activity activity) {
        AdLoadParams adLoadParams = new AdLoadParams.Builder().setSposId(slotId).setMute(true).build();
        activity.runOnUiThread(() -> loadInterstitial(activity, adLoadParams));
    }

    public final void loadInterstitial(Activity context, AdLoadParams adLoadParams) {
     AdvistaSdk.getInstance().loadInterstitialAd(context, adLoadParams, AdvistaInterstitialAdapter.this);
    }

    @Override
    public void show(Activity activity) {
        if (activity == null) {
            Log.e("Advista", "InterstitialAd showError : activity is null");
            return;
        }
        if (templateAd == null) {
            Log.e("Advista", "InterstitialAd showError : popupAd is null");
            return;
        }
        // A destroyed Activity gets no show call and no error callback.
        if (!activity.isDestroyed()) {
            templateAd.getAdControllerProxy().showAd();
        }
    }

    @Override
    public void onAdClicked() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdClicked();
        }
    }

    /**
     * A skipped interstitial is reported to the framework as a close, the same event that
     * onAdClosed sends.
     */
    @Override
    public void onAdSkipped() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdClose();
        }
    }

    @Override
    public void onAdLoaded(TemplateAd templateAd) {
        this.templateAd = templateAd;
    }

    @Override
    public void onAdExposureFailed(int code, String msg) {

    }

    @Override
    public void onAdExposure() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdShow();
        }
    }

    @Override
    public void onAdClosed() {
        if (mImpressListener != null) {
            mImpressListener.onInterstitialAdClose();
        }
    }

    /**
     * The SDK's int error code is turned into a string for the framework, e.g. code 204 becomes
     * "204".
     */
    @Override
    public void onLoadError(int errorCode, String errorMsg) {
        notifyATLoadFail("" + errorCode, errorMsg);
    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {

    }

    /**
     * For a bid, the result carries the ad's eCPM in RMB cents, the SDK request id and a wrapper
     * around the TemplateAd. If onAdLoaded has not stored an ad, or no bidding listener is set,
     * nothing is reported.
     */
    @Override
    public void onResourceReady() {
        this.adReady = true;
        // In bidding mode the eCPM is reported instead of the cache-loaded callback
        if(biddingRequested) {
            if (mBiddingListener != null) {
                if(templateAd != null){
                    final double ecpm = templateAd.getAdControllerProxy().getECPM();
                    final AdvistaAdWrapper wrapper = new AdvistaAdWrapper(templateAd);
                    mBiddingListener.onC2SBidResult(ATBiddingResult.success(ecpm, templateAd.getAdControllerProxy().getRequestId(), wrapper, ATAdConst.CURRENCY.RMB_CENT));
                }
            }
            return;
        }
        if (mLoadListener != null) {
            mLoadListener.onAdCacheLoaded();
        }
    }

    /**
     * Sets the flag before reusing the normal load path, so it is already true when
     * onResourceReady fires.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        this.biddingRequested = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }
}

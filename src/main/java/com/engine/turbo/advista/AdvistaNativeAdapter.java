/*
 * Bridges the Advista native SDK into a mediation framework's custom native adapter, with a
 * template flow and a self-render flow chosen by the server's unit_type. A load stores the context
 * and reads the ids and pixel sizes, converting the sizes to dp. It then initializes the SDK once
 * through a shared initializer and starts the chosen flow on the UI thread. Each flow builds its
 * own anonymous listener, which stores the loaded TemplateAd in the shared field and passes events
 * to the framework. In bidding mode, readiness is reported as a bid result with the eCPM instead
 * of a cache-loaded event.
 */
package com.engine.turbo.advista;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.jiaads.advista.mob.ad.TemplateAd;
import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.ad.self.NativeAdListener;
import com.jiaads.advista.sdk.AdLoadParams;
import com.jiaads.advista.sdk.AdvistaSdk;

import java.util.Map;

import unnamed.AdvistaAdWrapper;
import unnamed.AdvistaSdkInitializer;

public class AdvistaNativeAdapter extends CustomNativeAdapter {
    /**
     * Written by whichever flow's listener receives onAdLoaded; it is read for the bid report and
     * released in destory.
     */
    public TemplateAd templateAd;
    public String appId;
    public String slotId;
    /**
     * Selects the flow in loadAd: 1 is self-render, while 0 and any other value use the template
     * flow.
     */
    public int unitType;
    /**
     * Width and height in dp, converted from the pixel values in localExtra; non-positive defaults
     * pass through unchanged.
     */
    public int adWidth;
    public int adHeight;
    /**
     * Stored before readParams runs, because pxToDp reads the display density from it.
     */
    public Context context;
    public boolean biddingRequested = false;

    private void readParams(Map serverExtra, Map localExtra) {
        appId = ATInitMediation.getStringFromMap(serverExtra, "app_id");
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        unitType = ATInitMediation.getIntFromMap(serverExtra, "unit_type");
        // Width defaults to -1 and height to -2 when the keys are absent; pxToDp returns both
        // unchanged because they are not positive.
        adWidth = pxToDp(ATInitMediation.getIntFromMap(localExtra, "key_width", -1));
        adHeight = pxToDp(ATInitMediation.getIntFromMap(localExtra, "key_height", -2));
        Log.e("Advista", "initRequestParams: mAppId = " + appId+ " mUnitId = "+ slotId + " mUnitType = "+ unitType+ " mAdWidth = "+ adWidth+ " mAdHeight = " + adHeight);
    }

    @Override
    public void destory() {
        // Releases the SDK ad only if one was loaded; the field keeps its reference afterwards.
        if(templateAd!=null){
            templateAd.getAdControllerProxy().destroyAd();
        }
    }

    /**
     * Divides pixels by the display density and rounds to the nearest int. For example, 1080 px at
     * density 3.0 gives 360 dp, and 500 px at 2.75 gives 182 (181.8 rounded). Zero and negative
     * values skip the division.
     */
    public final int pxToDp(int px) {
        if (px <= 0) {
            return px;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(px / scale);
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
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // A null context returns without notifying any listener.
        if(context == null){
            return;
        }
        // Must come before readParams, whose pxToDp call uses this field.
        this.context = context;
        readParams(serverExtra, localExtra);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(slotId)) {
            Log.e("Advista", "Advista appId or unitId is empty.");
            notifyATLoadFail("", "Advista appId or unitId is empty.");
            return;
        }
        // Both flows post their request with runOnUiThread on an Activity, so a non-Activity
        // context is reported as a load failure.
        if (!(context instanceof Activity)) {
            Log.e("Advista", "NativeAd loadCustomNetworkAd: context must be instanceof Activity");
            notifyATLoadFail("", "NativeAd loadCustomNetworkAd: context must be instanceof Activity");
            return;
        }
        Context applicationContext = context.getApplicationContext();
        // Initialize the SDK first if it has not been initialized yet
        if (!AdvistaSdkInitializer.isInitialized) {
            // An init failure is passed on as a load error with an empty code; on success, the
            // flow chosen by unitType starts.
            AdvistaSdkInitializer.getInstance().initSDK(applicationContext, serverExtra, new MediationInitCallback() {
                @Override
                public void onFail(String msg) {
                    Log.e("Advista", "onInitFailed: errorMsg = " + msg);
                    notifyATLoadFail("", "AdvistaSdk initError : " + msg);
                }

                @Override
                public void onSuccess() {
                    loadAd(((Activity) context));
                }
            });
            return;
        }
        loadAd(((Activity) context));
    }

    /**
     * Sets the flag before loading, so whichever listener the chosen flow creates reports a bid
     * result instead of a cache-loaded event.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        this.biddingRequested = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    public final void loadAd(Activity context) {
        switch (unitType) {
            case 0:
                loadNativeFlow(context);
                break;
            case 1:
                loadSelfRenderFlow(context);
                break;
            default:
                loadNativeFlow(context);
                break;
        }
    }

    public final void loadNativeFlow(Activity context) {
        // This listener writes the loaded ad into the outer templateAd field, which
        // onResourceReady then reads. A bid is sent only if onAdLoaded ran first.
        AdListener listener = new AdListener() {
            @Override
            public void onResourceReady() {
                // In bidding mode the result carries the eCPM in RMB cents, the SDK request id and
                // a wrapper around the ad. With no stored ad or no bidding listener, the callback
                // ends without reporting anything.
                if(biddingRequested) {
                    if(templateAd != null){
                        if (mBiddingListener != null) {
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

            @Override
            public void onLoadError(final int code, final String msg) {
                notifyATLoadFail("" + code, msg);
            }

            @Override
            public void onAdLoaded(final TemplateAd ad) {
                AdvistaNativeAdapter.this.templateAd = ad;
            }

            @Override
            public void onShowError(final int code, final String msg) {

            }

            @Override
            public void onAdClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onNativeAdClicked(AdvistaNativeAdapter.this);
                }
            }

            @Override
            public void onAdExposureFailed(final int code, final String msg) {

            }

            @Override
            public void onAdExposure() {
                if (mImpressListener != null) {
                    mImpressListener.onNativeAdShow(AdvistaNativeAdapter.this);
                }
            }

            @Override
            public void onAdSkipped() {

            }

            // A close from the SDK is reported to the framework as a dislike event rather than a
            // close.
            @Override
            public void onAdClosed() {
                if (mImpressListener != null) {
                    mImpressListener.onNativeAdDislikeClick(AdvistaNativeAdapter.this);
                }
            }
        };
        // Posts the load to the Activity's UI thread whichever thread reached this point,
        // including the SDK init callback.
        context.runOnUiThread(()-> loadNativeAd(context, listener));
    }

    public final void loadNativeAd(Activity context, AdListener listener) {
        // The template flow passes the dp sizes from readParams, so the SDK gets -1 or -2
        // unchanged when no size was given in localExtra.
        AdLoadParams adLoadParams = new AdLoadParams.Builder().setSposId(slotId).setWidth(adWidth).setHeight(adHeight).setMute(true).build();
        AdvistaSdk.getInstance().loadNativeAd(context, adLoadParams, listener);
    }

    public final void loadSelfRenderFlow(Activity context) {
        // Handles each event the same way as the template listener; only the listener type and the
        // load call differ.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onResourceReady() {
                if(biddingRequested) {
                    if(templateAd != null){
                        if (mBiddingListener != null) {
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

            @Override
            public void onLoadError(final int code, final String msg) {
                notifyATLoadFail("" + code, msg);
            }

            @Override
            public void onAdLoaded(final TemplateAd ad) {
                AdvistaNativeAdapter.this.templateAd = ad;
            }

            @Override
            public void onShowError(final int code, final String msg) {

            }

            @Override
            public void onAdClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onNativeAdClicked(AdvistaNativeAdapter.this);
                }
            }

            @Override
            public void onAdExposureFailed(final int code, final String msg) {

            }

            @Override
            public void onAdExposure() {
                if (mImpressListener != null) {
                    mImpressListener.onNativeAdShow(AdvistaNativeAdapter.this);
                }
            }

            @Override
            public void onAdSkipped() {

            }

            @Override
            public void onAdClosed() {
                if (mImpressListener != null) {
                    mImpressListener.onNativeAdDislikeClick(AdvistaNativeAdapter.this);
                }
            }
        };
        // As in the template flow, the request is posted to the UI thread so it also runs
        // correctly when reached from the init callback.
        context.runOnUiThread(()->loadSelfRenderAd(context, nativeAdListener));
    }

    public final void loadSelfRenderAd(Activity context, NativeAdListener nativeAdListener) {
        // Self-render parameters carry only the slot id and the mute flag; the width and height
        // read in readParams are not sent here.
        AdLoadParams params = new AdLoadParams.Builder()
                .setSposId(slotId)
                .setMute(true)
                .build();

        AdvistaSdk.getInstance().loadSelfRenderNativeAd(
                context,
                params,
                nativeAdListener
        );
    }
}

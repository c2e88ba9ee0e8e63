/*
 * Requests one native ad from the ad SDK and reports the outcome through the AdListener given at
 * construction. loadAd reads an optional width and height from localExtra, scales both with
 * pxToDp, and builds an AdSlot that also carries the selfRender flag. The SDK callback wraps the
 * returned ad as FwATFeedAd when the ad reports itself self-rendered, otherwise as FwATExpressAd,
 * and passes it with its eCPM to onNativeAdLoadSuccess. Every failure, including an exception
 * while setting up the request, ends in onNativeAdFailToLoad. Each listener call is skipped when
 * the listener is null.
 */
package com.anythink.network.fanwei;

import android.content.Context;

import com.tk.adsdk.lib.PtgAdSdk;
import com.tk.adsdk.lib.interf.PtgNativeExpressAd;
import com.tk.adsdk.lib.model.AdError;
import com.tk.adsdk.lib.model.AdSlot;
import com.tk.adsdk.lib.provider.PtgAdNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FwATNativeExpressAd extends FwATNativeAd {

    private final String tag = FwATNativeExpressAd.class.getSimpleName();
    private final AdListener listener;
    boolean cacheEnabled;
    /**
     * 是否自渲染
     */
    private final boolean selfRender;

    public FwATNativeExpressAd(boolean selfRender, boolean cacheEnabled, AdListener listener){
        this.listener = listener;
        this.cacheEnabled = cacheEnabled;
        this.selfRender = selfRender;
    }

    /**
     * 广告加载接口
     */
    @Override
    public void loadAd(final Context context, String placementId, Map<String, Object> serviceExtras, Map<String, Object> localExtra) {
        try {
            // The default width is the screen's pixel width divided by density. For example, 1080
            // px at density 3.0 gives 360. A key_width entry replaces it.
            int metricWidth = pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
            try {
                // A missing key, a null value or text that Integer.parseInt rejects keeps the
                // default, because the Throwable is swallowed rather than aborting the load.
                if (localExtra.containsKey("key_width")) {
                    Object widthValue = localExtra.get("key_width");
                    if (widthValue != null) {
                        String viewWidth = widthValue.toString();
                        metricWidth = pxToDp(context, Integer.parseInt(viewWidth));
                    }
                }
            } catch (Throwable ignored) {}

            // Height stays 0 unless key_height parses, and that 0 is passed to the slot unchanged.
            int metricHeight = 0;
            try {
                if (localExtra.containsKey("key_height")) {
                    Object heightValue = localExtra.get("key_height");
                    if (heightValue != null) {
                        String viewHeight = heightValue.toString();
                        metricHeight = pxToDp(context, Integer.parseInt(viewHeight));
                    }
                }
            } catch (Throwable ignored) {}

            AdSlot adSlot = new AdSlot.Builder()
                    .setPtgSlotId(placementId)
                    .setExpressViewAcceptedDpSize(metricWidth, metricHeight)
                    .setSelfRender(selfRender)
                    .build();
            PtgAdSdk.get().loadNativeExpressAd(context, adSlot, new PtgAdNative.NativeExpressAdListener() {
                @Override
                public void onError(AdError adError) {
                    if (listener != null) {
                        if (adError != null) {
                            listener.onNativeAdFailToLoad(String.valueOf(adError.getErrorCode()), adError.getMessage());
                        } else {
                            listener.onNativeAdFailToLoad("", "onError adError is null");
                        }
                    }
                }
                @Override
                public void onNativeExpressAdLoad(PtgNativeExpressAd ad) {
                    if (ad == null) {
                        if (listener != null) {
                            listener.onNativeAdFailToLoad("", "onAdLoaded view is null");
                        }
                        return;
                    }
                    List result = new ArrayList<>();
                    Object wrapper;
                    // The wrapper follows what the returned ad reports, not the selfRender value
                    // that was requested.
                    if (ad.isSelfRender()) {
                        wrapper = new FwATFeedAd(ad);
                    } else {
                        wrapper = new FwATExpressAd(ad);
                    }
                    result.add(wrapper);
                    long price = ad.getEcpm();
                    if (listener != null) {
                        // The list always holds exactly one wrapper, and the price is the SDK's
                        // eCPM passed through as a long.
                        listener.onNativeAdLoadSuccess(result, ad, price);
                    }
                }
            });
        } catch (Throwable e){
            if (listener != null) {
                listener.onNativeAdFailToLoad("", "loadAd with exception:" + e.getMessage());
            }
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * 尺寸转换
     */
    private static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1;
        }
        return (int) (px / scale + 0.5f);
    }
}

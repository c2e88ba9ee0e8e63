/*
 * Stand-in for the Fanwei ad SDK's load listeners, one per ad format.
 */
package com.tk.adsdk.lib.provider;

import com.tk.adsdk.lib.interf.PtgNativeExpressAd;
import com.tk.adsdk.lib.interf.PtgRewardVideoAd;
import com.tk.adsdk.lib.interf.PtgSplashAd;
import com.tk.adsdk.lib.model.AdError;

public interface PtgAdNative {

    interface SplashAdListener {
        void onError(AdError adError);

        void onSplashAdLoad(PtgSplashAd splashAd);

        void onTimeout();
    }

    interface RewardVideoAdListener {
        void onError(AdError adError);

        void onRewardVideoAdLoad(PtgRewardVideoAd rewardVideoAd);

        void onRewardVideoCached(PtgRewardVideoAd rewardVideoAd);
    }

    interface NativeExpressAdListener {
        void onError(AdError adError);

        void onNativeExpressAdLoad(PtgNativeExpressAd ad);
    }
}

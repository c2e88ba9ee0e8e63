/*
 * Stand-in for the KS ad SDK's load manager. A load for a scene with a pos id fills with one ad at the
 * eCPM set on KsAdSDK (an empty list when the run turned fill off); a scene without a pos id (0) gets
 * the listener's onError.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public static final int ERROR_NO_POS_ID = 40003;

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (scene.posId <= 0) {
            listener.onError(ERROR_NO_POS_ID, "pos id is empty");
            return;
        }
        List<KsInterstitialAd> ads = new ArrayList<>();
        if (KsAdSDK.fill) {
            ads.add(new KsInterstitialAd(KsAdSDK.ecpm));
        }
        listener.onInterstitialAdLoad(ads);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (scene.posId <= 0) {
            listener.onError(ERROR_NO_POS_ID, "pos id is empty");
            return;
        }
        List<KsRewardVideoAd> ads = new ArrayList<>();
        if (KsAdSDK.fill) {
            ads.add(new KsRewardVideoAd(KsAdSDK.ecpm));
        }
        listener.onRewardVideoAdLoad(ads);
    }
}

/*
 * Stand-in for the Fission ad SDK's load manager and its load listeners.
 */
package com.zm.fissionsdk.api.interfaces;

import com.zm.fissionsdk.api.FissionSlot;

import java.util.List;

public interface IFissionLoadManager {
    void loadInterstitial(FissionSlot slot, InterstitialLoadListener listener);

    void loadNative(FissionSlot slot, NativeLoadListener listener);

    void loadRewardVideo(FissionSlot slot, RewardVideoLoadListener listener);

    void loadSplash(FissionSlot slot, AsyncSplashLoadListener listener);

    interface LoadListener {
        void onError(int code, String message);

        void onLoad(List list);
    }

    interface CachingLoadListener extends LoadListener {
        void onMaterialCached();

        void onMaterialCacheFailed(int code, String msg);
    }

    interface NativeLoadListener extends LoadListener {
    }

    interface InterstitialLoadListener extends CachingLoadListener {
    }

    interface RewardVideoLoadListener extends CachingLoadListener {
    }

    interface AsyncSplashLoadListener extends CachingLoadListener {
    }
}

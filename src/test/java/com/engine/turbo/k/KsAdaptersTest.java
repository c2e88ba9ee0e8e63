/*
 * Runs the KS interstitial and reward adapters through MediationHost, with KsAdSDK statics
 * controlling eCPM and fill. The tests cover loads and shows, and client-side bids in RMB cents
 * with a null notice. They also cover load failures for a missing or zero unit id and for no fill,
 * the one-time SDK start in KAdSdkManager, and user actions and play errors forwarded from the SDK
 * listeners.
 */
package com.engine.turbo.k;

import static org.junit.Assert.assertEquals;

import com.anythink.core.api.ATBaseAdAdapter;
import com.kwad.sdk.api.KsAdSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import mediation.MediationHost;

@RunWith(RobolectricTestRunner.class)
public class KsAdaptersTest {
    private static final Map<String, Object> IDS = MediationHost.extras("app_id=1,unit_id=7");
    private final MediationHost host = new MediationHost(false);

    /**
     * Fill is a static shared by all tests, so it is restored after each one.
     */
    @After
    public void refill() {
        KsAdSDK.fill = true;
    }

    @Test
    public void interstitialLoadsThenShows() {
        // Null local extras must be accepted.
        assertEquals(List.of("onAdCacheLoaded:0"), host.load(new KAdInterstitialAdapter(), IDS, null));
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "onInterstitialAdShow", "onInterstitialAdVideoStart",
                "onInterstitialAdVideoEnd", "onInterstitialAdClose"), host.show());
    }

    @Test
    public void rewardBidsItsEcpmThenShowsAndRewards() {
        KsAdSDK.ecpm = 1500;
        assertEquals(List.of("onC2SBiddingResultWithCache:1500.0:RMB_CENT:null"), host.bid(new KAdRewardAdapter(), IDS, null));
        // Clears the bid event so only the show sequence is compared.
        host.events.clear();
        assertEquals(List.of("isAdReady:true", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd", "onReward",
                "onRewardedVideoAdClosed"), host.show());
    }

    @Test
    public void interstitialBidsItsEcpm() {
        KsAdSDK.ecpm = 80;
        assertEquals(List.of("onC2SBiddingResultWithCache:80.0:RMB_CENT:null"), host.bid(new KAdInterstitialAdapter(), IDS, null));
    }

    @Test
    public void loadsFailOnMissingIdsSdkErrorAndNoFill() throws Exception {
        for (String kind : List.of("Interstitial:插屏", "Reward:激励")) {
            // Each adapter is created by class name; the part after the colon is the word the
            // adapter puts into its no-cached-ad message.
            ATBaseAdAdapter adapter = MediationHost.create("com.engine.turbo.k.KAd" + kind.split(":")[0] + "Adapter");
            host.events.clear();
            host.load(adapter, MediationHost.extras("app_id=1"), null);
            // Unit id 0 reaches the SDK, which rejects it with 40003.
            host.load(adapter, MediationHost.extras("app_id=1,unit_id=0"), null);
            KsAdSDK.fill = false;
            // No fill fails the load, so the show that follows records not ready, then a load
            // error rather than a show failure.
            host.load(adapter, IDS, null);
            host.show();
            KsAdSDK.fill = true;
            assertEquals(List.of("onAdLoadError:65331:应用id或广告位id为空，请检查聚合后台下发配置!",
                    "onAdLoadError:40003:pos id is empty", "onAdLoadError::无广告返回", "isAdReady:false",
                    "onAdLoadError::暂无可用" + kind.split(":")[1] + "广告，请等待缓存加载或者重新刷新"), host.events);
        }
    }

    @Test
    public void sdkStartsOnceWithAnAppId() {
        // Cleared so the first load has to start the SDK.
        KAdSdkManager.instance = null;
        KAdRewardAdapter adapter = new KAdRewardAdapter();
        Map<String, Object> noApp = MediationHost.extras("app_id=,unit_id=7");
        host.load(adapter, noApp, null);
        host.load(adapter, IDS, null);
        // Once the SDK has started, an empty app id no longer fails the load.
        host.load(adapter, noApp, null);
        assertEquals(List.of("onAdLoadError::KS SDK init failed: app_id is empty", "onAdCacheLoaded:0", "onAdCacheLoaded:0"),
                host.events);
    }

    @Test
    public void showsForwardUserActionsAndPlayErrors() {
        KAdInterstitialAdapter interstitial = new KAdInterstitialAdapter();
        host.load(interstitial, IDS, null);
        host.show();
        // Listener callbacks are fired directly after the show; play error code 3 is passed on
        // with the adapter's message, and the extra code 4 is dropped.
        interstitial.interstitialAd.listener.onAdClicked();
        interstitial.interstitialAd.listener.onVideoPlayError(3, 4);
        assertEquals(List.of("onInterstitialAdClicked", "onInterstitialAdVideoError:3:插屏广告播放出错"),
                host.events.subList(6, 8));
        KAdRewardAdapter reward = new KAdRewardAdapter();
        host.events.clear();
        host.load(reward, IDS, null);
        host.show();
        reward.rewardVideoAd.listener.onAdClicked();
        // A skip-to-end after the close records no event.
        reward.rewardVideoAd.listener.onVideoSkipToEnd(5);
        reward.rewardVideoAd.listener.onVideoPlayError(3, 4);
        reward.destory();
        // A show after destroy reports the no-cached-ad load error.
        reward.internalShow(host.activity, host);
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd",
                "onReward", "onRewardedVideoAdClosed", "onRewardedVideoAdPlayClicked",
                "onRewardedVideoAdPlayFailed:3:激励视频广告播放出错", "onAdLoadError::暂无可用激励广告，请等待缓存加载或者重新刷新"),
                host.events);
    }
}

/*
 * Runs the four Advista adapters (interstitial, native, splash and rewarded video) through
 * MediationHost with fixed app and slot ids. Loads must succeed once the shared
 * AdvistaSdkInitializer is up, and shows must forward each adapter's own callback sequence.
 * Client-side bids must report the SDK eCPM with an AdvistaAdWrapper, and a lost bid must release
 * the ad. Missing ids, SDK load and show errors, non-activity contexts, clicks and skips must
 * reach the host as the matching events.
 */
package com.engine.turbo.advista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATBaseAdAdapter;
import com.jiaads.advista.sdk.AdvistaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import mediation.MediationHost;
import unnamed.AdvistaSdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class AdvistaAdaptersTest {
    private static final Map<String, Object> IDS = MediationHost.extras("app_id=a1,slot_id=s1");
    private final MediationHost host = new MediationHost(false);

    /**
     * Returns every event after the cache-loaded one, so callers compare only the show sequence.
     */
    private List<String> loadAndShow(ATBaseAdAdapter adapter) {
        assertEquals(List.of("onAdCacheLoaded:0"), host.load(adapter, IDS, Map.of()));
        return host.show().subList(1, host.events.size());
    }

    @Test
    public void interstitialLoadsOnceInitialisedAndShows() {
        assertEquals(List.of("isAdReady:true", "onInterstitialAdShow", "onInterstitialAdClose"),
                loadAndShow(new AdvistaInterstitialAdapter()));
        assertTrue(AdvistaSdkInitializer.isInitialized);
    }

    @Test
    public void nativeLoadsAndForwardsItsEvents() {
        AdvistaNativeAdapter adapter = new AdvistaNativeAdapter();
        // Native records nothing through host.show; its events appear only after the template ad
        // is shown in the container.
        assertEquals(List.of(), loadAndShow(adapter));
        adapter.templateAd.getAdControllerProxy().showAd(host.container);
        assertEquals(List.of("onAdCacheLoaded:0", "onNativeAdShow", "onNativeAdDislikeClick"), host.settle());
    }

    @Test
    public void rewardedVideoShowsAndRewards() {
        AdvistaRewardedVideoAdapter adapter = new AdvistaRewardedVideoAdapter();
        assertEquals(List.of("isAdReady:true", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd", "onReward",
                "onRewardedVideoAdClosed"), loadAndShow(adapter));
        // The network info map must expose the ad's request id under gdt_trans_id.
        assertEquals(adapter.templateAd.getAdControllerProxy().getRequestId(), adapter.getNetworkInfoMap().get("gdt_trans_id"));
    }

    @Test
    public void splashShowsThenDismisses() {
        assertEquals(List.of("isAdReady:true", "onSplashAdShow", "onSplashAdDismiss:0"), loadAndShow(new AdvistaSplashAdapter()));
    }

    @Test
    public void bidsReportTheEcpmWithAWrapperAndALostBidReleasesTheAd() {
        AdvistaSdk.ecpm = 150;
        MediationHost bidder = null;
        // Each adapter gets a fresh host; only the last one, rewarded video, is shown afterwards.
        for (ATBaseAdAdapter adapter : List.of(new AdvistaInterstitialAdapter(), new AdvistaNativeAdapter(),
                new AdvistaSplashAdapter(), new AdvistaRewardedVideoAdapter())) {
            bidder = new MediationHost(false);
            assertEquals(List.of("onC2SBidResult:150.0:RMB_CENT:AdvistaAdWrapper"),
                    bidder.bid(adapter, MediationHost.extras("app_id=a1,slot_id=s1,unit_type=1"), Map.of()));
            // The loss must release the ad: the later show records only the ready check, giving
            // two events in all with the bid result.
            bidder.bidResult.biddingNotice.notifyBidLoss("1", 200);
        }
        // The eCPM is static, so it is reset before the show check.
        AdvistaSdk.ecpm = 0;
        assertEquals("isAdReady:false", bidder.show().get(1));
        assertEquals(2, bidder.events.size());
    }

    @Test
    public void missingIdsAndSdkErrorsFailTheLoad() {
        for (ATBaseAdAdapter adapter : List.of(new AdvistaInterstitialAdapter(), new AdvistaNativeAdapter(),
                new AdvistaSplashAdapter(), new AdvistaRewardedVideoAdapter())) {
            List<String> events = new MediationHost(false).load(adapter, MediationHost.extras("app_id=a1"), Map.of());
            assertEquals(1, events.size());
            // startsWith lets any detail after the shared message pass.
            assertTrue(events.get(0), events.get(0).startsWith("onAdLoadError::Advista appId or unitId is empty"));
        }
        AdvistaSplashAdapter splash = new AdvistaSplashAdapter();
        host.load(splash, IDS, Map.of());
        // Callbacks are driven directly after a successful load; the SDK's code and message pass
        // through unchanged.
        splash.onLoadError(204, "no fill");
        // A null loaded ad is reported as code 0 with the adapter's no-ad message.
        splash.onAdLoaded(null);
        AdvistaRewardedVideoAdapter rewarded = new AdvistaRewardedVideoAdapter();
        host.load(rewarded, IDS, Map.of());
        rewarded.onLoadError(500, "timeout");
        assertEquals(List.of("onAdCacheLoaded:0", "onAdLoadError:204:no fill", "onAdLoadError:0:Advista no Ad",
                "onAdCacheLoaded:0", "onAdLoadError:500:timeout"), host.settle());
    }

    @Test
    public void bidLoadErrorsNonActivityLoadsAndShowErrorsReachTheHost() {
        AdvistaSplashAdapter splash = new AdvistaSplashAdapter();
        host.bid(splash, IDS, Map.of());
        splash.onLoadError(204, "no fill");
        host.show();
        host.show(); // shown once already: the SDK reports a show error
        // An application context is refused because the interstitial load needs an Activity.
        new AdvistaInterstitialAdapter().internalLoad(RuntimeEnvironment.getApplication(), IDS, Map.of(), host);
        // A bid whose load fails reports fail with the SDK message. The splash still shows once,
        // and the second show fails with 4006 wrapping the SDK's 2001 error.
        assertEquals(List.of("onC2SBidResult:fail:no fill", "isAdReady:true", "onSplashAdShow", "onSplashAdDismiss:0",
                "isAdReady:true", "onSplashAdShowFail:4006:2001:ad not ready",
                "onAdLoadError::Advista InterstitialAd loadCustomNetworkAd: context must be instanceof Activity."),
                host.settle().subList(1, host.events.size()));
    }

    @Test
    public void clicksAndSkipsReachTheHost() {
        AdvistaInterstitialAdapter interstitial = new AdvistaInterstitialAdapter();
        host.load(interstitial, IDS, Map.of());
        host.show();
        interstitial.onAdClicked();
        // The interstitial skip closes it, while the splash skip dismisses with type 0.
        interstitial.onAdSkipped();
        AdvistaSplashAdapter splash = new AdvistaSplashAdapter();
        host.load(splash, IDS, Map.of());
        host.show();
        splash.onAdClicked();
        splash.onAdSkipped();
        List<String> events = host.settle();
        // The offsets step past the load and show events recorded before each pair of direct
        // callbacks.
        assertEquals(List.of("onInterstitialAdClicked", "onInterstitialAdClose"), events.subList(4, 6));
        assertEquals(List.of("onSplashAdClicked", "onSplashAdDismiss:0"), events.subList(10, 12));
    }
}

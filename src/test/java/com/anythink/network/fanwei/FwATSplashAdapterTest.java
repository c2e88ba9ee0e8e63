/*
 * Exercises FwATSplashAdapter through MediationHost, with PtgAdSdk statics controlling eCPM, load
 * latency and scripted user actions. The tests cover load, show and destroy, and client-side bids
 * in RMB cents. They also cover load failures from missing ids, an SDK error and a timeout, click
 * forwarding, and the dismiss type passed for each closing action. Show failures must be reported
 * with code 4006, followed by a dismiss of type 99.
 */
package com.anythink.network.fanwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tk.adsdk.lib.PtgAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import mediation.MediationHost;

@RunWith(RobolectricTestRunner.class)
public class FwATSplashAdapterTest {
    private final Map<String, Object> ids = MediationHost.extras("app_id=a1,unit_id=u1");
    private final MediationHost host = new MediationHost(false);
    private final FwATSplashAdapter adapter = new FwATSplashAdapter();

    @Before
    public void setUp() {
        PtgAdSdk.ecpm = 150;
        PtgAdSdk.latencyMs = 0;
        PtgAdSdk.userActions = "";
    }

    @Test
    public void loadsShowsUntilTimeOverAndDestroys() {
        assertEquals(List.of("onAdCacheLoaded:0"), host.load(adapter, ids, Map.of()));
        // With no user actions the splash runs its full time and dismisses with type 3.
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "onSplashAdShow", "onSplashAdDismiss:3"), host.show());
        host.load(adapter, ids, Map.of());
        adapter.destory();
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void bidsItsEcpmInCentsOrFailsForNoPrice() {
        assertEquals(List.of("onC2SBiddingResultWithCache:150.0:RMB_CENT:FwATBiddingNotice"),
                host.bid(adapter, ids, Map.of()));
        PtgAdSdk.ecpm = 0;
        // Zero is rejected like a negative price.
        assertEquals("onC2SBidResult:fail:error price: 0", host.bid(new FwATSplashAdapter(), ids, Map.of()).get(1));
    }

    @Test
    public void missingIdsSdkErrorAndTimeoutFailTheLoad() {
        host.load(adapter, MediationHost.extras("app_id=a1"), Map.of());
        // A whitespace unit id reaches the SDK, which fails with 40002 instead of the adapter's
        // missing-id message.
        host.load(adapter, Map.of("app_id", "a1", "unit_id", " "), Map.of());
        // A latency of 5000 ms outlasts the load wait and is reported as onTimeout.
        PtgAdSdk.latencyMs = 5000;
        assertEquals(List.of("onAdLoadError::app_id or slot_id is empty!", "onAdLoadError:40002:slot id is empty",
                "onAdLoadError::onTimeout"), host.load(adapter, ids, Map.of()));
    }

    @Test
    public void forwardsClicksAndSetsTheDismissTypeOfSkipAndDismiss() {
        PtgAdSdk.userActions = "click,skip";
        host.load(adapter, ids, Map.of());
        // subList skips the cache-loaded and ready events; a skip gives dismiss type 2.
        assertEquals(List.of("onSplashAdShow", "onSplashAdClicked", "onSplashAdDismiss:2"), host.show().subList(2, 5));
        PtgAdSdk.userActions = "close";
        host.load(adapter, ids, Map.of());
        // Events accumulate across loads, so the second show's dismiss sits at index 8; close
        // gives type 1.
        assertEquals("onSplashAdDismiss:1", host.show().get(8));
    }

    @Test
    public void renderErrorOrNoAdFailsTheShowWith4006() {
        host.load(adapter, ids, Map.of());
        // A null container fails the show with 4006, carrying the SDK's 40003 error, then
        // dismisses with 99.
        adapter.internalShow(host.activity, null, host);
        adapter.destory();
        adapter.internalShow(host.activity, host.container, host);
        assertEquals(List.of("onAdCacheLoaded:0", "onSplashAdShowFail:4006::40003:container or activity is null",
                "onSplashAdDismiss:99", "onSplashAdShowFail:4006::mSplashAd is null or is not ready",
                "onSplashAdDismiss:99"), host.settle());
    }
}

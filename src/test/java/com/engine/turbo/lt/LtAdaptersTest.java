/*
 * Drives the LT banner, interstitial, reward video and splash adapters through MediationHost and
 * compares the exact callback strings each one records. The SDK is steered through static fields:
 * LTAdSdk.fill decides whether a load fills, LTAdSdk.lastSlot exposes the last slot built, and
 * LtInitManager.instance holds the init state. These fields outlive a test, so fill is restored
 * after each test and the init test clears the instance first.
 */
package com.engine.turbo.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.core.api.ATBaseAdAdapter;
import com.ltmb.ltsdk.core.LTAdSdk;
import com.ltmb.ltsdk.core.load.banner.LTBannerAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import mediation.MediationHost;
import unnamed.LtInitManager;

@RunWith(RobolectricTestRunner.class)
public class LtAdaptersTest {
    /**
     * Parses to app_id "1" and slot_id "9", enough for every LT adapter to load.
     */
    private static final Map<String, Object> IDS = MediationHost.extras("app_id=1,slot_id=9");
    private final MediationHost host = new MediationHost(false);

    /**
     * loadsFailWithoutSlotIdOrFill turns fill off; if that test stops before turning it back on,
     * this reset keeps later tests from seeing no-fill.
     */
    @After
    public void refill() {
        LTAdSdk.fill = true;
    }

    @Test
    public void bannerLoadsWrapsItsAdAndReleasesIt() {
        LtAdBannerAdapter adapter = new LtAdBannerAdapter();
        host.load(adapter, IDS, null);
        // Banner show records the view's simple class name, so this checks both the cached load
        // with zero native ads and the wrapper type returned.
        assertEquals(List.of("onAdCacheLoaded:0", "getBannerView:BannerAdKeView"), host.show());
        assertEquals(1, ((ViewGroup) host.container.getChildAt(0)).getChildCount());
        LTBannerAd ad = adapter.bannerAd;
        // destory must destroy the SDK ad captured above and also drop the adapter's view.
        adapter.destory();
        assertTrue(ad.isDestroy());
        assertNull(adapter.getBannerView());
    }

    @Test
    public void interstitialBidsItsTransIdThenShows() {
        LtAdInterstitialAdapter adapter = new LtAdInterstitialAdapter();
        // The bid answers price 0.0 in RMB_CENT with no bidding notice, which recBid writes as
        // null.
        assertEquals(List.of("onC2SBidResult:0.0:RMB_CENT:null"), host.bid(adapter, IDS, null));
        assertEquals(adapter.interstitialAd.getTransId(), host.bidResult.token);
        host.show();
        // The click goes straight through the SDK ad's listener after the show, so it lands after
        // the close.
        adapter.interstitialAd.listener.onAdClick();
        assertEquals(List.of("onC2SBidResult:0.0:RMB_CENT:null", "isAdReady:true", "onInterstitialAdShow",
                "onInterstitialAdClose", "onInterstitialAdClicked"), host.events);
    }

    @Test
    public void rewardVideoLoadsAndShowsOnce() {
        LtAdRewardVideoAdapter adapter = new LtAdRewardVideoAdapter();
        host.load(adapter, IDS, MediationHost.extras("user_id=42"));
        host.show();
        // The second show finds the ad used: isAdReady is false and play fails with the not-ready
        // message.
        host.show();
        // After destory the adapter holds no ad, which changes the failure to the null-ad message.
        adapter.destory();
        host.show();
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "isAdReady:false",
                "onRewardedVideoAdPlayFailed:0:LT ad is not ready", "isAdReady:false",
                "onRewardedVideoAdPlayFailed:0:reward video ad = null"), host.events);
    }

    @Test
    public void splashLoadsAndShowsInTheContainer() {
        host.load(new LtAdSplashAdapter(), IDS, null);
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true"), host.show());
        assertEquals(1, host.container.getChildCount());
    }

    @Test
    public void loadsFailWithoutSlotIdOrFill() throws Exception {
        // Expected error per format when slot_id is missing; the splash error has an empty code,
        // so its text starts with a colon.
        Map<String, String> noSlot = Map.of("Banner", "0:LiteMob ad_id is null", "Interstitial", "0:LiteMob ad_id is null",
                "RewardVideo", "0:LTMB adId is empty.", "Splash", ":LTMB adId is empty.");
        for (Map.Entry<String, String> e : noSlot.entrySet()) {
            ATBaseAdAdapter adapter = MediationHost.create("com.engine.turbo.lt.LtAd" + e.getKey() + "Adapter");
            // Cleared so each pass compares only its own two loads.
            host.events.clear();
            host.load(adapter, MediationHost.extras("app_id=1"), null);
            // With fill off, a load that has both ids fails with no fill; the flag goes back on
            // before the next pass.
            LTAdSdk.fill = false;
            host.load(adapter, IDS, null);
            LTAdSdk.fill = true;
            assertEquals(List.of("onAdLoadError:" + e.getValue(), "onAdLoadError:0:no fill"), host.events);
        }
    }

    @Test
    public void sdkStartsOnceWithAnAppId() {
        // Clearing the static instance makes the first load below the first init.
        LtInitManager.instance = null;
        LtAdInterstitialAdapter adapter = new LtAdInterstitialAdapter();
        Map<String, Object> noApp = MediationHost.extras("slot_id=9");
        // Without app_id the first load fails at init; the second starts the SDK; the third lacks
        // app_id again yet loads, so app_id matters only until the SDK has started.
        host.load(adapter, noApp, null);
        host.load(adapter, IDS, null);
        host.load(adapter, noApp, null);
        assertEquals(List.of("onAdLoadError:0:LTMB init failed: app_id is empty", "onAdCacheLoaded:0", "onAdCacheLoaded:0"),
                host.events);
    }

    @Test
    public void showFailuresAreReported() {
        LtAdInterstitialAdapter interstitial = new LtAdInterstitialAdapter();
        interstitial.internalShow(host.activity, host);
        LtAdSplashAdapter splash = new LtAdSplashAdapter();
        host.bid(splash, IDS, null);
        // A null container fails with 4006 and then dismisses with type 99.
        splash.internalShow(host.activity, null, host);
        LinearLayout other = new LinearLayout(host.activity);
        host.container.addView(other);
        // This show succeeds with no event, uses up the splash and puts a FrameLayout into the
        // other layout, as the last assertion checks.
        splash.internalShow(host.activity, other, host);
        // internalShow was called directly, so posted main-thread work must be run here.
        host.settle();
        host.show();
        host.load(interstitial, IDS, null);
        // Finishing the activity makes the ready interstitial fail its show with the
        // invalid-activity message.
        host.activity.finish();
        host.show();
        assertEquals(List.of("onInterstitialAdVideoError:0:广告为空", "onC2SBidResult:0.0:RMB_CENT:null",
                "onSplashAdShowFail:4006::Container is null", "onSplashAdDismiss:99", "isAdReady:false",
                "onSplashAdShowFail:4006::LTMB Splash is not ready", "onSplashAdDismiss:99", "onAdCacheLoaded:0",
                "isAdReady:true", "onInterstitialAdVideoError:0:Activity is invalid"), host.events);
        assertEquals(1, ((FrameLayout) other.getChildAt(0)).getChildCount());
    }

    @Test
    public void rewardSlotTakesUserIdAndExtras() {
        // user_id is an Integer; the slot gets it as the string "42" and keeps only the remaining
        // local extras in ext.
        host.load(new LtAdRewardVideoAdapter(), IDS, Map.of("user_id", 42, "scene", "home"));
        assertEquals("42", LTAdSdk.lastSlot.userId);
        assertEquals(Map.of("scene", "home"), LTAdSdk.lastSlot.ext);
    }
}

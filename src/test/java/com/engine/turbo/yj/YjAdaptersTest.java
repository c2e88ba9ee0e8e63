/*
 * Runs the Yj adapters, which wrap the Fission SDK, through MediationHost and compares the
 * recorded callbacks. FissionSdk.ecpm sets the price the SDK reports and FissionSdk.click() clicks
 * the ad currently shown, so click checks read only the events added after a known count. A bid
 * price is ecpm times the system property price_factor.<unit_id>, with a factor of 1 when that
 * property is absent; each pricing test sets the property for its own unit id.
 */
package com.engine.turbo.yj;

import static mediation.MediationHost.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATBaseAdAdapter;
import com.zm.fissionsdk.api.FissionSdk;

import mediation.MediationHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.FissionExpressAd;
import unnamed.FissionNativeFeedAd;

@RunWith(RobolectricTestRunner.class)
public class YjAdaptersTest {
    private final MediationHost host = new MediationHost(false);

    /**
     * Live view of the events from index from onward, used to skip what a load and show already
     * produced.
     */
    private List<String> tail(int from) {
        return host.events.subList(from, host.events.size());
    }

    @Test
    public void bannerRecordsSlotAndFailsEmptySlotBidOnBothListeners() {
        YjBannerAdapter banner = new YjBannerAdapter();
        // Banner load records nothing: it only keeps the slot id and the context checked below.
        assertEquals(List.of(), host.load(banner, extras("slot_id=s1"), null));
        assertEquals("s1", banner.getNetworkPlacementId());
        assertEquals(host.activity, banner.context);
        // The call returns true at once; the empty slot_id failure then reaches both listeners,
        // load error first, and needs a settle to show up.
        assertTrue(banner.startBiddingRequest(host.activity, extras(""), null, host));
        assertEquals(List.of("onAdLoadError::slot_id is empty!", "onC2SBidResult:fail:slot_id is empty!"), host.settle());
        // With a slot but no banner ad, the bid fails; tail(2) skips the two failure events above.
        host.bid(banner, extras("slot_id=s1"), null);
        assertEquals("onC2SBidResult:fail:Fs banner has no ad to bid", tail(2).get(0));
    }

    @Test
    public void interstitialLoadsShowsAndRaisesDownloadConfirmOnClick() {
        host.load(new YjInterstitialAdapter(), extras("app_id=a,unit_id=i1"), extras("oa_id=o"));
        assertEquals(List.of("onAdDataLoaded", "onAdCacheLoaded:0", "isAdReady:true", "onInterstitialAdShow",
                "onInterstitialAdClose"), host.show());
        // Clicking the shown interstitial also raises a download confirm; tail(5) skips the five
        // load and show events.
        FissionSdk.click();
        assertEquals(List.of("onInterstitialAdClicked", "onDownloadConfirm"), tail(5));
        FissionSdk.ecpm = 120;
        host.bid(new YjInterstitialAdapter(), extras("app_id=a,unit_id=i9"), null); // no price_factor.i9: factor 1
        // 120 × factor 1 = 120.
        assertEquals(120.0, host.bidResult.price, 0);
    }

    @Test
    public void nativeLoadsFeedAdsThatReportImpressionsAndClicks() {
        // unit_type 0 asks for feed ads and request_count 2 yields two of them.
        host.load(new YjNativeAdapter(), extras("app_id=a,unit_id=n1,unit_type=0,request_count=2"), null);
        assertTrue(host.nativeAds[1] instanceof FissionNativeFeedAd);
        assertEquals("n1 ad", host.nativeAds[1].getTitle());
        // Show prepares each ad, and each prepare raises one impression.
        assertEquals(List.of("onAdCacheLoaded:2", "onNativeAdShow", "onNativeAdShow"), host.show());
        FissionSdk.click();
        assertEquals(List.of("onNativeAdClicked"), tail(3));
    }

    @Test
    public void rewardedVideoBidsEcpmTimesFactorAndRewardsOnShow() {
        // Bid price is ecpm 200 × factor 0.8 = 160, the amount the win notice passes back.
        System.setProperty("price_factor.r1", "0.8");
        FissionSdk.ecpm = 200;
        host.bid(new YjRewardedVideoAdapter(), extras("app_id=a,unit_id=r1"), null);
        host.bidResult.biddingNotice.notifyBidWin(160);
        // A cached bid reports through onC2SBiddingResultWithCache with a BiddingAdWrapper notice;
        // the reward comes during the show, before the close.
        assertEquals(List.of("onC2SBiddingResultWithCache:160.0:RMB_CENT:BiddingAdWrapper", "isAdReady:true",
                "onRewardedVideoAdPlayStart", "onReward", "onRewardedVideoAdClosed"), host.show());
        FissionSdk.click();
        assertEquals(List.of("onRewardedVideoAdPlayClicked", "onDownloadConfirm"), tail(5));
    }

    @Test
    public void splashLoadsAndShowsThenDismisses() {
        host.load(new YjSplashAdapter(), extras("app_id=a,unit_id=s1"), null);
        // A normal dismiss has type 0, against 99 for failed shows.
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "onSplashAdShow", "onSplashAdDismiss:0"), host.show());
        FissionSdk.click();
        assertEquals(List.of("onSplashAdClicked", "onDownloadConfirm"), tail(4));
    }

    @Test
    public void missingIdsFailTheLoad() throws Exception {
        for (String name : new String[] {"Interstitial", "Native", "RewardedVideo", "Splash"}) {
            ATBaseAdAdapter adapter = MediationHost.create("com.engine.turbo.yj.Yj" + name + "Adapter");
            List<String> events = host.load(adapter, extras("app_id=a"), null);
            // Each message names its format and spells appId or appid, hence the regex; the code
            // part is empty.
            assertTrue(name, events.get(events.size() - 1).matches("onAdLoadError::\\w+ app[iI]d or unitId is empty."));
        }
        host.events.clear();
        // The interstitial rejects an application context; internalLoad is called directly, so
        // settle collects the result.
        new YjInterstitialAdapter().internalLoad(host.activity.getApplicationContext(), extras("app_id=a,unit_id=i2"), null, host);
        assertEquals("onAdLoadError::Fs Interstitial context must be activity.", host.settle().get(0));
    }

    @Test
    public void nativeWrapsExpressAdsAndBidsTheLastAdTimesFactor() {
        System.setProperty("price_factor.n2", "1.5");
        FissionSdk.ecpm = 100;
        // unit_type 1 gives express ads; price is 100 × 1.5 = 150.
        host.bid(new YjNativeAdapter(), extras("app_id=a,unit_id=n2,unit_type=1"), null);
        assertEquals(List.of("onC2SBiddingResultWithCache:150.0:RMB_CENT:BiddingAdWrapper", "onNativeAdShow"), host.show());
        assertTrue(host.nativeAds[0] instanceof FissionExpressAd);
        // Show attaches the express ad's media view to the host container.
        assertEquals(host.container, host.nativeAds[0].getAdMediaView().getParent());
    }

    @Test
    public void splashBidPricesByFactorAndALostBidCannotShow() {
        System.setProperty("price_factor.s2", "0.5");
        FissionSdk.ecpm = 300;
        host.bid(new YjSplashAdapter(), extras("app_id=a,unit_id=s2"), null);
        // 300 × 0.5 = 150.
        assertEquals(150.0, host.bidResult.price, 0);
        // After a loss notice the splash is not ready; subList(1, 4) skips the bid event at index
        // 0.
        host.bidResult.biddingNotice.notifyBidLoss("1", 200);
        assertEquals(List.of("isAdReady:false", "onSplashAdShowFail:4006::Ad is not ready!", "onSplashAdDismiss:99"),
                host.show().subList(1, 4));
    }
}

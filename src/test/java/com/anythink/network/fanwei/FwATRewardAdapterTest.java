/*
 * Exercises FwATRewardAdapter through MediationHost, which records each callback as a string with
 * its arguments joined by colons. PtgAdSdk statics set the eCPM and the user actions scripted
 * during playback. The tests cover loading and showing with reward data carried on the slot,
 * client-side bidding with its win and loss notices, load and show failures, and SDK
 * initialisation in FwATInitManager.
 */
package com.anythink.network.fanwei;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.anythink.core.api.MediationInitCallback;
import com.tk.adsdk.lib.PtgAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mediation.MediationHost;

@RunWith(RobolectricTestRunner.class)
public class FwATRewardAdapterTest {
    private final Map<String, Object> ids = MediationHost.extras("app_id=a1,unit_id=u1");
    private final Map<String, Object> local =
            MediationHost.extras("reward_name=coin,reward_amount=5,user_id=u7,user_custom_data=d7");
    private final MediationHost host = new MediationHost(false);
    private final FwATRewardAdapter adapter = new FwATRewardAdapter();

    @Before
    public void setUp() {
        PtgAdSdk.ecpm = 90;
        // Reset before every test because these statics outlive a single test.
        PtgAdSdk.userActions = "";
    }

    private Bundle rewardBundle() {
        // The reward data lands as a Bundle under fw_bundle inside the at_reward_info map.
        return (Bundle) ((Map<?, ?>) adapter.getNetworkInfoMap().get("at_reward_info")).get("fw_bundle");
    }

    @Test
    public void loadsAndShowsWithTheRewardAndUserOnTheSlot() {
        PtgAdSdk.userActions = "click";
        assertEquals(List.of("onAdCacheLoaded:0"), host.load(adapter, ids, local));
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayClicked", "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"),
                host.show());
        Bundle bundle = rewardBundle();
        // user_custom_data must arrive under the media_extra key.
        assertEquals(List.of("coin", 5, "u7", "d7"), List.of(bundle.getString("reward_name"),
                bundle.getInt("reward_amount"), bundle.getString("user_id"), bundle.getString("media_extra")));
    }

    @Test
    public void bidsItsEcpmInCentsHandsOnItsNoticesOrFailsForNoPrice() {
        // The eCPM of 90 is reported as a price in RMB cents, together with the bid notice object.
        assertEquals(List.of("onC2SBiddingResultWithCache:90.0:RMB_CENT:FwATBiddingNotice"), host.bid(adapter, ids, local));
        host.bidResult.biddingNotice.notifyBidWin(89.6);
        host.bidResult.biddingNotice.notifyBidLoss("1", 100);
        // A win at 89.6 is recorded as winPrice 90, and the loss that follows leaves the adapter
        // not ready.
        assertEquals(List.of(90L, false), List.of(PtgAdSdk.winPrice, adapter.isAdReady()));
        PtgAdSdk.ecpm = -1;
        // A negative eCPM fails the bid; the failure is the second recorded event.
        assertEquals("onC2SBidResult:fail:error price: -1", host.bid(new FwATRewardAdapter(), ids, local).get(1));
    }

    @Test
    public void skippedVideoFailsTheRewardAndAMissingOrDestroyedAdFailsTheShow() {
        PtgAdSdk.userActions = "skip";
        // Without unit_id the load fails with the adapter's own message and an empty code.
        host.load(adapter, MediationHost.extras("app_id=a1"), local);
        host.load(adapter, ids, local);
        host.show();
        // The load has no local extras, then the show has no activity, which yields the SDK's
        // 40003 error.
        host.load(adapter, ids, Map.of());
        adapter.internalShow(null, host);
        // After destroy, the final show call records not ready and fails with an empty code.
        adapter.destory();
        assertEquals(List.of("onAdLoadError::FanWei: unit_id or context is empty", "onAdCacheLoaded:0",
                "isAdReady:true", "onRewardedVideoAdPlayStart", "onRewardFailed", "onRewardedVideoAdClosed",
                "onAdCacheLoaded:0", "onRewardedVideoAdPlayFailed:40003:activity is null", "isAdReady:false",
                "onRewardedVideoAdPlayFailed::mRewardVideoAd is null or is not ready"), host.show());
    }

    @Test
    public void initsTheSdkOncePerProcessWithTheAppId() {
        FwATInitManager manager = new FwATInitManager();
        List<String> results = new ArrayList<>();
        MediationInitCallback callback = new MediationInitCallback() {
            @Override public void onSuccess() { results.add("ok"); }
            @Override public void onFail(String msg) { results.add(msg); }
        };
        manager.initSDK(host.activity, Map.of(), callback);
        manager.initSDK(host.activity, ids, callback);
        manager.initSDK(host.activity, Map.of(), callback);
        // Once initialised, the manager reports success again even without an app id.
        assertEquals(List.of("40000:context or app id is empty", "ok", "ok"), results);
    }
}

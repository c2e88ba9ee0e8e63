/*
 * Tests the GDT interstitial and reward adapters, GdtBiddingClient and GdtSdkInitializer against a
 * local GdtBidServer started before each test. Bids, and loads without bidding_type=C2S, first
 * fetch a bid token that the ad must carry. GDTAdSdk statics fix the eCPM at 150 and turn
 * simulated clicks on. The initializer singleton is cleared so each test starts uninitialised.
 * Failures cover empty ids, SDK errors, HTTP errors and non-activity contexts.
 */
package com.engine.turbo.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.anythink.core.api.ATBaseAdAdapter;
import com.qq.e.comm.managers.GDTAdSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import bidserver.GdtBidServer;
import mediation.MediationHost;

@RunWith(RobolectricTestRunner.class)
public class GdtTest {
    private static final Map<String, Object> NONE = Map.of();
    private final MediationHost host = new MediationHost(false);
    private final LinkedBlockingQueue<String> calls = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        GdtBidServer.start();
        // Cleared so initialisation in one test cannot carry over into the next.
        GdtSdkInitializer.instance = null;
        GDTAdSdk.ecpm = 150;
        GDTAdSdk.clicks = true;
    }

    private static String last(List<String> events) {
        return events.get(events.size() - 1);
    }

    @Test
    public void interstitialLoadsAndShows() {
        GAdInterstitialAdapter adapter = new GAdInterstitialAdapter();
        assertEquals(List.of("onAdCacheLoaded:0"),
                host.load(adapter, MediationHost.extras("app_id=1101,unit_id=9002,bidding_type=C2S"), NONE));
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "onInterstitialAdShow", "onInterstitialAdVideoStart",
                "onInterstitialAdClicked", "onInterstitialAdVideoEnd", "onInterstitialAdClose"), host.show());
    }

    @Test
    public void interstitialServerBidLoadsFullScreen() {
        GAdInterstitialAdapter adapter = new GAdInterstitialAdapter();
        // With is_fullscreen=1 and no bidding_type, the bid fetches a server token that the
        // interstitial must carry.
        host.bid(adapter, MediationHost.extras("app_id=1101,unit_id=9002,is_fullscreen=1"), NONE);
        assertEquals(GdtBidServer.lastToken, adapter.interstitialAD.token);
        // The interstitial's bid notice is null, unlike the reward adapter's GdtBiddingNotice.
        assertEquals(List.of("onC2SBiddingResultWithCache:150.0:RMB_CENT:null", "isAdReady:true", "onInterstitialAdShow",
                "onInterstitialAdVideoStart", "onInterstitialAdClicked", "onInterstitialAdVideoEnd",
                "onInterstitialAdClose"), host.show());
    }

    @Test
    public void interstitialFailures() {
        GAdInterstitialAdapter adapter = new GAdInterstitialAdapter();
        assertEquals("onAdLoadError::g appid or unitId is empty.",
                last(host.load(adapter, MediationHost.extras("app_id=1101,bidding_type=C2S"), NONE)));
        host.load(adapter, MediationHost.extras("app_id=1101,unit_id=9002,bidding_type=C2S"), NONE);
        host.show();
        // a closed ad is shown again: its video fails
        assertEquals("onInterstitialAdVideoError:5002:ad not loaded for this show", last(host.show()));
        // the SDK has no ad for the placement
        adapter.createInterstitialAd(host.activity, "", "").loadAD();
        assertEquals("onAdLoadError:5004:no ad for an empty placement id", last(host.settle()));
        // the bid-token request fails
        new LoadCallback(new LoadTask(adapter, "9002", host.activity), "9002").onError("HTTP错误: 500");
        // The token request's error text becomes the load error message with an empty code.
        assertEquals("onAdLoadError::HTTP错误: 500", last(host.events));
    }

    @Test
    public void rewardLoadsShowsAndDestroys() {
        GAdRewardAdapter adapter = new GAdRewardAdapter();
        Map<String, Object> extras = MediationHost.extras("app_id=1101,unit_id=9001,bidding_type=C2S");
        assertEquals(List.of("onAdCacheLoaded:0"), host.load(adapter, extras, MediationHost.extras("user_id=u7")));
        assertEquals(List.of("onAdCacheLoaded:0", "isAdReady:true", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayClicked", "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"),
                host.show());
        // Reloaded so destroy has a ready ad to release.
        host.load(adapter, extras, NONE);
        adapter.destory();
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void rewardServerBid() {
        GDTAdSdk.clicks = false;
        GAdRewardAdapter adapter = new GAdRewardAdapter();
        Map<String, Object> ids = MediationHost.extras("app_id=1101,unit_id=9001");
        host.bid(adapter, ids, NONE);
        assertEquals(GdtBidServer.lastToken, adapter.rewardVideoAd.token);
        // A win at 149.6 is stored on the ad as 150.
        host.bidResult.biddingNotice.notifyBidWin(149.6);
        assertEquals(150, adapter.rewardVideoAd.winPrice);
        assertEquals(List.of("onC2SBiddingResultWithCache:150.0:RMB_CENT:GdtBiddingNotice", "isAdReady:true",
                "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"),
                host.show());
        host.bid(adapter, ids, NONE);
        // A second bid followed by a loss at 200 leaves the adapter not ready.
        host.bidResult.biddingNotice.notifyBidLoss("1", 200);
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void rewardFailures() {
        ATBaseAdAdapter adapter = new GAdRewardAdapter();
        // The initializer's error text, including its leading " | ", becomes the load message with
        // an empty code.
        assertEquals("onAdLoadError:: | app id is empty",
                last(host.load(adapter, MediationHost.extras("app_id=,unit_id=9001"), NONE)));
        // A bid with no unit id fails before any request, with the adapter's empty-ids message.
        assertEquals("onC2SBiddingResultWithCache:fail:应用id或广告位id为空，请检查聚合后台下发配置!",
                last(host.bid(new GAdRewardAdapter(), MediationHost.extras("app_id=1101"), NONE)));
        // With C2S the empty placement reaches the SDK, which answers 5004.
        assertEquals("onAdLoadError:5004:no ad for an empty placement id",
                last(host.load(adapter, MediationHost.extras("app_id=1101,unit_id=,bidding_type=C2S"), NONE)));
        assertEquals("onAdLoadError:65321:获取buyerId或SDKInfo失败", // no bid token for an empty placement id
                last(host.load(adapter, MediationHost.extras("app_id=1101,unit_id="), NONE)));
        // Event count before the application-context load, passed to settle so the new event is
        // awaited.
        int count = host.events.size();
        // An application context is refused with 65321 because the load needs an Activity.
        adapter.internalLoad(RuntimeEnvironment.getApplication(), MediationHost.extras("app_id=1101,unit_id=9001"), NONE, host);
        assertEquals("onAdLoadError:65321:context is null or context not instanceof Activity", last(host.settle(count)));
    }

    /**
     * Records each outcome as "price:token" or "error:message" in the blocking queue, because
     * requestBid answers on another thread and the tests poll for the result.
     */
    private GdtBiddingClient.BidCallback bidCallback() {
        return new GdtBiddingClient.BidCallback() {
            @Override public void onBidSuccess(GdtBiddingClient.BidResult result) {
                calls.add(result.getPrice() + ":" + result.getToken());
            }
            @Override public void onError(String error) { calls.add("error:" + error); }
        };
    }

    @Test
    public void biddingClientBuildsPostsAndParses() throws Exception {
        // The package argument is empty, yet the request's bundle must still be the app's package
        // name.
        GdtBiddingClient client = new GdtBiddingClient(RuntimeEnvironment.getApplication(), "1101", "");
        JSONObject request = client.buildBidRequest("9001", "buyer", "info");
        JSONObject app = request.getJSONObject("app"), ext = request.getJSONObject("ext");
        assertEquals("9001", request.getJSONArray("imp").getJSONObject(0).getString("tagid"));
        assertEquals("1101 " + RuntimeEnvironment.getApplication().getPackageName() + " buyer info", app.getString("id")
                + " " + app.getString("bundle") + " " + ext.getString("buyer_id") + " " + ext.getString("sdk_info"));
        client.requestBid("9001", bidCallback());
        // The answer must be "1.0:tk_" followed by 32 characters: 3 + 1 + 3 + 32 = 39 in all.
        String answer = calls.poll(10, TimeUnit.SECONDS);
        assertEquals(answer, 3 + 1 + 3 + 32, answer.length()); // price 1.0 and the token of the request's id
        assertEquals("1.0:tk_", answer.substring(0, 7));
    }

    @Test
    public void biddingClientFailures() throws Exception {
        GdtBiddingClient client = new GdtBiddingClient(RuntimeEnvironment.getApplication(), "1101", "app.pkg");
        // A nonzero nbr puts its code into the no-fill message. A zero nbr with no seat bids and a
        // seatbid with an empty bid list both give the same format error.
        assertEquals("无填充，错误码: 2", client.parseBidResponse("{\"nbr\":2,\"seatbid\":[]}").getMessage());
        assertEquals("无效的响应格式", client.parseBidResponse("{\"nbr\":0,\"seatbid\":[]}").getMessage());
        assertEquals("无效的响应格式", client.parseBidResponse("{\"seatbid\":[{\"bid\":[]}]}").getMessage());
        // The server rejects a request carrying only an id with HTTP 400.
        assertEquals("HTTP错误: 400", client.sendRequest(new JSONObject("{\"id\":\"1\"}")).getMessage());
        // An empty placement id fails before sending, with the same error the reward load reports
        // as 65321.
        client.requestBid("", bidCallback());
        assertEquals("error:获取buyerId或SDKInfo失败", calls.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void initializerStartsOnceAndRetriesAFailedStart() {
        GdtSdkInitializer.InitCallback callback = new GdtSdkInitializer.InitCallback() {
            @Override public void onSuccess() { calls.add("ok"); }
            @Override public void onFail(String error) { calls.add("fail" + error); }
        };
        GdtSdkInitializer initializer = GdtSdkInitializer.getInstance();
        // The empty id fails and leaves the initializer unstarted, so the next call, with an id,
        // still starts it.
        initializer.initialize(host.activity, MediationHost.extras("app_id="), callback);
        initializer.initialize(host.activity, MediationHost.extras("app_id=1101"), callback);
        // started: an id the SDK would refuse starts nothing again
        initializer.initialize(host.activity, MediationHost.extras("app_id="), callback);
        assertEquals(List.of("fail | app id is empty", "ok", "ok"), List.copyOf(calls));
    }
}

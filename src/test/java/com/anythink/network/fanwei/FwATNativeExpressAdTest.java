/*
 * Drives FwATNativeExpressAd loads through this class's own AdListener callbacks, recording each
 * outcome as a string. The SDK eCPM is fixed at 70 and FwATInitManager is initialised before each
 * test. A successful load must hand on one wrapper whose inner ad is the very object passed
 * alongside: FwATFeedAd for self-rendered ads, FwATExpressAd for express ads. An empty slot id
 * must surface the SDK's error code and message.
 */
package com.anythink.network.fanwei;

import static org.junit.Assert.assertEquals;

import com.anythink.core.api.MediationInitCallback;
import com.tk.adsdk.lib.PtgAdSdk;
import com.tk.adsdk.lib.interf.PtgNativeExpressAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mediation.MediationHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FwATNativeExpressAdTest implements AdListener {
    private final MediationHost host = new MediationHost(false);
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        PtgAdSdk.ecpm = 70;
        FwATInitManager.getInstance().initSDK(host.activity, MediationHost.extras("app_id=a1"), new MediationInitCallback() {
            @Override public void onSuccess() { }
            @Override public void onFail(String msg) { }
        });
    }

    @Override
    public void onNativeAdLoadSuccess(List<?> ads, PtgNativeExpressAd ad, long price) {
        // Takes the inner ad from whichever wrapper type arrived, so the record ends in true only
        // when it is the same object as the ad argument.
        Object wrapped = ads.get(0) instanceof FwATFeedAd feed ? feed.ad : ((FwATExpressAd) ads.get(0)).ad;
        // For example, one feed wrapper at price 70 gives "1:FwATFeedAd:70:true".
        events.add(ads.size() + ":" + ads.get(0).getClass().getSimpleName() + ":" + price + ":" + (wrapped == ad));
    }

    @Override
    public void onNativeAdFailToLoad(String code, String msg) {
        events.add(code + ":" + msg);
    }

    @Test
    public void handsOnOneSelfRenderedWrapperOfTheSdkAdAtItsEcpm() {
        new FwATNativeExpressAd(true, false, this).loadAd(host.activity, "n1", Map.of(),
                MediationHost.extras("key_width=501,key_height=300"));
        assertEquals(List.of("1:FwATFeedAd:70:true"), events);
    }

    @Test
    public void expressAdGetsTheExpressWrapperAndSdkErrorsFailTheLoad() {
        // A non-numeric key_width must not stop the express load.
        new FwATNativeExpressAd(false, false, this).loadAd(host.activity, "n1", Map.of(),
                MediationHost.extras("key_width=wide"));
        new FwATNativeExpressAd(false, false, this).loadAd(host.activity, "", Map.of(), Map.of());
        assertEquals(List.of("1:FwATExpressAd:70:true", "40002:slot id is empty"), events);
    }
}

package com.anythink.network.fanwei;

import static org.junit.Assert.assertEquals;

import com.anythink.core.api.MediationInitCallback;
import com.tk.adsdk.lib.PtgAdSdk;
import com.tk.adsdk.lib.interf.PtgNativeExpressAd;
import com.tk.adsdk.lib.model.AdSlot;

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
        AdSlot slot = ad.getAdSlot();
        events.add(ads.size() + ":" + ads.get(0).getClass().getSimpleName() + ":" + price + ":"
                + slot.getExpressViewAcceptedWidth() + "x" + slot.getExpressViewAcceptedHeight());
    }

    @Override
    public void onNativeAdFailToLoad(String code, String msg) {
        events.add(code + ":" + msg);
    }

    @Test
    public void loadsOneSelfRenderedAdSizedInDpFromThePixelExtras() {
        new FwATNativeExpressAd(true, false, this).loadAd(host.activity, "n1", Map.of(),
                MediationHost.extras("key_width=501,key_height=300"));
        assertEquals(List.of("1:FwATFeedAd:70:251x150"), events);
    }

    @Test
    public void expressAdTakesTheScreenWidthAndSdkErrorsFailTheLoad() {
        new FwATNativeExpressAd(false, false, this).loadAd(host.activity, "n1", Map.of(),
                MediationHost.extras("key_width=wide"));
        new FwATNativeExpressAd(false, false, this).loadAd(host.activity, "", Map.of(), Map.of());
        assertEquals(List.of("1:FwATExpressAd:70:360x0", "40002:slot id is empty"), events);
    }
}

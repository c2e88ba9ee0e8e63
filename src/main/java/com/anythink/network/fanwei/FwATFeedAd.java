/*
 * A self-rendered Fanwei native ad as the mediation host's native ad.
 */
package com.anythink.network.fanwei;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.tk.adsdk.lib.interf.PtgNativeExpressAd;

public class FwATFeedAd extends CustomNativeAd {

    public final PtgNativeExpressAd ad;

    public FwATFeedAd(PtgNativeExpressAd ad) {
        this.ad = ad;
    }
}

/*
 * An express (SDK-rendered) Fanwei native ad as the mediation host's native ad.
 */
package com.anythink.network.fanwei;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.tk.adsdk.lib.interf.PtgNativeExpressAd;

public class FwATExpressAd extends CustomNativeAd {

    public final PtgNativeExpressAd ad;

    public FwATExpressAd(PtgNativeExpressAd ad) {
        this.ad = ad;
    }
}

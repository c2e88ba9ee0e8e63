/*
 * Wraps an ad loaded for a bid, so the host's win and loss notices reach the Fanwei SDK in its terms (prices in
 * whole RMB cents).
 */
package com.anythink.network.fanwei;

import com.anythink.core.api.ATBiddingNotice;
import com.tk.adsdk.lib.interf.PtgAd;

public class FwATBiddingNotice implements ATBiddingNotice {

    private final PtgAd ad;

    public FwATBiddingNotice(PtgAd ad) {
        this.ad = ad;
    }

    @Override
    public void notifyBidWin(double price) {
        ad.sendWinNotification(Math.round(price));
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice) {
        ad.sendLossNotification(Math.round(winPrice), lossCode);
    }
}

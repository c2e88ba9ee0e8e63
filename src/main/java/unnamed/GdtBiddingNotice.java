/*
 * The notice a GDT rewarded video bid hands the mediation host with its result: it wraps the
 * loaded ad and passes the host's win or loss of the auction on to it, prices in RMB cents.
 */
package unnamed;

import com.anythink.core.api.ATBiddingNotice;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class GdtBiddingNotice implements ATBiddingNotice {
    public final RewardVideoAD ad;

    public GdtBiddingNotice(RewardVideoAD ad) {
        this.ad = ad;
    }

    @Override
    public void notifyBidWin(double price) {
        ad.sendWinNotification((int) Math.round(price));
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice) {
        ad.sendLossNotification((int) Math.round(winPrice), lossCode);
    }
}

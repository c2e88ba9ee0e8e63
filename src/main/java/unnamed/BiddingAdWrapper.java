/*
 * Wraps a loaded fission ad (or a native wrapper's ad) in a bid result, so the host's win and loss
 * notices reach the SDK.
 */
package unnamed;

import com.anythink.core.api.ATBiddingNotice;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zm.fissionsdk.api.interfaces.IFission;

public class BiddingAdWrapper implements ATBiddingNotice {
    private final IFission ad;

    public BiddingAdWrapper(IFission ad) {
        this.ad = ad;
    }

    /** A native bid's ad: no ad when nothing was wrapped. */
    public BiddingAdWrapper(CustomNativeAd ad) {
        this(ad instanceof FissionNativeFeedAd ? ((FissionNativeFeedAd) ad).nativeAd
                : ad instanceof FissionExpressAd ? ((FissionExpressAd) ad).nativeAd : null);
    }

    @Override
    public void notifyBidWin(double price) {
        if (ad != null) {
            ad.sendWinNotice((int) price);
        }
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice) {
        if (ad != null) {
            ad.sendLossNotice((int) winPrice, lossCode);
        }
    }
}

/*
 * Hands a bid's Advista TemplateAd to the host as its bid notice. A won bid keeps the ad for the
 * show that follows; a lost bid releases it, as the native adapter's destory does.
 */
package unnamed;

import com.anythink.core.api.ATBiddingNotice;
import com.jiaads.advista.mob.ad.TemplateAd;

public class AdvistaAdWrapper implements ATBiddingNotice {
    private final TemplateAd templateAd;

    public AdvistaAdWrapper(TemplateAd templateAd) {
        this.templateAd = templateAd;
    }

    @Override
    public void notifyBidWin(double price) {
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice) {
        templateAd.getAdControllerProxy().destroyAd();
    }
}

// Stand-in for the Advista ad SDK's ad listener: the load, show and interaction events of one ad.
package com.jiaads.advista.mob.ad.listener;

import com.jiaads.advista.mob.ad.TemplateAd;

public interface AdListener {
    void onAdLoaded(TemplateAd ad);

    void onResourceReady();

    void onLoadError(int code, String msg);

    void onAdExposure();

    void onAdExposureFailed(int code, String msg);

    void onShowError(int code, String msg);

    void onAdClicked();

    void onAdSkipped();

    void onAdClosed();
}

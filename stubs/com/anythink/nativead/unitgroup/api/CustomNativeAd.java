/*
 * Stand-in for the mediation SDK's native ad: the base of the ads a native adapter hands the host. The host
 * sets the ad's event listener and calls prepare with the view that shows it (an express ad's view is
 * getAdMediaView); the ad reports its impression and clicks through notifyAdImpression and notifyAdClicked.
 */
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public abstract class CustomNativeAd {
    private CustomNativeEventListener eventListener;
    private String title;

    public void setNativeEventListener(CustomNativeEventListener listener) {
        eventListener = listener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescriptionText(String descriptionText) {
    }

    /** An express ad's rendered view; null for an ad the host renders from its material. */
    public View getAdMediaView() {
        return null;
    }

    /** The host shows the ad in this view. */
    public void prepare(View view) {
    }

    public void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onNativeAdShow(this);
        }
    }

    public void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onNativeAdClicked(this);
        }
    }
}

/*
 * Stand-in for the mediation SDK's native adapter base. A load hands the host its ads through onAdCacheLoaded (or
 * a bid's result); setEventListener is the host's entry point for the events of those ads.
 */
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
    protected CustomNativeEventListener mImpressListener;

    public void setEventListener(CustomNativeEventListener listener) {
        mImpressListener = listener;
    }
}

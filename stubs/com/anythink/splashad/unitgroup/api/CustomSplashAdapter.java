/*
 * Stand-in for the mediation SDK's splash adapter base: internalShow is the host's entry point to show, into the
 * container the host gives. mFetchAdTimeout is the load timeout in milliseconds.
 */
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.splashad.api.IATSplashEyeAd;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected CustomSplashEventListener mImpressionListener;
    protected int mFetchAdTimeout = 5000;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);

    public IATSplashEyeAd getSplashEyeAd() {
        return null;
    }

    public void internalShow(Activity activity, ViewGroup container, CustomSplashEventListener listener) {
        mDismissType = 0;
        mImpressionListener = listener;
        show(activity, container);
    }
}

/*
 * Stand-in for the mediation SDK's banner adapter base: after a load the host takes the banner's view.
 */
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {

    public abstract View getBannerView();
}

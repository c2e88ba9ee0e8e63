/*
 * Base of the Fanwei native loaders: load ads for a placement, release them.
 */
package com.anythink.network.fanwei;

import android.content.Context;

import java.util.Map;

public abstract class FwATNativeAd {

    public abstract void loadAd(Context context, String placementId, Map<String, Object> serviceExtras, Map<String, Object> localExtra);

    public abstract void destroy();
}

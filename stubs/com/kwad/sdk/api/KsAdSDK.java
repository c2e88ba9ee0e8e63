/*
 * Stand-in for the KS ad SDK's entry point: init with an app id, and the load manager. The run sets
 * what the network has to give: the eCPM of every ad loaded from now on (`ecpm`, from system property
 * "ecpm" at start) and whether a load fills at all (`fill`).
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    public static int ecpm = Integer.getInteger("ecpm", 0);
    public static boolean fill = true;

    /** Initialises the SDK for an app id; false when it is empty. */
    public static boolean init(Context context, String appId) {
        return !TextUtils.isEmpty(appId);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}

/*
 * Stand-in for the KS ad SDK's entry point: init with an app id, and the load manager. The run sets
 * what the network has to give: the eCPM of every ad loaded from now on (setECPM) and whether a load
 * fills at all (setFill).
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    static int ecpm;
    static boolean fill = true;

    /** Initialises the SDK for an app id; false when it is empty. */
    public static boolean init(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setECPM(int ecpm) {
        KsAdSDK.ecpm = ecpm;
    }

    public static void setFill(boolean fill) {
        KsAdSDK.fill = fill;
    }
}

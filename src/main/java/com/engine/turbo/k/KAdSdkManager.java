/*
 * Keeps one process-wide instance that starts the KS ad SDK for the KS adapters. init reads app_id from
 * the server extras and starts the SDK the first time; once that has succeeded, later calls report
 * success at once. A failed start leaves it uninitialised, so the next load tries again.
 */
package com.engine.turbo.k;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.kwad.sdk.api.KsAdSDK;

import java.util.Map;

public class KAdSdkManager {
    public static volatile KAdSdkManager instance;
    public boolean initialized;

    public interface InitListener {
        void onSuccess();
        void onFail(String error);
    }

    public static KAdSdkManager getInstance() {
        if (instance == null) {
            synchronized (KAdSdkManager.class) {
                if (instance == null) {
                    instance = new KAdSdkManager();
                }
            }
        }
        return instance;
    }

    public String getNetworkName() {
        return "customK";
    }

    public String getSdkVersion() {
        return "1.0.0";
    }

    public synchronized void init(Context context, Map<String, Object> serverExtra, InitListener listener) {
        if (!initialized) {
            if (!KsAdSDK.init(context, ATInitMediation.getStringFromMap(serverExtra, "app_id"))) {
                listener.onFail("KS SDK init failed: app_id is empty");
                return;
            }
            initialized = true;
        }
        listener.onSuccess();
    }
}

/*
 * Inits the Fanwei ad SDK once per process with the server extras' app_id, and names the network, its SDK version
 * and the mediation bridge version the adapters are built on. A failed init leaves it uninitialised, so the next
 * load tries again.
 */
package com.anythink.network.fanwei;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.tk.adsdk.lib.PtgAdSdk;

import java.util.Map;

public class FwATInitManager extends ATInitMediation {

    private static final FwATInitManager INSTANCE = new FwATInitManager();
    private boolean initialized;

    FwATInitManager() {
    }

    public static FwATInitManager getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (initialized) {
            callback.onSuccess();
            return;
        }
        PtgAdSdk.get().init(context, getStringFromMap(serverExtra, "app_id"), new PtgAdSdk.InitCallback() {
            @Override
            public void onSuccess() {
                initialized = true;
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code + ":" + message);
            }
        });
    }

    public String getNetworkName() {
        return "Fanwei";
    }

    public String getNetworkVersion() {
        return PtgAdSdk.getSdkVersion();
    }

    public int getAdapterBridgeVersion() {
        return 1;
    }
}

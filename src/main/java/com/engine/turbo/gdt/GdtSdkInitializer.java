/*
 * Keeps one process-wide instance that starts the ad SDK at most once per success. getInstance
 * creates the singleton lazily with double-checked locking. initialize reads app_id from the
 * config map, registers the application context with the SDK and then starts it through a
 * listener. The initialized flag is set only in that listener's success path, so later calls
 * return onSuccess at once. A failed start leaves the flag false, so a later initialize call tries
 * again.
 */
package com.engine.turbo.gdt;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * GDT SDK初始化器
 */
public class GdtSdkInitializer {
    public static final String TAG = "a";
    /**
     * Marked volatile so a thread that passes the unsynchronized null check in getInstance sees a
     * fully constructed instance published by another thread.
     */
    public static volatile GdtSdkInitializer instance;
    public boolean initialized;

    public interface InitCallback {
        void onSuccess();
        void onFail(String error);
    }

    public static GdtSdkInitializer getInstance() {
        if (instance == null) {
            synchronized (GdtSdkInitializer.class) {
                if (instance == null) {
                    instance = new GdtSdkInitializer();
                }
            }
        }
        return instance;
    }

    public String getSdkName() {
        return "customG";
    }

    public String getSdkVersion() {
        return "1.0.0";
    }

    public LoadAdParams createLoadAdParams() {
        LoadAdParams loadAdParams = new LoadAdParams();
        Map devExtra = new HashMap();
        loadAdParams.setDevExtra(devExtra);
        return loadAdParams;
    }

    /**
     * The lock covers only the flag check and the start call, because initialized is set later
     * from the listener; callback may be null, and every notification is skipped in that case.
     */
    public synchronized void initialize(Context context, Map config, InitCallback callback) {
        if (initialized) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        String appId = ATInitMediation.getStringFromMap(config, "app_id");

        GDTAdSdk.initWithoutStart(context.getApplicationContext(), appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                if (callback != null) {
                    // The reported error is the exception message prefixed with " | ", so a null
                    // message arrives as " | null".
                    callback.onFail(" | " + e.getMessage()     );
                }
            }

            @Override
            public void onStartSuccess() {
                initialized = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

}

/*
 * Starts the Advista ad SDK once per process for the Advista adapters. initSDK reads app_id from
 * the server map and sets the shared isInitialized flag only when the SDK accepts it; while the
 * flag is set, later calls report success at once.
 */
package unnamed;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.jiaads.advista.sdk.AdvistaSdk;

import java.util.Map;

public class AdvistaSdkInitializer extends ATInitMediation {
    public static volatile boolean isInitialized;
    private static final AdvistaSdkInitializer INSTANCE = new AdvistaSdkInitializer();

    public static AdvistaSdkInitializer getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (!isInitialized) {
            String appId = getStringFromMap(serverExtra, "app_id");
            if (!AdvistaSdk.getInstance().init(context, appId)) {
                callback.onFail("init failed, app_id: " + appId);
                return;
            }
            isInitialized = true;
        }
        callback.onSuccess();
    }
}

/*
 * The mediation init manager for the LT ad SDK. getInstance keeps one instance per process; initSDK
 * starts the SDK with app_id the first time and, once that has succeeded, reports success at once. A
 * failed start leaves it uninitialised, so the next load tries again.
 */
package unnamed;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.ltmb.ltsdk.core.LTAdSdk;

import java.util.Map;

public class LtInitManager extends ATInitMediation {
    public static volatile LtInitManager instance;
    public boolean initialized;

    public static LtInitManager getInstance() {
        if (instance == null) {
            synchronized (LtInitManager.class) {
                if (instance == null) {
                    instance = new LtInitManager();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (!initialized) {
            if (!LTAdSdk.getInstance().init(context.getApplicationContext(), getStringFromMap(serverExtra, "app_id"))) {
                callback.onFail("LTMB init failed: app_id is empty");
                return;
            }
            initialized = true;
        }
        callback.onSuccess();
    }

    public String getNetworkName() {
        return "LTMB";
    }

    public String getNetworkVersion() {
        return "1.0.0";
    }
}

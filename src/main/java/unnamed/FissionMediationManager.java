/*
 * The fission network's init manager for the mediation layer: initialises the SDK once per process with
 * the server's app_id and the OAID set before, and keeps the interstitial and rewarded video ads being
 * shown, by unit id, until they close.
 */
package unnamed;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.interfaces.IFissionInterstitial;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;

import java.util.HashMap;
import java.util.Map;

public class FissionMediationManager extends ATInitMediation {
    private static final FissionMediationManager INSTANCE = new FissionMediationManager();

    private final Map<String, IFissionInterstitial> ivReferences = new HashMap<>();
    private final Map<String, IFissionRewardVideo> rvReferences = new HashMap<>();
    private String oaId = "";
    private boolean initialized;

    public static FissionMediationManager getInstance() {
        return INSTANCE;
    }

    public void setOAId(String oaId) {
        this.oaId = oaId;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (!initialized) {
            initialized = FissionSdk.init(context, getStringFromMap(serverExtra, "app_id"), oaId);
        }
        if (initialized) {
            callback.onSuccess();
        } else {
            callback.onFail("Fs init failed: app_id is empty.");
        }
    }

    public String getNetworkVersion() {
        return FissionSdk.getSdkVersionName();
    }

    public synchronized void putIVReference(String unitId, IFissionInterstitial ad) {
        ivReferences.put(unitId, ad);
    }

    public synchronized void clearIVReference() {
        ivReferences.clear();
    }

    public synchronized void putRVReference(String unitId, IFissionRewardVideo ad) {
        rvReferences.put(unitId, ad);
    }

    public synchronized void clearRVReference() {
        rvReferences.clear();
    }
}

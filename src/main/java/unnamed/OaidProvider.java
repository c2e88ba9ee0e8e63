/*
 * Returns the OAID only when the helper initialized as supported and currently reports it
 * available. Otherwise it returns null.
 */
package unnamed;

import android.content.Context;

// OAID 提供者：首次调用时初始化 OaidHelper，之后复用初始化结果。
public class OaidProvider implements OaidSupplier {

    private OaidHelper oaidHelper;
    private boolean initialized = false;
    private boolean supported = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            oaidHelper = new OaidHelper();
            // Only an init return of 1 counts as supported. The outcome is cached, so an
            // unsupported result is never retried.
            supported = oaidHelper.init(context, null) == 1;
            initialized = true;
        }
        Logger.log("getOAID", "isSupported", supported);

        if (supported && oaidHelper.isAvailable()) {
            return oaidHelper.getOaid();
        }
        return null;
    }
}

/* Reads the OAID through the MIIT SDK: init returns 1 when the device supports it. */
package unnamed;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's OAID through the MIIT SDK: init starts the SDK and keeps the supplier its
 * callback gives when the device is supported, and isAvailable and getOaid read that supplier
 * afterwards.
 */
public class OaidHelper {
    private IdSupplier supplier;

    public int init(Context context, IIdentifierListener listener) {
        MdidSdkHelper.InitSdk(context, false, (isSupport, idSupplier) -> {
            supplier = isSupport ? idSupplier : null;
            if (listener != null) {
                listener.OnSupport(isSupport, idSupplier);
            }
        });
        // Gives 1 only when a supplier is already stored as InitSdk returns, so a callback that
        // has not yet run yields 0.
        return supplier != null ? 1 : 0;
    }

    public boolean isAvailable() {
        return supplier != null && supplier.isSupported();
    }

    public String getOaid() {
        return supplier != null ? supplier.getOAID() : null;
    }
}

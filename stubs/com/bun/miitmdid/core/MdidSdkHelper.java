/* Stand-in for the MIIT OAID SDK's MdidSdkHelper: reports the OAID the run sets in oaid (none by default). */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    /** The device's OAID as this SDK would read it; null when the device gives none. */
    public static String oaid;

    /** Answers the listener at once. */
    public static void InitSdk(Context context, boolean logEnable, IIdentifierListener listener) {
        final String id = oaid;
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return id != null;
            }

            @Override
            public String getOAID() {
                return id;
            }
        };
        listener.OnSupport(id != null, supplier);
    }
}

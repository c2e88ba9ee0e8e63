/* Stand-in for the Huawei ads identifier client: gives the id and limit flag the run sets (none by default). */
package com.huawei.hms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    /** The device's advertising id; null when the device gives none. */
    public static String id;
    public static boolean limitAdTracking;

    public static boolean isAdvertisingIdAvailable(Context context) {
        return id != null;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(id, limitAdTracking);
    }

    public static final class Info {
        private final String id;
        private final boolean limit;

        Info(String id, boolean limit) {
            this.id = id;
            this.limit = limit;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limit;
        }
    }
}

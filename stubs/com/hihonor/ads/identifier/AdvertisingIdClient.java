/* Stand-in for the Honor ads identifier client: gives the id and limit flag the run sets (none by default). */
package com.hihonor.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    /** The device's advertising id; null when the device gives none. */
    public static String id;
    public static boolean limit;

    public static Info getAdvertisingIdInfo(Context context) {
        Info info = new Info();
        info.id = id;
        info.isLimit = limit;
        return info;
    }

    public static final class Info {
        public String id;
        public boolean isLimit;
    }
}

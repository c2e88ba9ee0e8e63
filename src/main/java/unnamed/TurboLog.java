/*
 * Global switch for Turbo logging: messages go to Log.e under the mutable TAG only while enabled
 * is true.
 */
package unnamed;

import android.util.Log;

public abstract class TurboLog {
    public static String TAG = "Turbo";
    public static boolean enabled;

    public static void log(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }
}

/* Debug log of a tag and values. */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {
    public static void log(String tag, Object... values) {
        Log.d(tag, TextUtils.join(" ", values));
    }
}

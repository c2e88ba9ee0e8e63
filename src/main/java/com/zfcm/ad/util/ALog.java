/*
 * The ad adapters' log: writes info messages to the Android log under the given tag.
 */
package com.zfcm.ad.util;

import android.util.Log;

public class ALog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

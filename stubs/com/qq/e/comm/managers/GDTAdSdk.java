// Stand-in for the GDT ad SDK's entry point: registers the app id, starts (an empty app id fails the start) and
// hands out the manager that gives a buyer id and SDK info for a server bid. ecpm is the eCPM (RMB cents) of every
// ad it fills (-Decpm=n); clicks makes the user click each shown ad (-Dclick=true).
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

public class GDTAdSdk {
    public static int ecpm = Integer.getInteger("ecpm", 0);
    public static boolean clicks = Boolean.getBoolean("click");
    private static String appId = "";

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id == null ? "" : id;
    }

    public static void start(OnStartListener listener) {
        if (appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("app id is empty"));
        } else {
            listener.onStartSuccess();
        }
    }

    public static Manager getGDTAdManger() {
        return new Manager();
    }

    public static class Manager {
        /** An id for this app's buyer, derived from the app id and the package; empty without a package. */
        public String getBuyerId(Map<String, Object> config) {
            Object pkg = config == null ? null : config.get("app_package");
            if (pkg == null || TextUtils.isEmpty(pkg.toString())) {
                return "";
            }
            return UUID.nameUUIDFromBytes((appId + "/" + pkg).getBytes(StandardCharsets.UTF_8)).toString();
        }

        /** The SDK's description of a placement for the bid server; empty for an empty placement id. */
        public String getSDKInfo(String posId) {
            if (TextUtils.isEmpty(posId)) {
                return "";
            }
            String info = "{\"app_id\":\"" + appId + "\",\"pos_id\":\"" + posId + "\"}";
            return Base64.getEncoder().encodeToString(info.getBytes(StandardCharsets.UTF_8));
        }
    }
}

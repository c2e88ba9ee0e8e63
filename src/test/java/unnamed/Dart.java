/*
 * Drives the Flutter method channels from the Dart end. It starts MainActivity through
 * Robolectric, sends MethodCalls over the engine's DartExecutor, and appends each reply to answers
 * as one line of text. await drains the main looper and joins the id lookup threads until nothing
 * more is pending. installWeChat and replyFromWeChat set up the WeChat package and deliver its
 * login reply, so login flows can be completed.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.app.wxapi.WXEntryActivity;

/** Plays the Dart side: starts MainActivity, sends channel calls and records every answer. */
final class Dart implements MethodChannel.Result {
    /**
     * Built and set up on construction, so the Flutter engine exists before the first send.
     */
    final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * Holds one entry per reply, in arrival order: "ok <result>", "<code> <message>" or
     * "notImplemented".
     */
    final List<String> answers = new ArrayList<>();

    /** Sends method on channel "qumi_theater/" + channel with the arguments given as key, value, ... */
    Dart send(String channel, String method, Object... args) {
        // Reads args as key, value pairs. An odd count fails with ArrayIndexOutOfBoundsException
        // on the missing value, and a non-String key fails with ClassCastException.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            map.put((String) args[i], args[i + 1]);
        }
        // This object is the reply handler, so answers are recorded when the channel replies.
        // Returning this lets sends be chained.
        app.get().getFlutterEngine().getDartExecutor().send("qumi_theater/" + channel, new MethodCall(method, map), this);
        return this;
    }

    /** Runs the main looper's due tasks and the id lookup threads they start until all is done; the last answer. */
    String await() throws InterruptedException {
        // Starts true so the loop runs at least once, even when the looper is already idle.
        boolean waited = true;
        while (waited || !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).idle();
            waited = false;
            // A joined thread may have posted new main-looper tasks, so any join forces another
            // round. The loop ends only after a round that joins nothing and leaves the looper
            // idle.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("qumi-oaid")) {
                    thread.join();
                    waited = true;
                }
            }
        }
        // Gives null when nothing has answered yet.
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    /** Installs WeChat, signed with the certificate that the OpenSDK checks for. */
    static void installWeChat() throws ReflectiveOperationException {
        // The signature string is read from the SDK's private constant by reflection, so it
        // matches exactly what the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's login reply, as the Intent WeChat sends to WXEntryActivity. */
    static void replyFromWeChat(String state, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras under the SDK's own keys.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The checksum is computed by the SDK from the same content, SDK version and package name
        // that are sent as extras beside it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs the activity through its creation, so the reply is handled before this method
        // returns, as the tests read answers right after.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Override
    public void success(Object result) {
        answers.add("ok " + result);
    }

    @Override
    public void error(String code, String message, Object details) {
        answers.add(code + " " + message);
    }

    @Override
    public void notImplemented() {
        answers.add("notImplemented");
    }
}

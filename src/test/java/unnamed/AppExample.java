/*
 * Runs one scripted session through Dart: a phone login answered through the carrier listener, a
 * WeChat login, Kuaishou initialization and an attribution read, printing each answer. Each send
 * is followed by await for its answer, with the carrier and WeChat replies injected in between.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Flutter's Dart side against MainActivity and prints each answer. Inputs (system properties): the carrier's
 * -Dcode (600000) and -Dtoken, the login's -Dstate and WeChat's -Dwxcode, -DappId, the device's -Doaid and -DinstalledHoursAgo.
 * Run: mvn -o -q -B test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws InterruptedException, ReflectiveOperationException {
        Dart dart = new Dart();
        dart.send("phone_auth", "login", "sdkInfo", "example-sdk-info", "legalBase", "https://api.sample-app.example");
        // The listener the phone login registered; code 600000 takes the success path and any
        // other code the failure path, with the same JSON.
        TokenResultListener carrier = PhoneNumberAuthHelper.listener();
        String code = System.getProperty("code", "600000");
        String reply = "{\"code\":\"" + code + "\",\"token\":\"" + System.getProperty("token", "example-token") + "\"}";
        if (code.equals("600000")) {
            carrier.onTokenSuccess(reply);
        } else {
            carrier.onTokenFailed(reply);
        }
        System.out.println("phone login -> " + dart.await());
        // WeChat must look installed before the login is sent.
        Dart.installWeChat();
        String state = System.getProperty("state", "state_0123456789abcdefghijklmnopqrstuvwxyzA");
        dart.send("wechat_auth", "login", "state", state);
        // The reply carries the same state the request was sent with.
        Dart.replyFromWeChat(state, 0, System.getProperty("wxcode", "example-code"));
        System.out.println("wechat login -> " + dart.await());
        dart.send("kuaishou_attribution", "initializeAfterConsent", "appId", System.getProperty("appId", "12345"));
        System.out.println("initializeAfterConsent -> " + dart.await());
        Application app = RuntimeEnvironment.getApplication();
        // Moves the first install time back by installedHoursAgo hours: the default 1 gives now −
        // 3,600,000 ms.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - Long.parseLong(System.getProperty("installedHoursAgo", "1")) * 3_600_000L;
        MdidSdkHelper.oaid = System.getProperty("oaid", "example-oaid");
        // Cleared so the printed list holds only the attribution read's answers.
        dart.answers.clear();
        dart.send("kuaishou_attribution", "readAndroidAttributionAfterConsent").await();
        // If the read left no answer, moves the main looper 7 s ahead so a delayed answer fires;
        // otherwise idles for zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(dart.answers.isEmpty() ? 7 : 0));
        System.out.println("readAndroidAttributionAfterConsent -> " + dart.answers);
    }
}

/*
 * Drives the "phone_auth" channel's login through Dart and the auth helper's recorded listener,
 * then checks each answer Dart receives. Each login sends an SDK key and a legal base URL. The
 * helper records the key, the two legal links built from that URL, and the token listener, which
 * the tests then call as the carrier would. idle runs the queued main-looper tasks, which is where
 * the answers get delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private static final String BASE = "https://api.sample-app.example";
    private final Dart dart = new Dart();

    /**
     * Returns the listener the helper holds after this login, so results can be fired at it
     * directly.
     */
    private TokenResultListener login() {
        dart.send("phone_auth", "login", "sdkInfo", "key", "legalBase", BASE);
        return PhoneNumberAuthHelper.listener();
    }

    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tokenAnswersOnceAndClosesThePage() {
        TokenResultListener carrier = login();
        // Each legal link is the document title followed by BASE and its path.
        assertEquals(List.of("key", "《用户协议》" + BASE + "/legal/terms", "《隐私政策》" + BASE + "/legal/privacy"),
                List.of(PhoneNumberAuthHelper.sdkInfo(), PhoneNumberAuthHelper.uiSetting("appPrivacyOne"),
                        PhoneNumberAuthHelper.uiSetting("appPrivacyTwo")));
        // A success with code 600001 gives no answer, so the login stays open for a later result.
        carrier.onTokenSuccess("{\"code\":\"600001\"}");
        idle();
        assertEquals(List.of(), dart.answers);
        // Only the first final result counts. The 600000 token answers "ok tk1", the failure after
        // it is ignored, and the helper's listener is then cleared.
        carrier.onTokenSuccess("{\"code\":\"600000\",\"token\":\"tk1\"}");
        carrier.onTokenFailed("{\"code\":\"600011\"}");
        idle();
        assertEquals(List.of("ok tk1"), dart.answers);
        assertNull(PhoneNumberAuthHelper.listener());
    }

    @Test
    public void failuresMapToTheirAnswers() {
        // Each row holds the callback to fire, its payload, and the one expected answer. Other 600
        // codes give PHONE_AUTH_FAILED with the code in the message, and a payload that is not
        // JSON gives "unknown". 700000 and 700001 count as cancel, and a blank token counts as
        // failure.
        String[][] cases = {
                {"failed", "{\"code\":\"600008\"}", "PHONE_AUTH_FAILED 请开启SIM卡移动数据，并允许示例应用使用移动网络；WiFi可保持连接（600008）"},
                {"failed", "{\"code\":\"600099\"}", "PHONE_AUTH_FAILED 一键登录暂不可用，请稍后重试（600099）"},
                {"failed", "not json", "PHONE_AUTH_FAILED 一键登录暂不可用，请稍后重试（unknown）"},
                {"failed", "{\"code\":\"700000\"}", "PHONE_AUTH_CANCELED 已取消登录"},
                {"failed", "{\"code\":\"700001\"}", "PHONE_AUTH_CANCELED 已取消登录"},
                {"success", "{\"code\":\"600000\",\"token\":\" \"}", "PHONE_AUTH_FAILED 号码认证失败，请重试"},
        };
        for (String[] c : cases) {
            // Cleared before each row, so each row sees only its own answer.
            dart.answers.clear();
            TokenResultListener carrier = login();
            if (c[0].equals("failed")) {
                carrier.onTokenFailed(c[1]);
            } else {
                carrier.onTokenSuccess(c[1]);
            }
            idle();
            assertEquals(c[1], List.of(c[2]), dart.answers);
        }
    }

    @Test
    public void refusalsTimeoutAndCancel() {
        // A blank sdkInfo and a legalBase other than BASE are both answered as not configured, and
        // logout answers notImplemented.
        dart.send("phone_auth", "login", "sdkInfo", " ", "legalBase", BASE)
                .send("phone_auth", "login", "sdkInfo", "key", "legalBase", "https://other.example")
                .send("phone_auth", "logout");
        TokenResultListener first = login();
        // A second login while the first is still waiting answers BUSY.
        login();
        // Running the looper 180 seconds ahead times out the waiting login, and the late token
        // after that adds no answer.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        first.onTokenSuccess("{\"code\":\"600000\",\"token\":\"late\"}");
        idle();
        login();
        // Destroying the activity cancels the open login. The send after that is answered
        // notImplemented.
        dart.app.destroy();
        dart.send("phone_auth", "login", "sdkInfo", "key", "legalBase", BASE);
        assertEquals(List.of("PHONE_AUTH_NOT_CONFIGURED 一键登录尚未配置", "PHONE_AUTH_NOT_CONFIGURED 一键登录尚未配置",
                "notImplemented", "PHONE_AUTH_BUSY 正在登录，请稍候",
                "PHONE_AUTH_TIMEOUT 登录超时，请检查网络后重试；连接WiFi时也需开启SIM卡移动数据",
                "PHONE_AUTH_CANCELED 已取消登录", "notImplemented"), dart.answers);
    }
}

/*
 * Drives the "wechat_auth" channel through Dart and answers it with WeChat reply intents built by
 * Dart.replyFromWeChat. A login with a valid state opens WeChat and stays pending until a reply
 * with the same state arrives. pending() puts the handler straight into that waiting state, so
 * each reply case can be checked on its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * A 43-character state of letters, digits, '-' and '_'. By contrast, "short" and a missing
     * state are both refused as invalid.
     */
    private static final String STATE = "abcdefghijklmnopqrstuvwxyz-ABCDEFGHIJ_01234";
    private final Dart dart = new Dart();

    /** A login waiting for WeChat, as the handler leaves it once sendReq has opened WeChat. */
    private void pending() {
        WeChatAuthHandler.setPendingResult(dart);
        WeChatAuthHandler.setPendingState(STATE);
    }

    @Test
    public void loginOpensWeChatWhoseReplyAnswersTheCodeOnce() throws ReflectiveOperationException {
        // Without this install, login answers WECHAT_NOT_INSTALLED, as the second test's first
        // answer shows.
        Dart.installWeChat();
        dart.send("wechat_auth", "login", "state", STATE);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The launch intent targets WeChat's package, with scope snsapi_userinfo and the given
        // state.
        assertEquals("com.tencent.mm snsapi_userinfo " + STATE, request.getComponent().getPackageName() + " "
                + request.getStringExtra("_wxapi_sendauth_req_scope") + " " + request.getStringExtra("_wxapi_sendauth_req_state"));
        // A reply with another state is ignored. The matching reply answers with its code, and a
        // second matching reply adds nothing.
        Dart.replyFromWeChat("other", 0, "wrong");
        Dart.replyFromWeChat(STATE, 0, "code1");
        Dart.replyFromWeChat(STATE, 0, "code2");
        assertEquals(List.of("ok code1"), dart.answers);
    }

    @Test
    public void refusalsFailuresTimeoutAndCancel() {
        // No WeChat is installed in this test, so the first login answers not installed. Invalid
        // state follows twice, then logout answers notImplemented.
        dart.send("wechat_auth", "login", "state", STATE).send("wechat_auth", "login", "state", "short")
                .send("wechat_auth", "login").send("wechat_auth", "logout");
        pending();
        // A login while another is pending answers WECHAT_BUSY.
        dart.send("wechat_auth", "login", "state", STATE);
        // Error code -4 maps to denied, -2 to canceled, and -1 to failed; a success with a blank
        // code also fails, with a shorter message. Each reply ends the pending login, so pending()
        // sets it up again.
        Dart.replyFromWeChat(STATE, -4, null);
        pending();
        Dart.replyFromWeChat(STATE, -2, null);
        pending();
        Dart.replyFromWeChat(STATE, -1, "c");
        pending();
        Dart.replyFromWeChat(STATE, 0, " ");
        pending();
        // onTimeout answers the pending login with WECHAT_TIMEOUT.
        WeChatAuthHandler.onTimeout();
        pending();
        // Destroying the activity cancels the pending login, and the send after that answers
        // notImplemented.
        dart.app.destroy();
        dart.send("wechat_auth", "login", "state", STATE);
        assertEquals(List.of("WECHAT_NOT_INSTALLED 请先安装微信后再登录", "WECHAT_INVALID_STATE 授权请求无效，请重试",
                "WECHAT_INVALID_STATE 授权请求无效，请重试", "notImplemented", "WECHAT_BUSY 正在等待微信授权",
                "WECHAT_DENIED 未同意微信授权，可选择游客登录", "WECHAT_CANCELED 已取消微信登录", "WECHAT_FAILED 微信授权失败，请稍后重试",
                "WECHAT_FAILED 微信授权失败", "WECHAT_TIMEOUT 微信授权超时，请重新登录", "WECHAT_CANCELED 登录已取消", "notImplemented"),
                dart.answers);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.app.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private static final String STATE = "abcdefghijklmnopqrstuvwxyz-ABCDEFGHIJ_01234";
    private final Dart dart = new Dart();

    /** A login waiting for WeChat, as the handler leaves it once sendReq has opened WeChat. */
    private void pending() {
        WeChatAuthHandler.setPendingResult(dart);
        WeChatAuthHandler.setPendingState(STATE);
    }

    /** WeChat's reply, delivered through WXEntryActivity. */
    private void reply(String state, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.errCode = errCode;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void replyThroughEntryAnswersTheCodeOnce() {
        dart.send("wechat_auth", "login", "state", STATE);
        pending();
        reply("other", 0, "wrong");
        reply(STATE, 0, "code1");
        reply(STATE, 0, "code2");
        assertEquals(List.of("WECHAT_NOT_INSTALLED 请先安装微信后再登录", "ok code1"), dart.answers);
    }

    @Test
    public void refusalsFailuresTimeoutAndCancel() {
        dart.send("wechat_auth", "login", "state", "short").send("wechat_auth", "login").send("wechat_auth", "logout");
        pending();
        dart.send("wechat_auth", "login", "state", STATE);
        reply(STATE, -4, null);
        pending();
        reply(STATE, -2, null);
        pending();
        reply(STATE, -1, "c");
        pending();
        reply(STATE, 0, " ");
        pending();
        WeChatAuthHandler.onTimeout();
        pending();
        dart.app.destroy();
        dart.send("wechat_auth", "login", "state", STATE);
        assertEquals(List.of("WECHAT_INVALID_STATE 授权请求无效，请重试", "WECHAT_INVALID_STATE 授权请求无效，请重试",
                "notImplemented", "WECHAT_BUSY 正在等待微信授权", "WECHAT_DENIED 未同意微信授权，可选择游客登录",
                "WECHAT_CANCELED 已取消微信登录", "WECHAT_FAILED 微信授权失败，请稍后重试", "WECHAT_FAILED 微信授权失败",
                "WECHAT_TIMEOUT 微信授权超时，请重新登录", "WECHAT_CANCELED 登录已取消", "notImplemented"), dart.answers);
    }
}

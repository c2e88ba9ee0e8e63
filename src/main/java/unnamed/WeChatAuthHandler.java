/*
 * Runs a single WeChat OAuth login at a time for Flutter: a "login" call on the channel checks its
 * state argument, stores the Flutter result and state in static fields, starts a timeout and asks
 * the WeChat app for authorization. The login ends once: through handleResponse with WeChat's
 * reply, through onTimeout, through cancelAuth, or through a failed launch. Every one of these
 * ends goes through AuthResults.takeResult, which clears both static fields and removes the
 * timeout. Because of that, the Flutter result is answered at most once, and later events find
 * nothing pending and do nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

import kotlin.text.Regex;

/**
 * Bridges WeChat OAuth to Flutter over a platform channel
 */
public final class WeChatAuthHandler {

    /**
     * Non-null means a login is waiting for WeChat. A second login call is refused until
     * takeResult or setPendingResult clears this field.
     */
    public static MethodChannel.Result pendingResult;

    /**
     * The state sent with the pending request. handleResponse drops any reply whose state differs
     * from this one.
     */
    public static String pendingState;

    public static final AuthResults RESULTS = new AuthResults();

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * One shared Runnable instance, so removeCallbacks in takeResult cancels exactly the timeout
     * that was posted.
     */
    public static final Runnable TIMEOUT_TASK = WeChatAuthHandler::onTimeout;

    public final Activity activity;

    public final MethodChannel channel;

    public WeChatAuthHandler(Activity activity, BinaryMessenger messenger) {
        this.activity = Objects.requireNonNull(activity);
        Objects.requireNonNull(messenger);
        channel = new MethodChannel(messenger, "qumi_theater/wechat_auth");
        // The lambda captures this handler so the static onMethodCall can reach its activity.
        channel.setMethodCallHandler((call, result) -> onMethodCall(this, call, result));
    }

    /**
     * Runs on the main looper after the delay. If the login has already been answered, takeResult
     * returns null and nothing is sent.
     */
    public static void onTimeout() {
        AuthResults.reportError(RESULTS, "WECHAT_TIMEOUT", "\u5fae\u4fe1\u6388\u6743\u8d85\u65f6\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
    }

    public static void onMethodCall(WeChatAuthHandler handler, MethodCall call, MethodChannel.Result result) {
        Objects.requireNonNull(call);
        Objects.requireNonNull(result);
        if (!StringUtils.areEqual(call.method, "login")) {
            result.notImplemented();
            return;
        }
        String state = call.argument("state");
        // A null state, or one that the regex does not match in whole, is refused before any shared
        // state is touched.
        if (state == null || !new Regex("[A-Za-z0-9_-]{43}").matches(state)) {
            result.error("WECHAT_INVALID_STATE", "\u6388\u6743\u8bf7\u6c42\u65e0\u6548\uff0c\u8bf7\u91cd\u8bd5", null);
            return;
        }
        // A second login while one is pending is refused, and the first login keeps its result,
        // state and timeout.
        if (pendingResult != null) {
            result.error("WECHAT_BUSY", "\u6b63\u5728\u7b49\u5f85\u5fae\u4fe1\u6388\u6743", null);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(handler.activity, "YOUR_WECHAT_APP_ID", true);
        // This check runs before anything is registered or stored, so an early failure leaves no
        // pending login behind.
        if (!api.isWXAppInstalled()) {
            result.error("WECHAT_NOT_INSTALLED", "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u540e\u518d\u767b\u5f55", null);
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The pending fields are set before sendReq. This lets the failure paths below, which go
        // through reportError, find and clear them at once instead of leaving the call to wait for
        // the timeout.
        pendingResult = result;
        pendingState = state;
        // Fail the pending login if WeChat does not answer within three minutes.
        MAIN_HANDLER.postDelayed(TIMEOUT_TASK, 180000L);
        try {
            SendAuth.Req request = new SendAuth.Req();
            request.scope = "snsapi_userinfo";
            request.state = state;
            boolean launched = api.sendReq(request);
            // When sendReq returns false the WeChat app was not opened, so the login fails now.
            if (!launched) {
                AuthResults.reportError(RESULTS, "WECHAT_FAILED", "\u65e0\u6cd5\u6253\u5f00\u5fae\u4fe1\uff0c\u8bf7\u68c0\u67e5\u5e94\u7528\u7b7e\u540d\u4e0e\u5fae\u4fe1\u914d\u7f6e");
            }
        } catch (Exception e) {
            AuthResults.reportError(RESULTS, "WECHAT_FAILED", "\u5fae\u4fe1\u6388\u6743\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    public static final Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static final MethodChannel.Result getPendingResult() {
        return pendingResult;
    }

    public static final String getPendingState() {
        return pendingState;
    }

    public static final Runnable getTimeoutTask() {
        return TIMEOUT_TASK;
    }

    public static final void setPendingResult(MethodChannel.Result result) {
        pendingResult = result;
    }

    public static final void setPendingState(String state) {
        pendingState = state;
    }

    public final void cancelAuth() {
        channel.setMethodCallHandler(null);
        AuthResults.reportError(RESULTS, "WECHAT_CANCELED", "\u767b\u5f55\u5df2\u53d6\u6d88");
    }

    public static final class AuthResults {

        /**
         * A static forwarder so callers holding only RESULTS can fail the pending login.
         */
        public static void reportError(AuthResults results, String code, String msg) {
            results.sendError(code, msg);
        }

        /**
         * Hands the pending result to the caller and resets all login state, so every later caller
         * gets null.
         */
        public MethodChannel.Result takeResult() {
            MethodChannel.Result result = pendingResult;
            pendingResult = null;
            pendingState = null;
            MAIN_HANDLER.removeCallbacks(TIMEOUT_TASK);
            return result;
        }

        public void sendError(String code, String msg) {
            MethodChannel.Result result = takeResult();
            // Nothing is pending, for example after a timeout or an earlier reply, so the error is
            // dropped.
            if (result == null) {
                return;
            }
            result.error(code, msg, null);
        }

        public void handleResponse(SendAuth.Resp resp) {
            Objects.requireNonNull(resp);
            // Replies that arrive with no pending login, or with a state that does not match, are
            // ignored. They do not end the current login.
            if (pendingResult == null) {
                return;
            }
            if (!StringUtils.areEqual(resp.state, pendingState)) {
                return;
            }
            int errCode = resp.errCode;
            // In the WeChat SDK, -4 is the auth-denied code and -2 the user-cancel code. Any other
            // nonzero code counts as a general failure.
            if (errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                sendError("WECHAT_DENIED", "\u672a\u540c\u610f\u5fae\u4fe1\u6388\u6743\uff0c\u53ef\u9009\u62e9\u6e38\u5ba2\u767b\u5f55");
                return;
            }
            if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                sendError("WECHAT_CANCELED", "\u5df2\u53d6\u6d88\u5fae\u4fe1\u767b\u5f55");
                return;
            }
            if (errCode != BaseResp.ErrCode.ERR_OK) {
                sendError("WECHAT_FAILED", "\u5fae\u4fe1\u6388\u6743\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                return;
            }
            String code = resp.code;
            // A success code of 0 still fails if the returned code is null or is rejected by
            // TextChecks.isBlank.
            if (code == null || TextChecks.isBlank(code)) {
                sendError("WECHAT_FAILED", "\u5fae\u4fe1\u6388\u6743\u5931\u8d25");
                return;
            }
            MethodChannel.Result result = takeResult();
            if (result == null) {
                return;
            }
            // Flutter receives the authorization code string on success.
            result.success(resp.code);
        }
    }
}

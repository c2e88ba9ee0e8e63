/*
 * Bridges a Flutter method channel to the number-authentication SDK. A login call checks its
 * arguments, stores the caller's Result as the single pending request, arms a timeout and opens
 * the authorization page. TokenResultCallback receives the SDK's outcomes and posts them to the
 * main handler through the static accessors. Every exit path (token, SDK error, cancel, timeout or
 * setup exception) goes through finishWith, which clears pendingResult first so only the first
 * outcome reaches Flutter.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * 本机号码一键登录的平台通道。
 *
 *   login(sdkInfo, legalBase) 拉起授权页，成功返回 token，
 *       失败、取消或超时返回对应的错误码与提示。
 */
public final class PhoneAuthPlugin {

    private final Activity activity;
    final MethodChannel channel;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());	// 回调经它投递到主线程，保证
    // Flutter 通道只在主线程被调用。
    private MethodChannel.Result pendingResult;
    /**
     * Kept so finishWith can detach the listener and close the page. It is not cleared when a
     * login ends and is replaced by the next one.
     */
    private PhoneNumberAuthHelper authHelper;

    // 兜底超时：3 分钟内没有任何回调时结束本次登录。
    private static final long AUTH_TIMEOUT_MS = 180_000L;
    /**
     * Passes a null token, so finishWith reports the timeout code as an error. It does nothing if
     * the request has already finished.
     */
    private final Runnable timeoutRunnable = () -> finishWith(null, "PHONE_AUTH_TIMEOUT",
            "登录超时，请检查网络后重试；连接WiFi时也需开启SIM卡移动数据");

    public PhoneAuthPlugin(Activity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.channel = new MethodChannel(messenger, "qumi_theater/phone_auth");
        channel.setMethodCallHandler((call, result) -> {
            if (!StringUtils.areEqual(call.method, "login")) {
                result.notImplemented();
                return;
            }
            // Rejects a second login instead of replacing the pending Result, which would leave
            // the first caller without an answer.
            if (pendingResult != null) {
                result.error("PHONE_AUTH_BUSY", "正在登录，请稍候", null);
                return;
            }
            String sdkInfo = call.argument("sdkInfo");
            String legalBase = call.argument("legalBase");
            // sdkInfo must be non-blank and legalBase must equal one fixed base URL. The agreement
            // links below are built from legalBase.
            if (sdkInfo == null
                    || TextChecks.isBlank(sdkInfo)
                    || !StringUtils.areEqual(legalBase, "https://api.sample-app.example")) {
                result.error("PHONE_AUTH_NOT_CONFIGURED", "一键登录尚未配置", null);
                return;
            }
            // Marked pending before the SDK is touched, so an exception in the try block can still
            // be reported through finishWith.
            pendingResult = result;
            mainHandler.postDelayed(timeoutRunnable, AUTH_TIMEOUT_MS); // 兜底超时防卡死
            try {
                TokenResultCallback callback = new TokenResultCallback(this, result);
                PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(activity, callback);
                helper.getReporter().setLoggerEnable(false);
                helper.setAuthSDKInfo(sdkInfo);
                helper.setAuthListener(callback);
                helper.setAuthUIConfig(new AuthUIConfig.Builder()
                        .setNavText("示例应用")
                        .setLogBtnText("本机号码一键登录")
                        .setSwitchAccHidden(true)
                        .setAppPrivacyOne("《用户协议》", legalBase + "/legal/terms")
                        .setAppPrivacyTwo("《隐私政策》", legalBase + "/legal/privacy")
                        .setPrivacyState(false)
                        .setLogBtnToastHidden(true)
                        .setPrivacyAlertIsNeedShow(true)
                        .setPrivacyAlertIsNeedAutoLogin(true)
                        .setPrivacyAlertCloseBtnShow(true)
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .create());
                helper.getLoginToken(activity, 8000);
                authHelper = helper;
            } catch (Exception e) {
                finishWith(null, "PHONE_AUTH_FAILED", "无法打开号码认证页面，请重试");
            }
        });
    }

    /**
     * These static accessors give TokenResultCallback the plugin's message lookup, completion
     * path, handler and pending Result.
     */
    public static final String errorMessageFor(PhoneAuthPlugin plugin, String code) {
        return plugin.getErrorMessage(code);
    }

    public static final void finishFrom(PhoneAuthPlugin plugin, String token, String errorCode, String errorMessage) {
        plugin.finishWith(token, errorCode, errorMessage);
    }

    public static final Handler getHandler(PhoneAuthPlugin plugin) {
        return plugin.mainHandler;
    }

    public static final MethodChannel.Result getPendingResult(PhoneAuthPlugin plugin) {
        return plugin.pendingResult;
    }

    /**
     * Reports cancellation to any pending caller, then unregisters the handler so the channel
     * stops taking calls.
     */
    public void cancel() {
        finishWith(null, "PHONE_AUTH_CANCELED", "已取消登录");
        channel.setMethodCallHandler(null);
    }

    /**
     * The hash switch narrows the case and equals confirms it, so a string with a colliding hash
     * falls through to the generic text. An unlisted code such as "600099" yields the generic
     * prefix with the code in brackets, and null yields "unknown" there.
     */
    public String getErrorMessage(String code) {
        if (code != null) {
            switch (code.hashCode()) {
                case 1591780801:
                    if (code.equals("600007")) {
                        return "未检测到可用SIM卡，请检查SIM卡后重试（600007）";
                    }
                    break;
                case 1591780802:
                    if (code.equals("600008")) {
                        return "请开启SIM卡移动数据，并允许示例应用使用移动网络；WiFi可保持连接（600008）";
                    }
                    break;
                case 1591780826:
                    if (code.equals("600011")) {
                        return "运营商取号失败，请确认SIM卡可正常上网，并允许示例应用使用移动数据；若仍失败，请暂时关闭WiFi或VPN后重试（600011）";
                    }
                    break;
                case 1591780827:
                    if (code.equals("600012")) {
                        return "运营商取号失败，请确认SIM卡可正常上网，并允许示例应用使用移动数据；若仍失败，请暂时关闭WiFi或VPN后重试（600012）";
                    }
                    break;
                case 1591780828:
                    if (code.equals("600013")) {
                        return "运营商认证服务暂不可用，请稍后重试（600013）";
                    }
                    break;
                case 1591780829:
                    if (code.equals("600014")) {
                        return "运营商认证服务暂不可用，请稍后重试（600014）";
                    }
                    break;
                case 1591780830:
                    if (code.equals("600015")) {
                        return "运营商认证超时，请检查网络后重试；可暂时关闭WiFi或VPN后重试（600015）";
                    }
                    break;
                case 1591780832:
                    if (code.equals("600017")) {
                        return "号码认证配置校验失败，请联系客服（600017）";
                    }
                    break;
            }
        }

        String prefix = "一键登录暂不可用，请稍后重试（";
        return prefix + (code != null ? code : "unknown") + "）";
    }

    /**
     * pendingResult is read and cleared first, so a second call returns at once. For example, the
     * timeout firing after a token has arrived does nothing.
     */
    public void finishWith(String token, String errorCode, String errorMessage) {
        MethodChannel.Result result = pendingResult;
        if (result == null) {	// 已结束，避免重复回调
            return;
        }
        pendingResult = null;
        // Cancels the fallback timer so it cannot fire later and end a newer login.
        mainHandler.removeCallbacks(timeoutRunnable);
        // Each step checks authHelper because it stays null if no login ever got as far as
        // assigning it.
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
        if (authHelper != null) {
            authHelper.hideLoginLoading();
        }
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
        if (token != null) {
            result.success(token);
        } else {
            // A null error code defaults to PHONE_AUTH_FAILED.
            String code = errorCode != null ? errorCode : "PHONE_AUTH_FAILED";
            result.error(code, errorMessage, null);
        }
    }

}

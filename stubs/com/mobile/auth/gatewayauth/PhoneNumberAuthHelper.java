/*
 * Stand-in for the carrier one-tap login SDK's PhoneNumberAuthHelper. It opens no page: it keeps the
 * listener it is given, and the run answers for the carrier through listener().
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private boolean pageOpen;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** The listener of the open auth page, through which the run answers as the carrier; null when no page is open. */
    public static TokenResultListener listener() {
        return instance != null && instance.pageOpen ? instance.listener : null;
    }

    /** The sdk info that the login handed over; the run checks it. */
    public static String sdkInfo() {
        return instance.sdkInfo;
    }

    /** The auth page's setting of this name that the login handed over; the run checks it. */
    public static Object uiSetting(String name) {
        return instance.uiConfig.values.get(name);
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        pageOpen = true;
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        pageOpen = false;
    }

    public static class Reporter {
        private boolean loggerEnable = true;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }
}

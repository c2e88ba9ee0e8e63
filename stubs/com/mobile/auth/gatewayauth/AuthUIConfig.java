/* Stand-in for the carrier one-tap login SDK's AuthUIConfig: the auth page's texts and switches, kept by name. */
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNavText(String text) { return set("navText", text); }

        public Builder setLogBtnText(String text) { return set("logBtnText", text); }

        public Builder setSwitchAccHidden(boolean hidden) { return set("switchAccHidden", hidden); }

        public Builder setAppPrivacyOne(String name, String url) { return set("appPrivacyOne", name + url); }

        public Builder setAppPrivacyTwo(String name, String url) { return set("appPrivacyTwo", name + url); }

        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }

        public Builder setLogBtnToastHidden(boolean hidden) { return set("logBtnToastHidden", hidden); }

        public Builder setPrivacyAlertIsNeedShow(boolean show) { return set("privacyAlertIsNeedShow", show); }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean auto) { return set("privacyAlertIsNeedAutoLogin", auto); }

        public Builder setPrivacyAlertCloseBtnShow(boolean show) { return set("privacyAlertCloseBtnShow", show); }

        public Builder setVendorPrivacyPrefix(String prefix) { return set("vendorPrivacyPrefix", prefix); }

        public Builder setVendorPrivacySuffix(String suffix) { return set("vendorPrivacySuffix", suffix); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}

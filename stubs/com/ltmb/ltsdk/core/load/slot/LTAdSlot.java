/*
 * Stand-in for the LT ad SDK's load request: ad id, size, count, timeout, user id and extra parameters.
 */
package com.ltmb.ltsdk.core.load.slot;

import java.util.HashMap;
import java.util.Map;

public class LTAdSlot {
    public String adId;
    public int width;
    public int height;
    public int count;
    public int timeout;
    public String userId;
    public final Map<String, Object> ext = new HashMap<>();

    public static class Builder {
        private final LTAdSlot slot = new LTAdSlot();

        public Builder setAdId(String adId) {
            slot.adId = adId;
            return this;
        }

        public Builder setRequestAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.count = count;
            return this;
        }

        public Builder setTimeout(int timeout) {
            slot.timeout = timeout;
            return this;
        }

        public Builder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder addExt(String key, Object value) {
            slot.ext.put(key, value);
            return this;
        }

        public LTAdSlot build() {
            return slot;
        }
    }
}

/*
 * Stand-in for what every loaded LT ad shares: its trans id, and when it can be shown. An ad is ready
 * until it is shown, destroyed or older than half an hour.
 */
package com.ltmb.ltsdk.core.load;

import java.util.UUID;

public abstract class LTAd {
    private static final long VALID_MS = 30 * 60 * 1000;
    private final String transId = UUID.randomUUID().toString();
    private final long loadedAt = System.currentTimeMillis();
    private boolean shown;
    private boolean destroyed;

    public String getTransId() {
        return transId;
    }

    public boolean isReady() {
        return !shown && !destroyed && !isExpired();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - loadedAt > VALID_MS;
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Marks the ad shown; an ad that is not ready throws. */
    protected void startShow() {
        if (!isReady()) {
            throw new IllegalStateException("LT ad is not ready");
        }
        shown = true;
    }
}

/*
 * Stand-in for what every loaded Fanwei ad offers: its eCPM (RMB cents), readiness, release, and the auction
 * notices (a lost ad is dropped by the SDK).
 */
package com.tk.adsdk.lib.interf;

public interface PtgAd {

    long getEcpm();

    boolean isReady();

    void destroy();

    void sendWinNotification(long price);

    void sendLossNotification(long winPrice, String reason);
}

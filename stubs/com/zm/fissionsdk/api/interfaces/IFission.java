/*
 * Stand-in for the Fission ad SDK's loaded ad: its eCPM, download listener, destroy, bid notices, and the video and
 * download listener types.
 */
package com.zm.fissionsdk.api.interfaces;

public interface IFission {
    int getECpm();

    void setDownloadListener(AppDownloadListener listener);

    void destroy();

    /** Bidding: the ad won the host's auction at this price (RMB cents). */
    void sendWinNotice(int price);

    /** Bidding: the ad lost to this price; the SDK drops it. */
    void sendLossNotice(int winPrice, String reason);

    interface VideoListener {
        void onVideoPlay();

        void onVideoPause();

        void onVideoContinuePlay();

        void onVideoComplete();

        void onVideoError(int errorCode, String errorMsg);
    }

    interface AppDownloadListener {
        void onDownloadStart();

        void onDownloadPause(long totalSize, long finishedSize);

        void onDownloadActive(long totalSize, long finishedSize);

        void onDownloadFinish();

        void onDownloadFail(int code, String msg);

        void onInstall();
    }
}

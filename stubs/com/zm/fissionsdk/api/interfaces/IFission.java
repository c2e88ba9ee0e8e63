/*
 * Stand-in for the Fission ad SDK's loaded ad: its eCPM, download listener, destroy, and the video and
 * download listener types.
 */
package com.zm.fissionsdk.api.interfaces;

public interface IFission {
    int getECpm();

    void setDownloadListener(AppDownloadListener listener);

    void destroy();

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

// Stand-in for the GDT ad SDK's interstitial ad. A load for a non-empty placement id fills with an ad of
// GDTAdSdk.ecpm (an empty one gets onNoAD); a loaded ad shows once, in the way it was loaded (normal or full
// screen): opened, exposure, its video start and end, then closed. Any other show reports a video error.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    public static final int NO_AD = 5004;
    public static final int NOT_SHOWABLE = 5002;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean valid;
    private boolean fullScreen;
    private int ecpm;
    public String token;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** With the token of a server bid, which picks the ad the bid won; the ad keeps it. */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this(activity, posId, listener);
        this.token = token;
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean fullScreen) {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(NO_AD, "no ad for an empty placement id"));
            return;
        }
        this.fullScreen = fullScreen;
        ecpm = GDTAdSdk.ecpm;
        valid = true;
        listener.onADReceive();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return ecpm;
    }

    public void show() {
        show(false);
    }

    public void show(Activity activity) {
        show(false);
    }

    public void showFullScreenAD(Activity activity) {
        show(true);
    }

    private void show(boolean asFullScreen) {
        if (!valid || asFullScreen != fullScreen) {
            if (mediaListener != null) {
                mediaListener.onVideoError(new AdError(NOT_SHOWABLE, "ad not loaded for this show"));
            }
            return;
        }
        valid = false;
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
        if (GDTAdSdk.clicks) {
            listener.onADClicked();
        }
        if (mediaListener != null) {
            mediaListener.onVideoComplete();
        }
        listener.onADClosed();
    }

    public void destroy() {
        valid = false;
    }
}

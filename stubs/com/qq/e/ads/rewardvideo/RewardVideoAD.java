// Stand-in for the GDT ad SDK's rewarded video ad. A load for a non-empty placement id fills with an ad of
// GDTAdSdk.ecpm (an empty one gets onError); a loaded ad shows once: shown, exposed, played to the end, rewarded
// for the verification options' user id, then closed. A won bid's notice records its price; a lost one drops the ad.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    public static final int NO_AD = 5004;
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean valid;
    private int ecpm;
    public String token;
    public int winPrice;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    /** With the token of a server bid, which picks the ad the bid won; the ad keeps it. */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
        this.token = token;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener feedbackListener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(NO_AD, "no ad for an empty placement id"));
            return;
        }
        ecpm = GDTAdSdk.ecpm;
        valid = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return ecpm;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int winPrice, String reason) {
        valid = false;
    }

    public void showAD() {
        valid = false;
        listener.onADShow();
        listener.onADExpose();
        if (GDTAdSdk.clicks) {
            listener.onADClick();
        }
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("userId", options == null ? null : options.userId);
        listener.onReward(reward);
        listener.onADClose();
    }
}

/*
 * Banner adapter for the fission network under the mediation layer: it records the slot id from
 * the server extras and the load context, and hands back bannerContainer as the banner view and
 * slotId as the placement id.
 */
package com.engine.turbo.yj;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.zm.fissionsdk.api.FissionSdk;

import java.util.Map;

public class YjBannerAdapter extends CustomBannerAdapter {

    public ViewGroup bannerContainer;
    public String slotId = "";
    public Context context;

    @Override
    public void destory() {

    }

    @Override
    public View getBannerView() {
        return bannerContainer;
    }

    @Override
    public String getNetworkName() {
        return "fission";
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return FissionSdk.getSdkVersionName();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The cast expects slot_id to be a String; a missing key leaves slotId null.
        this.slotId = (String) serverExtra.get("slot_id");
        this.context = context;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        this.slotId = (String) serverExtra.get("slot_id");
        // A null or empty slot_id is reported to the load listener and to the bidding listener,
        // each only when non-null, and the method still returns true. This adapter loads no
        // banner, so a bid for a set slot_id fails too rather than never being answered.
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if (listener != null) {
                listener.onC2SBidResult(ATBiddingResult.fail("slot_id is empty!"));
            }
        } else if (listener != null) {
            listener.onC2SBidResult(ATBiddingResult.fail("Fs banner has no ad to bid"));
        }
        return true;
    }
}

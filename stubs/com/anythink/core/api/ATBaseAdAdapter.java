/*
 * Stand-in for the mediation SDK's adapter base. The host drives an adapter through internalLoad and internalBid
 * (and each format's internalShow): they set the listener the adapter reports to, the user's id and custom data
 * from the local extras ("user_id", "user_custom_data"), then call loadCustomNetworkAd or startBiddingRequest.
 * notifyATLoadFail and notifyATLoadSuccess report to the load listener of a load, or the bid listener of a bid.
 */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected ATBiddingListener mBiddingListener;
    protected String mUserId;
    protected String mUserData;
    protected int mDismissType;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serverExtra,
                                                Map<String, Object> localExtra, ATBiddingListener biddingListener);

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public void destory() {
    }

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public int baseOnAdapterBridgeVersion() {
        return 0;
    }

    public ATInitMediation getMediationInitManager() {
        return null;
    }

    public void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                             ATCustomLoadListener loadListener) {
        prepare(localExtra, loadListener, null);
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    public boolean internalBid(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                               ATBiddingListener biddingListener) {
        prepare(localExtra, null, biddingListener);
        return startBiddingRequest(context, serverExtra, localExtra, biddingListener);
    }

    private void prepare(Map<String, Object> localExtra, ATCustomLoadListener loadListener, ATBiddingListener biddingListener) {
        mLoadListener = loadListener;
        mBiddingListener = biddingListener;
        mUserId = ATInitMediation.getStringFromMap(localExtra, "user_id");
        mUserData = ATInitMediation.getStringFromMap(localExtra, "user_custom_data");
    }

    /** The dismiss reason the adapter set during the last show. */
    public int getDismissType() {
        return mDismissType;
    }

    protected void notifyATLoadFail(String errorCode, String errorMsg) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(errorCode, errorMsg);
        } else if (mBiddingListener != null) {
            mBiddingListener.onC2SBidResult(ATBiddingResult.fail(errorMsg));
        }
    }

    protected void notifyATLoadSuccess() {
        if (mLoadListener != null) {
            mLoadListener.onAdCacheLoaded();
        }
    }

    /** A bid's load: the ad network's token and price (in RMB cents) go to the bid listener. */
    protected void notifyATLoadSuccess(String token, double price, Map<String, Object> networkInfo) {
        if (mBiddingListener != null) {
            mBiddingListener.onC2SBidResult(ATBiddingResult.success(price, token, null, ATAdConst.CURRENCY.RMB_CENT));
        } else {
            notifyATLoadSuccess();
        }
    }
}

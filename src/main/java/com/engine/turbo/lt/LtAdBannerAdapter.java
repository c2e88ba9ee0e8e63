/*
 * Adapts an LT SDK banner slot to the mediation banner base class. Both the bidding entry and the
 * plain load entry read the slot id from the server extras and initialise the SDK through the
 * shared LtInitManager. Once that succeeds, they request a single banner. The loaded LTBannerAd
 * and the load context are kept in fields so getBannerView can wrap them later, and destory
 * releases the ad.
 */
package com.engine.turbo.lt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.example.topon_adapter.views.BannerAdKeView;
import com.ltmb.ltsdk.core.LTAdSdk;
import com.ltmb.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.ltmb.ltsdk.core.load.banner.LTBannerAd;
import com.ltmb.ltsdk.core.load.slot.LTAdSlot;

import java.util.Map;

import unnamed.LtInitManager;

public class LtAdBannerAdapter extends CustomBannerAdapter {
    public LTBannerAd bannerAd;
    public String slotId;
    public Context context;

    /**
     * A missing or empty "slot_id" is reported as a failure with code "0" before any SDK call.
     * Otherwise the load runs only from the init success callback, and isBidding is carried
     * through so the success report matches the entry point.
     */
    public final void initSdkAndLoad(final Context context, Map serverExtras, final boolean isBidding) {
        slotId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");
        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("0", "LiteMob ad_id is null");
            return;
        }

        LtInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadBannerAd(context, isBidding);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("0", msg);
            }
        });
    }


    public final void loadBannerAd(Context context, boolean isBidding) {
        this.context = context;

        // Asks for exactly one banner at a fixed 1080 by 200 size, whatever the device screen is.
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setRequestAdSize(1080, 200)
                .setAdCount(1)
                .build();

        LTAdSdk.getInstance().getLTAdBannerLoader(adSlot, new LTAdBannerLoadListener() {
            @Override
            public void onAdLoadSuccess(LTBannerAd bannerAd) {

                LtAdBannerAdapter.this.bannerAd = bannerAd;


                // A bidding load reports the ad's trans id, a price of 0 and the network info map.
                // A plain load reports success with no arguments.
                if (isBidding) {
                    try {
                        notifyATLoadSuccess(bannerAd.getTransId(), 0, getNetworkInfoMap());
                    } catch (Throwable e) {

                    }
                } else {
                    notifyATLoadSuccess();
                }


            }

            @Override
            public void onAdLoadFailure(int errorCode, String errorMsg, String traceId) {
                notifyATLoadFail("0", errorMsg);


            }
        });
    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        initSdkAndLoad(context, serverExtras,true);
        // Returns true as soon as the load has started; the result arrives later through
        // notifyATLoadSuccess or notifyATLoadFail.
        return true;
    }
    @Override
    public View getBannerView() {
        // Returns null until a load has succeeded, or after destory has cleared the ad. Each call
        // builds a new BannerAdKeView from the stored context.
        if (bannerAd != null) {
            return new BannerAdKeView(context, bannerAd);
        }
        return null;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        initSdkAndLoad(context, serverExtras,false);
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public void destory() {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Clearing the field makes later getBannerView calls return null instead of wrapping a
            // destroyed ad.
            bannerAd = null;
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return LtInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return LtInitManager.getInstance().getNetworkName();
    }

    @Override
    public ATInitMediation getMediationInitManager() {

        return LtInitManager.getInstance();
    }

}

/*
 * Adapts a splash ad from the Fission SDK into an AnyThink custom splash adapter so the mediation
 * layer can load, bid on and show it. A load reads the app and unit ids from the server extras,
 * initialises the SDK through the shared FissionMediationManager, then requests one splash ad and
 * keeps it in fissionSplash. In bidding mode the loaded ad is reported as a priced bid; otherwise
 * it is reported as a cache load. Showing is posted to the container's message queue, and the
 * SDK's interaction callbacks are translated into the AnyThink impression listener calls.
 */
package com.engine.turbo.yj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionSplash;

import java.util.List;
import java.util.Map;

import unnamed.PriceFactor;
import unnamed.BiddingAdWrapper;
import unnamed.DownloadConfirmInfo;
import unnamed.FissionMediationManager;

public class YjSplashAdapter extends CustomSplashAdapter implements IFissionSplash.SplashInteractionListener {
    private final String tag = YjSplashAdapter.class.getSimpleName();

    /**
     * Taken from serverExtras on each load; if a later load has null serverExtras, the values from
     * the previous load stay in place.
     */
    String appId;
    String unitId;
    String payload;

    private Context context;
    /**
     * Set by the load callback and cleared by destory; while it is null, isAdReady returns false
     * and show reports a failure.
     */
    private IFissionSplash fissionSplash;
    /**
     * Only startBiddingRequest sets this, and nothing resets it, so every later load on the same
     * instance also reports a bid instead of a cache load.
     */
    boolean biddingMode = false;


    @Override
    public ATInitMediation getMediationInitManager() {
        return FissionMediationManager.getInstance();
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return FissionMediationManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return "fission";
    }

    /**
     * When true, show first adds a full-size FrameLayout to the container and posts the show on
     * that child instead of on the container itself.
     */
    boolean zoomOutEnabled = false;
    private ViewGroup zoomOutContainer;

    @Override
    public IATSplashEyeAd getSplashEyeAd() {
        return null;
    }

    /**
     * Needs context to be set, which loadCustomNetworkAd does before the SDK starts. The request
     * asks for exactly one ad in the slot named by unitId.
     */
    private FissionSlot initRequestParams(Map serverExtras, Map localExtras) {
        if (serverExtras != null) {
            payload = ATInitMediation.getStringFromMap(serverExtras, "payload");
        }
        return new FissionSlot.Builder()
                .setContext(context)
                .setRequestId("")
                .setSlotType(2)
                .setSlotId(unitId)
                .setCount(1)
                .build();
    }

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras) {
        Log.d("fission", "splash loadCustomNetworkAd");
        if (serverExtras != null) {
            appId = ATInitMediation.getStringFromMap(serverExtras, "app_id");
            unitId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        }

        Log.d("fission", "splash mAppId:" + appId + " mUnitId:" + unitId);
        // Both ids are required; missing either one ends the load here, before the SDK is
        // initialised.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {
            notifyATLoadFail("", "GTD appid or unitId is empty.");
            return;
        } else {
            // The context is stored before init because the request builder and the
            // download-confirm callback read it later.
            this.context = context;
            String oaId = "";
            if (localExtras != null) {
                oaId = ATInitMediation.getStringFromMap(localExtras, "oa_id");
                Log.d("fission", "splash oAId:" + oaId);
            }
            // The OAID is passed to the shared manager before initSDK, and it is an empty string
            // when there are no local extras.
            FissionMediationManager.getInstance().setOAId(oaId);
            // Init is asynchronous: success goes on to the real ad request, and failure reports
            // the message as a load failure with an empty code.
            FissionMediationManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
                @Override
                public void onSuccess() {
                    startLoadAd(serverExtras, localExtras);
                }

                @Override
                public void onFail(String message) {
                    notifyATLoadFail("", message);
                }
            });
        }
    }


    @Override
    public void show(Activity activity, final ViewGroup container) {
        Log.d("fission", "splash show activity");
        // With no container the show fails, but dismiss is still sent so the host does not wait
        // for an ad that cannot appear.
        if (container == null) {
            if (mImpressionListener != null) {
                mDismissType = 99;
                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "Container is null"));
                mImpressionListener.onSplashAdDismiss();
            }
            return;
        }

        if (fissionSplash != null && fissionSplash.isReady()) {
            Log.d("fission", "splash show isReady and ad is not null");

            if (zoomOutEnabled) {
                Log.d("fission", "splash zoomOutAdSwitch true");
                // The new FrameLayout only decides where the post is queued; showSplash is still
                // given the outer container.
                zoomOutContainer = new FrameLayout(container.getContext());

                container.addView(zoomOutContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Posting runs the show on the UI thread after the newly added child has been
                // attached.
                zoomOutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any throwable from the SDK is turned into a show failure followed by a
                        // dismiss, so the host's splash flow still ends.
                        try {
                            Log.d("fission", "splash zoomOutAdSwitch:true run");
                            if (fissionSplash != null && container != null) {
                                Log.d("fission", "splash zoomOutAdSwitch:true showSplash");
                                fissionSplash.showSplash(container);
                            }
                        } catch (Throwable e) {
                            if (mImpressionListener != null) {
                                mDismissType = 99;
                                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "FS Splash show with exception"));
                                mImpressionListener.onSplashAdDismiss();
                            }
                        }
                    }
                });
            } else {
                Log.d("fission", "splash zoomOutAdSwitch:false");
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("fission", "splash zoomOutAdSwitch:false run");
                        try {
                            if (fissionSplash != null && container != null) {
                                Log.d("fission", "splash zoomOutAdSwitch:false showSplash");
                                fissionSplash.showSplash(container);
                            }
                        } catch (Throwable e) {
                            if (mImpressionListener != null) {
                                mDismissType = 99;
                                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "FS Splash show with exception"));
                                mImpressionListener.onSplashAdDismiss();
                            }
                        }
                    }
                });
            }

        } else {
            // This covers both cases: the ad was never loaded or was destroyed, and the SDK
            // reports it as not ready.
            Log.d("fission", "splash show not isReady or ad is  null");
            if (mImpressionListener != null) {
                Log.d("fission", "splash onSplashAdShowFail");
                mDismissType = 99;
                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "Ad is not ready!"));
                mImpressionListener.onSplashAdDismiss();
            }
        }
    }

    @Override
    public boolean isAdReady() {
        return fissionSplash != null && fissionSplash.isReady();
    }

    @Override
    public void destory() {
        // Only the reference is dropped; callbacks that arrive later check for null before
        // touching the ad.
        fissionSplash = null;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        Log.d("fission", "splash startBiddingRequest");
        // The flag must be set before loading, because the load callback reads it to pick bid
        // reporting. Returning true means the result comes later through mBiddingListener.
        biddingMode = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }

    /**
     * Left empty because the impression is reported from onPresent instead.
     */
    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View v) {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdClicked();
        }
    }

    @Override
    public void onPresent() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShow();
        }
    }

    @Override
    public void onClose() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss();
        }
    }

    /**
     * Skipping and closing both end in the same dismiss event.
     */
    @Override
    public void onSkip() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss();
        }
    }


    /**
     * The SDK's numeric code is passed as a string inside the error, and a dismiss follows so the
     * host can move on.
     */
    @Override
    public void onShowFailed(int code, String message) {
        if (mImpressionListener != null) {
            Log.e(tag, "FS Splash show fail:[errorCode:" + code + "errorMsg:" + message + "]");
            mDismissType = 99;
            mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", String.valueOf(code), message));
            mImpressionListener.onSplashAdDismiss();
        }
    }

    /**
     * Runs only after the SDK has initialised successfully.
     */
    private void startLoadAd(Map serverExtras, Map localExtras) {
        FissionSlot params = initRequestParams(serverExtras, localExtras);
        FissionSdk.getLoadManager().loadSplash(params, new IFissionLoadManager.AsyncSplashLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("fission", "splash load error,onError code:" + code + " msg:" + message);
                // The SDK's error code becomes the platform code, and its message gets a prefix.
                notifyATLoadFail(String.valueOf(code), "Fs: SplashAD error:" + message);
            }

            @Override
            public void onLoad(List list) {
                Log.d("fission", "splash onLoad ");
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first element is used, which matches the count of 1 in the request.
                fissionSplash = (IFissionSplash) list.get(0);
                if (fissionSplash != null) {
                    // Of the download events, only the start is forwarded. It raises a download
                    // confirm with a fresh DownloadConfirmInfo and the stored context.
                    fissionSplash.setDownloadListener(new IFission.AppDownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            if (mImpressionListener != null) {
                                DownloadConfirmInfo confirmInfo = new DownloadConfirmInfo();
                                mImpressionListener.onDownloadConfirm(context, confirmInfo);
                            }
                        }

                        @Override
                        public void onDownloadPause(long totalSize, long finishedSize) {

                        }

                        @Override
                        public void onDownloadActive(long totalSize, long finishedSize) {

                        }

                        @Override
                        public void onDownloadFail(int code, String msg) {

                        }

                        @Override
                        public void onDownloadFinish() {
                        }

                        @Override
                        public void onInstall() {
                        }
                    });
                }
                // Bidding and normal loads report the same loaded ad through different listeners.
                if (biddingMode) {
                    if (mBiddingListener != null) {
                        if (fissionSplash != null) {
                            // bid price is the ad's eCPM scaled by the unit's factor
                            double price = fissionSplash.getECpm() * PriceFactor.getFactor(unitId);
                            // As an example, an eCPM of 150 with a factor of 0.8 gives a bid of
                            // 120. The bid is reported in RMB cents, with the current time in
                            // milliseconds as its token string.
                            BiddingAdWrapper adWrapper = new BiddingAdWrapper(fissionSplash);
                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis() + "", adWrapper, ATAdConst.CURRENCY.RMB_CENT), null);
                        } else {
                            // Reached only when the first element of the loaded list was null.
                            notifyATLoadFail("", "FS: SplashAD had been destroy.");
                        }
                    }
                } else {
                    if (mLoadListener != null) {
                        // In a normal load, success is reported as soon as the ad object arrives,
                        // without waiting for onMaterialCached.
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            }

            @Override
            public void onMaterialCacheFailed(int code, String message) {
                Log.d("fission", "splash onMaterialCacheFailed code:" + code + " msg:" + message);
            }

            // The interaction listener is attached only once the material is cached, so show,
            // click and dismiss events come through this adapter only after that point.
            @Override
            public void onMaterialCached() {
                Log.d("fission", "splash lonMaterialCached");
                if (fissionSplash != null) {
                    fissionSplash.setSplashInteractionListener(YjSplashAdapter.this);
                }
            }
        });
    }
}

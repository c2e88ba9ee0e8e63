package mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ErrorCode;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the mediation host under Robolectric: drives an adapter through the stand-in's entry points (load, bid, show)
 * and records every callback as "name:arg:arg" in {@link #events}, printing each when asked to.
 */
public class MediationHost implements ATCustomLoadListener, ATBiddingListener, CustomSplashEventListener,
        CustomInterstitialEventListener, CustomRewardedVideoEventListener, CustomNativeEventListener {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final FrameLayout container = new FrameLayout(activity);
    public ATBiddingResult bidResult;
    public CustomNativeAd[] nativeAds;
    private final boolean print;
    private ATBaseAdAdapter adapter;

    public MediationHost(boolean print) {
        this.print = print;
        activity.setContentView(container);
    }

    /** "k=v,k2=v2" as an extras map; an empty spec gives an empty map. */
    public static Map<String, Object> extras(String spec) {
        Map<String, Object> map = new HashMap<>();
        for (String pair : spec.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return map;
    }

    public static ATBaseAdAdapter create(String className) throws ReflectiveOperationException {
        return (ATBaseAdAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public List<String> load(ATBaseAdAdapter adapter, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        this.adapter = adapter;
        adapter.internalLoad(activity, serverExtra, localExtra, this);
        return settle();
    }

    public List<String> bid(ATBaseAdAdapter adapter, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        this.adapter = adapter;
        adapter.internalBid(activity, serverExtra, localExtra, this);
        return settle();
    }

    /** Shows the last loaded adapter in its format's way, after recording whether it is ready. */
    public List<String> show() {
        if (adapter instanceof CustomSplashAdapter) {
            rec("isAdReady", ((CustomSplashAdapter) adapter).isAdReady());
            ((CustomSplashAdapter) adapter).internalShow(activity, container, this);
        } else if (adapter instanceof CustomInterstitialAdapter) {
            rec("isAdReady", ((CustomInterstitialAdapter) adapter).isAdReady());
            ((CustomInterstitialAdapter) adapter).internalShow(activity, this);
        } else if (adapter instanceof CustomRewardVideoAdapter) {
            rec("isAdReady", ((CustomRewardVideoAdapter) adapter).isAdReady());
            ((CustomRewardVideoAdapter) adapter).internalShow(activity, this);
        } else if (adapter instanceof CustomNativeAdapter) {
            ((CustomNativeAdapter) adapter).setEventListener(this);
        } else if (adapter instanceof CustomBannerAdapter) {
            View view = ((CustomBannerAdapter) adapter).getBannerView();
            rec("getBannerView", view == null ? null : view.getClass().getSimpleName());
            if (view != null) {
                container.addView(view);
            }
        }
        return settle();
    }

    /** Runs what is posted to the main thread and waits for background callbacks; returns the events so far. */
    public List<String> settle() {
        int seen = -1;
        for (int quiet = 0, i = 0; quiet < 3 && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = events.size() == seen ? quiet + 1 : 0;
            seen = events.size();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        return new ArrayList<>(events);
    }

    private void rec(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name);
        for (Object arg : args) {
            sb.append(':').append(arg);
        }
        events.add(sb.toString());
        if (print) {
            System.out.println(sb);
        }
    }

    private void recBid(String name, ATBiddingResult result) {
        bidResult = result;
        if (result.isSuccess) {
            rec(name, result.price, result.currency,
                    result.biddingNotice == null ? null : result.biddingNotice.getClass().getSimpleName());
        } else {
            rec(name, "fail", result.errorMsg);
        }
    }

    @Override public void onAdDataLoaded() { rec("onAdDataLoaded"); }
    @Override public void onAdCacheLoaded(CustomNativeAd... ads) { nativeAds = ads; rec("onAdCacheLoaded", ads.length); }
    @Override public void onAdLoadError(String code, String msg) { rec("onAdLoadError", code, msg); }
    @Override public void onC2SBidResult(ATBiddingResult result) { recBid("onC2SBidResult", result); }
    @Override public void onC2SBiddingResultWithCache(ATBiddingResult result, CustomNativeAd ad) {
        recBid("onC2SBiddingResultWithCache", result);
    }
    @Override public void onSplashAdShow() { rec("onSplashAdShow"); }
    @Override public void onSplashAdClicked() { rec("onSplashAdClicked"); }
    @Override public void onSplashAdDismiss() { rec("onSplashAdDismiss", adapter.getDismissType()); }
    @Override public void onSplashAdShowFail(ErrorCode e) { rec("onSplashAdShowFail", e.code, e.platformCode, e.platformMSG); }
    @Override public void onDownloadConfirm(Context context, Object info) { rec("onDownloadConfirm"); }
    @Override public void onInterstitialAdShow() { rec("onInterstitialAdShow"); }
    @Override public void onInterstitialAdClicked() { rec("onInterstitialAdClicked"); }
    @Override public void onInterstitialAdClose() { rec("onInterstitialAdClose"); }
    @Override public void onInterstitialAdVideoStart() { rec("onInterstitialAdVideoStart"); }
    @Override public void onInterstitialAdVideoEnd() { rec("onInterstitialAdVideoEnd"); }
    @Override public void onInterstitialAdVideoError(String code, String msg) { rec("onInterstitialAdVideoError", code, msg); }
    @Override public void onRewardedVideoAdPlayStart() { rec("onRewardedVideoAdPlayStart"); }
    @Override public void onRewardedVideoAdPlayEnd() { rec("onRewardedVideoAdPlayEnd"); }
    @Override public void onRewardedVideoAdPlayFailed(String code, String msg) { rec("onRewardedVideoAdPlayFailed", code, msg); }
    @Override public void onRewardedVideoAdClosed() { rec("onRewardedVideoAdClosed"); }
    @Override public void onRewardedVideoAdPlayClicked() { rec("onRewardedVideoAdPlayClicked"); }
    @Override public void onReward() { rec("onReward"); }
    @Override public void onRewardFailed() { rec("onRewardFailed"); }
    @Override public void onNativeAdShow(Object ad) { rec("onNativeAdShow"); }
    @Override public void onNativeAdClicked(Object ad) { rec("onNativeAdClicked"); }
    @Override public void onNativeAdDislikeClick(Object ad) { rec("onNativeAdDislikeClick"); }
}

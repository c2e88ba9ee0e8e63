/*
 * A self-rendered fission native ad for the host: it carries the ad's title and description, and once
 * the host shows it in its view, the ad's impression and clicks reach the host.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zm.fissionsdk.api.interfaces.IFissionNative;

public class FissionNativeFeedAd extends CustomNativeAd {
    public final IFissionNative nativeAd;

    public FissionNativeFeedAd(Context context, IFissionNative nativeAd, boolean videoMuted, boolean videoAutoplay, int videoDuration) {
        this.nativeAd = nativeAd;
        nativeAd.setVideoOption(videoMuted, videoAutoplay, videoDuration);
        setTitle(nativeAd.getTitle());
        setDescriptionText(nativeAd.getDescription());
    }

    @Override
    public void prepare(View view) {
        nativeAd.registerView(view, events(this));
    }

    /** Hands the SDK's impression and clicks of a native ad on to the host. */
    static IFissionNative.NativeInteractionListener events(final CustomNativeAd ad) {
        return new IFissionNative.NativeInteractionListener() {
            @Override
            public void onShow() {
                ad.notifyAdImpression();
            }

            @Override
            public void onClick(View view) {
                ad.notifyAdClicked();
            }
        };
    }
}

/*
 * A fission express (template) native ad for the host: the SDK renders its view, which the host shows;
 * the ad's impression and clicks then reach the host.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zm.fissionsdk.api.interfaces.IFissionNative;

public class FissionExpressAd extends CustomNativeAd {
    public final IFissionNative nativeAd;
    private final View expressView;

    public FissionExpressAd(Context context, IFissionNative nativeAd, boolean videoMuted, boolean videoAutoplay, int videoDuration) {
        this.nativeAd = nativeAd;
        nativeAd.setVideoOption(videoMuted, videoAutoplay, videoDuration);
        expressView = nativeAd.getExpressView(context);
    }

    @Override
    public View getAdMediaView() {
        return expressView;
    }

    @Override
    public void prepare(View view) {
        nativeAd.registerView(expressView, FissionNativeFeedAd.events(this));
    }
}

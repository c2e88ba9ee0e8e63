/*
 * Stand-in for the Fission ad SDK's native ad: the material of a self-rendered (feed) ad, the view of an
 * express ad, the video options and the interaction listener.
 */
package com.zm.fissionsdk.api.interfaces;

import android.content.Context;
import android.view.View;

public interface IFissionNative extends IFission {
    String getTitle();

    String getDescription();

    void setVideoOption(boolean muted, boolean autoplay, int maxDuration);

    /** The SDK's rendered view of an express ad. */
    View getExpressView(Context context);

    /** Binds the app's view of the ad: the SDK reports its impression, and clicks, through the listener. */
    void registerView(View view, NativeInteractionListener listener);

    interface NativeInteractionListener {
        void onShow();

        void onClick(View view);
    }
}

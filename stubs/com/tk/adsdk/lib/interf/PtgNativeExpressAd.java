/*
 * Stand-in for the Fanwei ad SDK's native ad: self-rendered or express (rendered by the SDK), as the slot asked.
 */
package com.tk.adsdk.lib.interf;

public interface PtgNativeExpressAd extends PtgAd {

    boolean isSelfRender();
}

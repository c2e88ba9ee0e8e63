/*
 * Stand-in for the Fanwei ad SDK's native ad: self-rendered or express (rendered by the SDK), as the slot asked,
 * sized by the slot it was loaded for.
 */
package com.tk.adsdk.lib.interf;

import com.tk.adsdk.lib.model.AdSlot;

public interface PtgNativeExpressAd extends PtgAd {

    boolean isSelfRender();

    AdSlot getAdSlot();
}

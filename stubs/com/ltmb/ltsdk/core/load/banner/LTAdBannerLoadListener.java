/*
 * Stand-in for the LT ad SDK's banner load listener.
 */
package com.ltmb.ltsdk.core.load.banner;

import com.ltmb.ltsdk.core.load.LTAdLoadListener;

public interface LTAdBannerLoadListener extends LTAdLoadListener<LTBannerAd> {
}

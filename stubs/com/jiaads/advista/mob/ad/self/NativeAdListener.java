// Stand-in for the Advista ad SDK's self-render native ad listener; it carries the same events as AdListener.
package com.jiaads.advista.mob.ad.self;

import com.jiaads.advista.mob.ad.listener.AdListener;

public interface NativeAdListener extends AdListener {
}

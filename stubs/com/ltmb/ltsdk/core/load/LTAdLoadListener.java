/*
 * Stand-in for what the LT ad SDK's load listeners share: one loaded ad, or a failure with its code,
 * message and trace id.
 */
package com.ltmb.ltsdk.core.load;

public interface LTAdLoadListener<T> {
    void onAdLoadSuccess(T ad);

    void onAdLoadFailure(int errorCode, String errorMsg, String traceId);
}

/*
 * Stand-in for the mediation SDK's callback for an ad network's init.
 */
package com.anythink.core.api;

public interface MediationInitCallback {

    void onSuccess();

    void onFail(String msg);
}

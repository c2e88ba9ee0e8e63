/*
 * Stand-in for the mediation SDK's listener for a shown native ad; each event names the ad it is about.
 */
package com.anythink.nativead.unitgroup.api;

public interface CustomNativeEventListener {

    void onNativeAdShow(Object ad);

    void onNativeAdClicked(Object ad);

    void onNativeAdDislikeClick(Object ad);
}

/*
 * Stand-in for the mediation SDK's native ad: the base of the ads a native adapter hands the host.
 */
package com.anythink.nativead.unitgroup.api;

public abstract class CustomNativeAd {
}

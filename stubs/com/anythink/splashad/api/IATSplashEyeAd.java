/*
 * Stand-in for the mediation SDK's splash "eye" ad: the small view a splash may shrink into after it closes.
 */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}

/*
 * Stand-in for the mediation SDK's listener for a shown splash ad.
 */
package com.anythink.splashad.unitgroup.api;

import android.content.Context;

import com.anythink.core.api.ErrorCode;

public interface CustomSplashEventListener {

    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();

    void onSplashAdShowFail(ErrorCode error);

    void onDownloadConfirm(Context context, Object confirmInfo);
}

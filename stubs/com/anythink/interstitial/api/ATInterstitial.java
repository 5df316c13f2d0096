package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

/** Stand-in for TopOn's interstitial (ad service, not rebuilt): a showing reports the show, then the close. */
public class ATInterstitial extends ATFullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String unitId) {
        super(context, unitId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onShown(ATAdInfo info) {
        listener.onInterstitialAdShow(info);
        // The close is reported at once after the show here, unlike TopOn, which calls
        // onInterstitialAdClose only when the user closes the ad.
        listener.onInterstitialAdClose(info);
    }

    @Override
    protected void onShowFailed(AdError error, ATAdInfo info) {
        listener.onInterstitialAdVideoError(error);
    }
}

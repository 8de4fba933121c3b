/*
 * Shows the crop screen's interstitial ad as soon as it finishes loading; the other callbacks do
 * nothing.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class CropInterstitialAdListener implements InterstitialAdListener {
    final CropActivity activity;

    CropInterstitialAdListener(CropActivity activity) {
        this.activity = activity;
    }

    /**
     * A load error is ignored, so when loading fails no ad appears and the screen carries on.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}

/*
 * Reacts to one interstitial ad on behalf of BackActivity: only the dismissal callback does
 * anything, and every other callback is empty.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * The exit dialog opens once the interstitial shown on back is dismissed.
 */
class BackInterstitialAdListener implements InterstitialAdListener {
    final BackActivity activity;

    BackInterstitialAdListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.showExitDialog();
    }

    /**
     * An ad that fails never reaches onInterstitialDismissed, and this method does nothing, so an
     * error opens no exit dialog from here.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

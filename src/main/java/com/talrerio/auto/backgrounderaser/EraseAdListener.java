/*
 * Interstitial listener for the erase screen. It shows the activity's interstitial as soon as it
 * loads and ignores every other ad event, including errors.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class EraseAdListener implements InterstitialAdListener {
    final EraseActivity activity;
    EraseAdListener(EraseActivity activity) { this.activity = activity; }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Showing it from this callback means show is called only after the ad reports that it has
        // loaded.
        this.activity.mInterstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

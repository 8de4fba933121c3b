/*
 * Interstitial callbacks for SpartxImageActivity: the ad is shown as soon as it finishes loading,
 * and errors, clicks, impressions, display and dismissal are all ignored.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SpartxInterstitialListener implements InterstitialAdListener {
    final SpartxImageActivity activity;

    SpartxInterstitialListener(SpartxImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows whatever the activity's interstitialAd field holds, so that field must still point
        // to the ad that loaded.
        activity.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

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

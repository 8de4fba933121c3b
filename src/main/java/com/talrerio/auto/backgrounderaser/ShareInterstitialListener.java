/*
 * Interstitial callbacks for ShareActivity: the ad is shown as soon as it finishes loading, and
 * errors, clicks, impressions, display and dismissal are all ignored.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShareInterstitialListener implements InterstitialAdListener {

    final ShareActivity activity;

    ShareInterstitialListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Reads the activity's interstitialAd field, the ad this listener was attached to in
        // onCreate.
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

/*
 * Interstitial ad listener for the image editor that shows the ad the moment it loads; every other
 * callback, errors included, does nothing.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ProcessingInterstitialListener implements InterstitialAdListener {
  final ImageProcessingActivity activity;

  ProcessingInterstitialListener(ImageProcessingActivity activity) {
    this.activity = activity;
  }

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
      // Shows the ad held in the activity's field, not the ad object passed in.
      activity.interstitialAd.show();
  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onLoggingImpression(Ad ad) {

  }
}

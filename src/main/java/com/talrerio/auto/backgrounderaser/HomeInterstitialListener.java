/*
 * Interstitial ad listener for the home screen that shows the ad as soon as it has loaded.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class HomeInterstitialListener implements InterstitialAdListener {
  final HomnActivity activity;

  HomeInterstitialListener(HomnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {

  }

  @Override
  public void onInterstitialDismissed(Ad ad) {

  }

  /**
   * Load errors are ignored, so no ad appears and the screen carries on.
   */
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

/*
 * Native ad callbacks for SpartxImageActivity. Only a successful load acts, by handing the
 * activity's current bannerAd to populateBannerAd, and the other callbacks are ignored.
 */
package com.talrerio.auto.backgrounderaser;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class SpartxNativeAdListener implements NativeAdListener {
    final SpartxImageActivity activity;

    SpartxNativeAdListener(SpartxImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only show the ad this activity is currently holding
        if (activity.bannerAd == null || activity.bannerAd != ad) {
            return;
        }
        // Populate ad view
        activity.populateBannerAd(activity.bannerAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

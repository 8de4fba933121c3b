/*
 * Native ad listener that, once the ad loads, renders it with the library's HEIGHT_300 template
 * and puts it in the container in place of a placeholder image. Only onAdLoaded acts; the other
 * callbacks do nothing, so after an error the placeholder simply remains.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

final class NativeAdViewListener implements NativeAdListener {

    final Context context;
    final NativeAd nativeAd;
    final ImageView imageView;
    final ViewGroup container;

    NativeAdViewListener(Context context, NativeAd nativeAd, ImageView imageView, ViewGroup container) {
        this.context =  context;
        this.nativeAd = nativeAd;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

        try {
            /*Render and Display*/
            View returningView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad","Loaded");
            // The placeholder is hidden and the container emptied before the add, so the rendered
            // ad is the container's only child.
            imageView.setVisibility(View.GONE);
            container.removeAllViews();
            container.addView(returningView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

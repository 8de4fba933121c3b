/*
 * Starts loading one native ad and leaves its rendering to NativeAdViewListener, which receives
 * the context, the ad, a placeholder image and the container to fill.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;

public class NativeAdLoader {

    public static void loadNativeAd(final Context context, final ViewGroup nativeAdContainer, final ImageView imageView){

        try {
            // Instantiate a NativeAd object.
            NativeAd nativeAd = new NativeAd(context, "YOUR_NATIVE_AD_PLACEMENT_ID");
            nativeAd.setAdListener(new NativeAdViewListener(context, nativeAd, imageView,nativeAdContainer));

            // Request an ad
            nativeAd.loadAd();

        } catch (Exception e) {
            // Any failure while creating or requesting the ad is only logged, and the placeholder
            // image stays visible.
            e.printStackTrace();
        }
    }

}

// Stand-in for the Facebook Audience Network SDK's NativeAd (a blank native ad).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }
}

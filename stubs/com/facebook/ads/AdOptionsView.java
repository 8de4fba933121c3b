// Stand-in for the Facebook Audience Network SDK's AdOptionsView: a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * Both ad arguments are ignored and nothing is drawn, unlike the SDK's AdChoices view.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}

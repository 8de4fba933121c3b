// Stand-in for the Facebook Audience Network SDK's NativeAdBase: every request is filled with a
// blank native ad; loadAd answers onAdLoaded on the main looper, unless destroy() comes first.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // Always fills the request, with no network request and never onError, unlike the SDK.
        main.post(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }
}

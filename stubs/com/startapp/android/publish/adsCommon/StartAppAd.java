// Stand-in for the StartApp SDK's StartAppAd: every ad shown is a blank one; showAd answers
// adDisplayed then adHidden on the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }

    /**
     * The stub never answers adNotDisplayed, which StartApp sends when no ad has loaded.
     */
    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
        return true;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

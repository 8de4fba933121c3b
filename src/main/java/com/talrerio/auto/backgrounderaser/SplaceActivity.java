/*
 * Shows the splash layout and, after SPLASH_DELAY, runs SplashRunnable on the main thread.
 */
package com.talrerio.auto.backgrounderaser;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows the splash screen, then SplashRunnable opens StartActivity.
 */
public class SplaceActivity extends AppCompatActivity {
    /**
     * In milliseconds; AppLauncher idles by this same value, so the two change together.
     */
    static final long SPLASH_DELAY = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace);
        new Handler().postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }
}

/*
 * Start screen with one button that shows a StartApp ad before moving on. It passes the activity's
 * pause and resume to that ad object.
 */
package com.talrerio.auto.backgrounderaser;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartActivity extends AppCompatActivity {
    /**
     * Built during field initialization with this activity, before onCreate runs.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    LinearLayout startButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Initialized in onCreate, before any click can show the ad.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        startButton = findViewById(R.id.l_btn_start);

        startButton.setOnClickListener(new StartButtonClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad object follows the activity's pause and resume.
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
}

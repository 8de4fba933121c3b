/*
 * Image crop screen: it shows the shared original bitmap in a crop view and wires each button to
 * its own listener class, each given this activity. onCreate fixes the order: layout, ad SDK
 * setup, toolbar, crop view lookup, interstitial load, then the button listeners and finally the
 * image in square crop mode. The fields are package-private, so classes in the same package can
 * reach the crop view and toolbar through the activity. The interstitial is created in onCreate
 * and released in onDestroy.
 */
package com.talrerio.auto.backgrounderaser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import com.facebook.ads.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class CropActivity extends AppCompatActivity {
    CropImageView cropImageView;
    Toolbar toolbar;
    InterstitialAd interstitialAd;

    /**
     * setSupportActionBar must run before the getSupportActionBar() calls that follow it.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbarshare);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's navigation icon goes to a listener that receives this activity.
        toolbar.setNavigationOnClickListener(new BackPressedClickListener(this));
    }
    @Override
    public void onBackPressed() {
        // The ad SDK gets the back press before super runs, because super finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        // Runs after setContentView, since the toolbar is looked up in the inflated layout.
        setupToolbar();

        cropImageView=(CropImageView)findViewById(R.id.cropImageView);
        interstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new CropInterstitialAdListener(this));

        findViewById(R.id.buttonDone).setOnClickListener(new CropDoneClickListener(this));
        findViewById(R.id.buttonRotateLeft).setOnClickListener(new RotateLeftClickListener(this));
        findViewById(R.id.buttonRotateRight).setOnClickListener(new RotateRightClickListener(this));
        findViewById(R.id.buttonFree).setOnClickListener(new FreeCropClickListener(this));
        findViewById(R.id.button1_1).setOnClickListener(new SquareCropClickListener(this));
        findViewById(R.id.buttonFitImage).setOnClickListener(new FitImageClickListener(this));
        findViewById(R.id.button3_4).setOnClickListener(new Ratio34ClickListener(this));
        findViewById(R.id.button4_3).setOnClickListener(new Ratio43ClickListener(this));
        findViewById(R.id.button9_16).setOnClickListener(new Crop916ClickListener(this));
        findViewById(R.id.button16_9).setOnClickListener(new Crop169ClickListener(this));
        findViewById(R.id.buttonCustom).setOnClickListener(new Crop75ClickListener(this));
        findViewById(R.id.buttonCircle).setOnClickListener(new CircleCropClickListener(this));
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(new CircleSquareCropClickListener(this));

        // Set initial image
        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        // Glide loads the static AppState.originalBitmap into the crop view, so that bitmap must
        // be set before this screen opens.
        Glide.with(this)
                .load(AppState.originalBitmap)
                .into(cropImageView);
    }
}

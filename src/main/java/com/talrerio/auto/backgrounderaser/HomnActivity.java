/*
 * Home screen that leads into the editing flow. onCreate sets up a fullscreen layout, starts the
 * StartApp and Facebook Audience Network ads, asks for the camera and storage permissions it
 * lacks, loads a native ad and wires the five buttons to their click listeners. onActivityResult
 * reads a content URI for request code 100 and a camera bitmap in the "data" extra for code 2. In
 * both cases it stores the image in the shared AppState.originalBitmap and then opens
 * CropActivity. Back shows a StartApp ad, StartApp receives pause and resume, and the interstitial
 * built in onCreate is destroyed in onDestroy.
 */
package com.talrerio.auto.backgrounderaser;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomnActivity extends AppCompatActivity {
    public LinearLayout cameraButton;
    public LinearLayout galleryButton;
    public LinearLayout myCreationButton;
    public LinearLayout privacyLayout;
    public LinearLayout shareAppLayout;
    TextView cameraText;
    TextView galleryText;
    TextView albumText;
    TextView policyText;

    /**
     * Built and loaded in onCreate, with HomeInterstitialListener receiving its events, and
     * destroyed in onDestroy.
     */
    InterstitialAd interstitialAd;
    /**
     * Created at field initialisation with this activity as its context; onPause, onResume and
     * onBackPressed below all use it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Takes the camera result from the "data" extra. On any exception, including missing extras,
     * a toast tells the user and CropActivity is not opened.
     */
    private void saveCameraImage(Intent intent) {
        try {
            // AppState.originalBitmap is the shared slot, and CropActivity is started without
            // extras once it is set.
            AppState.originalBitmap = (Bitmap) intent.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The bitmap is compressed to JPEG at quality 100 and written to the external storage
            // root, in a file named by the current time in milliseconds.
            AppState.originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

            // A failed write is only logged; CropActivity still opens with the bitmap held in
            // memory.
            try {
                destination.createNewFile();
                FileOutputStream fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent i = new Intent(HomnActivity.this, CropActivity.class);
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Could not load the photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds each of camera, write storage and read storage that is not yet granted, then requests
     * them together with code 200. Nothing is requested when all three are granted, and any
     * exception is caught and ignored.
     */
    final void requestStoragePermissions() {
        try {
            String[] permissionsArray = null;

            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            List<String> permissions = new ArrayList<>();
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!permissions.isEmpty()) {
                permissionsArray = permissions.toArray(new String[permissions.size()]);
            }

            if (permissionsArray != null && permissionsArray.length > 0) {
                ActivityCompat.requestPermissions(this, permissionsArray, 200);
            }
        }catch (Exception e){}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Cancelled results or a null intent are ignored for both request codes.
            if (resultCode == RESULT_OK && data != null) {
                if (requestCode == 100) {
                    try {
                        Uri selectedImage = data.getData();
                        // Decodes the full image from the returned content URI into the shared
                        // slot before CropActivity is opened.
                        AppState.originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);

                        Intent i = new Intent(HomnActivity.this, CropActivity.class);
                        // CropActivity is started for a result with code 777; if decoding throws
                        // IOException, the error is only logged and CropActivity is not opened.
                        startActivityForResult(i, 777);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 2) {
                    saveCameraImage(data);
                }
            }

    }

        @Override
    public void onBackPressed(){
            // super.onBackPressed is not called here, so leaving the screen is up to
            // BackActivityAdListener once the ad is shown.
            startAppAd.showAd(new BackActivityAdListener(HomnActivity.this));
        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws; the fullscreen
        // flag also hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_homm);

        // The SDK is initialised before any StartApp ad is shown, and disableSplash turns off its
        // splash ad.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        // Runs at every launch, but asks only for the permissions still missing.
        requestStoragePermissions();

        // The interstitial uses the application context, not the activity.
        this.interstitialAd = new InterstitialAd(this.getApplicationContext(), "YOUR_PLACEMENT_ID");
        this.interstitialAd.loadAd();

        this.interstitialAd.setAdListener(new HomeInterstitialListener(HomnActivity.this));

        // NativeAdLoader receives the native ad container and the imgfree image view from this
        // layout.
        NativeAdLoader.loadNativeAd(this, (LinearLayout)findViewById(R.id.native_ad_container), (ImageView)findViewById(R.id.imgfree));

        galleryButton = (LinearLayout) findViewById(R.id.img_galllery);
        cameraButton = (LinearLayout) findViewById(R.id.img_camm);
        myCreationButton = (LinearLayout) findViewById(R.id.mycreation);
        privacyLayout = (LinearLayout) findViewById(R.id.l_privacy);
        shareAppLayout = (LinearLayout) findViewById(R.id.lyt_shareApp);
        cameraText = (TextView) findViewById(R.id.tv_cam);
        galleryText = (TextView) findViewById(R.id.tv_gallee);
        albumText = (TextView) findViewById(R.id.tv_albu);
        policyText = (TextView) findViewById(R.id.tv_polic);

        // The font is loaded from assets once and shared by all four labels; createFromAsset
        // throws if the asset is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "king_italic.ttf");

        cameraText.setTypeface(typeface);
        galleryText.setTypeface(typeface);
        albumText.setTypeface(typeface);
        policyText.setTypeface(typeface);

        // Each button gets its own listener, which holds this activity.
        galleryButton.setOnClickListener(new PickImageClickListener(this));

        myCreationButton.setOnClickListener(new MyCreationClickListener(this));

        cameraButton.setOnClickListener(new CameraClickListener(this));

        privacyLayout.setOnClickListener(new PrivacyClickListener(this));

        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));

    }
    @Override
    public void onPause() {
        super.onPause();
        // StartApp receives the activity's pause and resume so its ads follow the lifecycle.
        startAppAd.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    protected void onDestroy() {
        // The interstitial is destroyed before super.onDestroy so the ad's resources go with the
        // activity.
        interstitialAd.destroy();
        super.onDestroy();
    }
}

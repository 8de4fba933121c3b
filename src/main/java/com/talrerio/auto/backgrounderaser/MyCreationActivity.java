/*
 * Shows the images saved in the app's folder on external storage as a two-column grid. onCreate
 * sets up the ad SDK and an interstitial, finds or creates the folder named by AppState.appName,
 * and collects each file's absolute path and name into two parallel lists. It then hands both
 * lists to MyCreationAdapter and shows the empty text when nothing was found. Taps on grid items
 * go to OpenFileItemListener, and both the back button and the back key lead to HomnActivity.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.talrerio.auto.backgrounderaser.Adapter.MyCreationAdapter;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;

import util.recycler.support.ItemClickSupport;

public class MyCreationActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    private ImageView backButton;
    TextView emptyText;
    private File[] files;
    public MyCreationAdapter adapter;
    File folder;
    /**
     * Parallel with names: index i of both lists describes the same file, in the order listFiles
     * returns them.
     */
    ArrayList<String> paths = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        // Back starts HomnActivity as a new screen and finishes this one, instead of returning to
        // whatever lies below.
        startActivity(new Intent(getApplicationContext(), HomnActivity.class));
        finish();    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial that onCreate created.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);

        // The SDK is initialized before the banner below is created.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();


        interstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_INTERSTITIAL_AD_PLACEMENT_ID");
        interstitialAd.loadAd();
        // CreationAdListener receives the interstitial's load callbacks.
        interstitialAd.setAdListener(new CreationAdListener(this));

        this.recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
        this.backButton = (ImageView) findViewById(R.id.fback);
        this.emptyText = (TextView) findViewById(R.id.tv_empty);

        backButton.setOnClickListener(new BackClickListener(this));

        // Without mounted storage, folder stays null and the grid shows the empty text.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            // The folder path is the external storage root plus AppState.appName; mkdirs also
            // creates any missing parent folders.
            folder = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppState.appName);
            if (!folder.exists()) {
                folder.mkdirs();
            }

        }

        // Both lists are emptied together, so their indexes stay aligned through the scan.
        paths.clear();
        names.clear();
        if (folder != null && folder.isDirectory()) {
            files = folder.listFiles();
            // listFiles returns null on an I/O error, so that case leaves both lists empty and the
            // empty text is shown.
            if (files != null) {
                for (final File f : files) {
                    paths.add(f.getAbsolutePath());
                    names.add(f.getName());
                }
            }
        }

        if (paths.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        this.adapter = new MyCreationAdapter(this, paths, names);
        // 2 columns, vertical, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new OpenFileItemListener(this));

        FrameLayout adContainer =  findViewById(R.id.banner_container1);
        // A banner is added only when the container has no children yet, so it is never added
        // twice.
        if (adContainer != null && adContainer.getChildCount() < 1) {
            Banner banner = new Banner(this);
            adContainer.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }


    }
}

/*
 * Screen that lists online images in a two-column grid fed from the ImageDatabase node of a
 * Firebase Realtime Database, with a native banner ad and an interstitial ad. onCreate starts both
 * ads, sets up the list, adapter and grid, then, if a network is present, shows a blocking
 * progress dialog and attaches a value listener to that node. The listener classes it creates get
 * this activity and can call back into showProgress, dismissProgress and populateBannerAd. Item
 * taps go through ItemClickSupport to LiveImgItemClickListener.
 */
package com.talrerio.auto.backgrounderaser;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrerio.auto.backgrounderaser.Adapter.LiveImgAdapter;
import com.talrerio.auto.backgrounderaser.Adapter.LiveImgData;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import util.recycler.support.ItemClickSupport;

public class SpartxImageActivity extends AppCompatActivity {
    /**
     * Glide request manager tied to this activity's lifecycle.
     */
    private RequestManager requestManager;

    /**
     * Taken from ImageProcessingActivity.getInstance() in onCreate.
     */
    ImageProcessingActivity imageProcessor;
    /**
     * Non-cancelable "Please Wait..." dialog, opened by showProgress and closed by
     * dismissProgress.
     */
    public ProgressDialog progressDialog;
    /**
     * Backing list for the grid, handed to the adapter when the adapter is built.
     */
    ArrayList<LiveImgData> images = new ArrayList<>();
    RecyclerView recyclerView;
    private DatabaseReference databaseReference;
    LiveImgAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Inflated banner layout, assigned each time populateBannerAd runs.
     */
    LinearLayout adView;
    private NativeAdLayout adContainer;
    private ImageView backButton;

    InterstitialAd interstitialAd;
    NativeBannerAd bannerAd;

    /**
     * Starts an asynchronous banner load; its callbacks go to SpartxNativeAdListener, which
     * receives this activity.
     */
    private void loadBannerAd() {
        bannerAd = new NativeBannerAd(this, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
        SpartxNativeAdListener adListener = new SpartxNativeAdListener(this);
        bannerAd.setAdListener(adListener);
        bannerAd.loadAd();
    }


    @Override
    public void onBackPressed() {
        // The StartApp SDK gets the back press before the default handling finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Both ads are created in onCreate and released here before the activity is torn down.
        interstitialAd.destroy();
        bannerAd.destroy();
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spartx_image);

        // The StartApp SDK is initialized before any other StartApp use here, and its splash ad is
        // turned off.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        loadBannerAd();

        // The interstitial uses the application context; SpartxInterstitialListener handles its
        // callbacks.
        interstitialAd = new InterstitialAd(this.getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new SpartxInterstitialListener(this));


        backButton = findViewById(R.id.fback);
        backButton.setOnClickListener(new FinishClickListener(this));

        requestManager = Glide.with(this);
        imageProcessor = ImageProcessingActivity.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        databaseReference = FirebaseDatabase.getInstance().getReference();

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new LiveImgAdapter(this, images);
        recyclerView.setAdapter(adapter);
        // A span count of 2 gives two columns; GridLayoutManager extends LinearLayoutManager, so
        // it fits that field.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // With no network the grid stays empty and no listener is attached; only a short toast is
        // shown.
        if (!isNetworkConnected()) {
            Toast.makeText(this, "Please check your internet", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The dialog is shown before the listener is attached so it covers the first load.
                showProgress();
                // A value listener receives the node's current data and is called again on every
                // change while it stays attached.
                databaseReference.getRoot().child("ImageDatabase").addValueEventListener(new LiveImgValueListener(this));
            } catch (Exception ex) {
            }
        }

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new LiveImgItemClickListener(this));
    }

    /**
     * With no active network, getActiveNetworkInfo returns null and this returns false; otherwise
     * the result is the network's connected state.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * Shows the dialog only when it is not already showing, so repeated calls do nothing more.
     */
    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses only a showing dialog; calling it while hidden does nothing.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Draws a loaded native banner: it inflates the banner layout into the container, adds the ad
     * choices view, fills the text fields and registers clicks.
     */
    void populateBannerAd(NativeBannerAd nativeAd) {
        // Clears any earlier view registration for this ad before the new layout is registered.
        nativeAd.unregisterView();

        adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());
        // Inflated with attachToRoot false and then added explicitly; each call adds one more
        // layout to the container.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_fb, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.getApplicationContext(), nativeAd, adContainer);
        // The slot is emptied first, so it holds only the new ad choices view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Set the Text.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call to action button take clicks; the icon view is passed
        // separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }


}

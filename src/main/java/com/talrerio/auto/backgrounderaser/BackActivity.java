/*
 * Main menu screen that shows four feature cards, a native ad, a banner and an interstitial, and
 * asks before the user leaves. onCreate builds the whole screen: fullscreen window, ad SDK setup,
 * interstitial load, native ad in the top container, card click listeners and a single banner. The
 * interstitial field is shared across the lifecycle: onCreate creates it, onBackPressed shows it
 * when it has loaded, and onDestroy releases it, so onDestroy expects onCreate to have run.
 * openApp sends the user to a store page for a given package id.
 */
package com.talrerio.auto.backgrounderaser;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class BackActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    CardView guideCard, diaryCard, adviceCard, ageCard;
    TextView guideText, diaryText, ageText, ageMonthText;

    public void showExitDialog(){
        final Dialog exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back or an outside tap cannot close it; only the Yes and No buttons
        // end it.
        exitDialog.setCancelable(false);

        LinearLayout adContainer = (LinearLayout) exitDialog.findViewById(R.id.native_ad_dialog);
        ImageView adImage = exitDialog.findViewById(R.id.imgbanner_dialog);
        // The dialog fills its own native ad container and image with the same loader used for the
        // main screen.
        NativeAdLoader.loadNativeAd(this,adContainer,adImage);
        Button no = (Button) exitDialog.findViewById(R.id.btnNo);
        Button yes = (Button) exitDialog.findViewById(R.id.btnYes);
        yes.setOnClickListener(new FinishAffinityClickListener(this));
        no.setOnClickListener(new DismissFinishClickListener(this,exitDialog));
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes this activity here. If no ad has loaded,
        // the exit dialog opens at once.
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
        else
            showExitDialog();
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_back);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // Turns off the ad SDK's splash ad.
        StartAppAd.disableSplash();

        interstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new BackInterstitialAdListener(this));
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        ImageView adImage = findViewById(R.id.imgfree);
        NativeAdLoader.loadNativeAd(this,adContainer,adImage);

        diaryCard = findViewById(R.id.l_diary);
        adviceCard = findViewById(R.id.l_advice);
        ageCard = findViewById(R.id.l_age);
        guideCard = findViewById(R.id.l_guide);

        diaryText = findViewById(R.id.tv_diarym);
        ageMonthText = findViewById(R.id.tv_agem);
        ageText = findViewById(R.id.tv_age);
        guideText = findViewById(R.id.tv_guide);

        // Selecting the TextViews lets any marquee ellipsize on them scroll, since a marquee runs
        // only on a selected or focused view.
        diaryText.setSelected(true);
        ageMonthText.setSelected(true);
        ageText.setSelected(true);
        guideText.setSelected(true);

        diaryCard.setOnClickListener(new DiaryAppClickListener(this));
        adviceCard.setOnClickListener(new VideoCallGuideClickListener(this));
        ageCard.setOnClickListener(new AgeCalculatorClickListener(this));
        guideCard.setOnClickListener(new VideoCallAdviceClickListener(this));

        FrameLayout bannerContainer = findViewById(R.id.banner_container1);
        // The banner is added only if the container exists and is still empty, so this never
        // stacks a second banner in it.
        if (bannerContainer == null || bannerContainer.getChildCount() >= 1) {
        } else {
            Banner appBannerView = new Banner(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            bannerContainer.addView(appBannerView, params);
        }
    }
    void openApp(String appName) {
        // appName is the package id, placed after id= in the store details query.
        Uri uri = Uri.parse("market://details?id="+appName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store activity out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
        }
    }
}

/*
 * Final screen after saving. It shows the image at AppState.imagePath, loads an interstitial and a
 * native ad, and lets the user share or open that image. One onClick dispatches the back,
 * my-creation and four share buttons by view id, and a tap on the image itself goes to
 * ShareImageClickListener. Three share buttons target one fixed app package each and pass the file
 * through the app's FileProvider authority, while the more button opens a system chooser.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.io.File;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView backButton;
    ImageView myCreationButton;
    ImageView finalImage;
    LinearLayout shareButtonLayout;
    /**
     * The file behind the shown image, built from AppState.imagePath and used by the
     * package-specific shares.
     */
    public File shareFile;
    ImageView whatsappButton;
    ImageView facebookButton;
    ImageView instagramButton;
    ImageView moreButton;
    InterstitialAd interstitialAd;

    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), HomnActivity.class);
        // Activities above an existing HomnActivity are cleared. This screen is not finished
        // explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    public void onClick(View v) {
        // Every case ends in return, so no case falls through into the next.
        switch (v.getId()) {
            case R.id.Iv_back_save:
                onBackPressed();
                return;
            case R.id.iv_facebook:
                // getUriForFile turns the file into a content URI under the app's FileProvider
                // authority; it throws IllegalArgumentException if the file lies outside the paths
                // that provider exposes.
                Uri facebookUri = FileProvider.getUriForFile(ShareActivity.this,"com.talrerio.auto.backgrounderaser.fileprovider",shareFile);
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("text/plain");
                String facebookText = "Download Now..!! Background Eraser.. Free\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
                // setPackage limits delivery to that single app; if the app is not installed,
                // startActivity throws ActivityNotFoundException, which the catch below turns into
                // a toast.
                facebookIntent.setPackage("com.facebook.katana");
                facebookIntent.putExtra(Intent.EXTRA_TEXT, facebookText);
                facebookIntent.putExtra(Intent.EXTRA_STREAM, facebookUri);
                // This later setType replaces text/plain, so the intent goes out as an image with
                // the text as an extra.
                facebookIntent.setType("image/*");
                // The target app is granted read access to the content URI.
                facebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(facebookIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instragram:
                // Same flow as the previous case, with a different target package.
                Uri instagramUri = FileProvider.getUriForFile(ShareActivity.this,"com.talrerio.auto.backgrounderaser.fileprovider",shareFile);
                Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                instagramIntent.setType("text/plain");
                String instagramText = "Download Now..!! Background Eraser.. Free\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
                instagramIntent.setPackage("com.instagram.android");
                instagramIntent.putExtra(Intent.EXTRA_TEXT, instagramText);
                instagramIntent.putExtra(Intent.EXTRA_STREAM, instagramUri);
                instagramIntent.setType("image/*");
                instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(instagramIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_more:
                // No package is set, so the chooser lists the apps that accept an image send.
                Intent moreIntent = new Intent(Intent.ACTION_SEND);
                moreIntent.setType("image/*");
                String moreText = "Download Now..!! Background Eraser.. Free\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
                moreIntent.putExtra(Intent.EXTRA_TEXT, moreText);
                // This case builds the file from AppState.imagePath again and asks for the URI
                // with the application context instead of using shareFile.
                moreIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.talrerio.auto.backgrounderaser.fileprovider",new File(AppState.imagePath)));
                startActivity(Intent.createChooser(moreIntent, "Share Image using"));
                return;
            case R.id.iv_my_creation:
                startActivity(new Intent(getApplicationContext(), MyCreationActivity.class));
                // finishAffinity finishes this activity and those below it with the same affinity
                // after MyCreationActivity is started, so the new screen is left on top and its
                // own back handling leads to HomnActivity.
                ActivityCompat.finishAffinity(this);
                return;
            case R.id.iv_whatsapp:
                // Same pattern as the other package-specific shares; the toast here uses the
                // activity context and a short duration.
                Uri whatsappUri = FileProvider.getUriForFile(ShareActivity.this,"com.talrerio.auto.backgrounderaser.fileprovider",shareFile);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                final String whatsappText = "Download Now..!! Background Eraser.. Free\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, whatsappText);
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, whatsappUri);
                whatsappIntent.setType("image/*");
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(whatsappIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sharre);

        // The ads library is initialized before any ad object below is created.
        AudienceNetworkAds.initialize(ShareActivity.this);

        interstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_INTERSTITIAL_AD_PLACEMENT_ID");
        interstitialAd.loadAd();
        // ShareInterstitialListener shows the interstitial as soon as it has loaded.
        interstitialAd.setAdListener(new ShareInterstitialListener(ShareActivity.this));

        // Once the native ad loads, it replaces the imgfree image inside native_ad_container; see
        // NativeAdViewListener.
        NativeAdLoader.loadNativeAd(ShareActivity.this, (LinearLayout) findViewById(R.id.native_ad_container), (ImageView) findViewById(R.id.imgfree));

        this.backButton =  findViewById(R.id.Iv_back_save);
        this.backButton.setOnClickListener(this);
        this.myCreationButton =  findViewById(R.id.iv_my_creation);
        this.myCreationButton.setOnClickListener(this);
        this.finalImage =  findViewById(R.id.finalimg);
        this.shareButtonLayout =  findViewById(R.id.l_shareBtn);
        // The preview reads the same AppState.imagePath that the share actions use.
        this.finalImage.setImageURI(Uri.parse(AppState.imagePath));
        this.shareButtonLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_top));
        this.finalImage.setOnClickListener(new ShareImageClickListener(ShareActivity.this));
        this.whatsappButton =  findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton =  findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton =  findViewById(R.id.iv_instragram);
        this.instagramButton.setOnClickListener(this);
        this.moreButton =  findViewById(R.id.iv_more);
        this.moreButton.setOnClickListener(this);
        // Clicks arrive on the main thread only after onCreate returns, so shareFile is already
        // set when any share case reads it.
        this.shareFile = new File(AppState.imagePath);

    }
}

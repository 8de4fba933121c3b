/*
 * Robolectric tests that drive the home screen through its permission prompts, its gallery and
 * camera picks, and its privacy and share links. Each test opens a screen, grants permissions on
 * the application shadow, clicks a view, and then reads from the activity shadow what it asked for
 * or started. A picked or captured image is checked through the shared AppState.originalBitmap,
 * which is cleared first so a value left by another test can't pass. Grants are global to the
 * application, so the order of grant calls inside a test decides what each click finds.
 */
package com.talrerio.auto.backgrounderaser;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HomnActivityTest {
    /**
     * Grants go to the application shadow, so they hold for every activity opened afterwards in
     * the same test, not only the one in hand.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * getNextStartedActivity takes the start off the shadow's queue, so this throws if nothing was
     * started, and a second call looks at a later start.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionsNotGrantedAreAskedInOneRequest() {
        // With only CAMERA granted, the opening request must name just the two storage
        // permissions, together, under code 200; with all three granted, a newly opened screen
        // asks for nothing.
        grant(CAMERA);
        ShadowActivity.PermissionsRequest asked =
                shadowOf(Screens.open(HomnActivity.class)).getLastRequestedPermission();
        assertEquals(200, asked.requestCode);
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, asked.requestedPermissions);

        grant(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        assertNull(shadowOf(Screens.open(HomnActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void galleryPickBecomesTheImageToCrop() throws IOException {
        HomnActivity home = Screens.open(HomnActivity.class);
        shadowOf(home).getNextStartedActivityForResult(); // the request made on opening
        // The gallery needs read storage, which is still not granted here, so the click must ask
        // for it alone and start no picker.
        grant(CAMERA, WRITE_EXTERNAL_STORAGE);
        Screens.click(home, R.id.img_galllery);
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        // Once read storage is granted, the same click starts the picker with code 100 on the
        // external images URI.
        grant(READ_EXTERNAL_STORAGE);
        Screens.click(home, R.id.img_galllery);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // A 40 by 30 red PNG with one blue corner pixel lets the decode be checked for size and
        // for both ends of the pixel order.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        image.setPixel(39, 29, Color.BLUE);
        File file = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A cancelled pick, even with data, and a result without data pick nothing.
        AppState.originalBitmap = null;
        // Clearing the shared field first means a bitmap left from an earlier test can't hide a
        // decode that never happened.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(Uri.fromFile(file)));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertNull(AppState.originalBitmap);
        // The picker intent is still the latest start, so neither ignored result opened the crop
        // screen.
        assertEquals(pick.intent, shadowOf(home).peekNextStartedActivity());

        // Only RESULT_OK with a data URI is decoded into AppState.originalBitmap, and then
        // CropActivity opens.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Bitmap picked = AppState.originalBitmap;
        assertEquals(40, picked.getWidth());
        assertEquals(30, picked.getHeight());
        assertEquals(Color.RED, picked.getPixel(0, 0));
        assertEquals(Color.BLUE, picked.getPixel(39, 29));
        assertOpened(home, CropActivity.class);
    }

    @Test
    public void cameraPhotoBecomesTheImageToCrop() {
        HomnActivity home = Screens.open(HomnActivity.class);
        shadowOf(home).getNextStartedActivityForResult();
        grant(READ_EXTERNAL_STORAGE);
        // The camera needs CAMERA and WRITE_EXTERNAL_STORAGE; with only read granted, the click
        // asks for both in one request and starts nothing.
        Screens.click(home, R.id.img_camm);
        assertArrayEquals(new String[] {CAMERA, WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        grant(CAMERA, WRITE_EXTERNAL_STORAGE);
        // With both granted, the click starts an image capture under code 2.
        Screens.click(home, R.id.img_camm);
        ShadowActivity.IntentForResult shot = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, shot.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());

        AppState.originalBitmap = null;
        // A cancel and an OK without the data extra both leave the field null.
        shadowOf(home).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        shadowOf(home).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        assertNull(AppState.originalBitmap);
        assertEquals(shot.intent, shadowOf(home).peekNextStartedActivity()); // the latest started

        Bitmap photo = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // The photo comes back in the data extra, and assertSame shows the very same object is
        // stored.
        shadowOf(home).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, AppState.originalBitmap);
        assertOpened(home, CropActivity.class);
    }

    @Test
    public void privacyOpensThePolicyInABrowser() {
        HomnActivity home = Screens.open(HomnActivity.class);
        // The privacy view starts ACTION_VIEW on the privacy_url string resource.
        Screens.click(home, R.id.l_privacy);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(home.getString(R.string.privacy_url), view.getDataString());
    }

    @Test
    public void shareAppOffersTheStoreLinkThroughAChooser() {
        HomnActivity home = Screens.open(HomnActivity.class);
        // Share wraps an ACTION_SEND in a chooser, and its text must hold the store details link
        // built from the running package name, so the link follows the application id.
        Screens.click(home, R.id.lyt_shareApp);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + home.getPackageName()));
    }
}

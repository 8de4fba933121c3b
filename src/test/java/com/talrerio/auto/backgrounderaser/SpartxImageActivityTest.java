/*
 * Tests the online background picker. online sets the active network on the shadow
 * ConnectivityManager. openWith sets the firebase.database.file system property and then opens the
 * screen. The first test goes from the editor's background list to this screen, picks the second
 * database entry, and checks that the editor loads its picture. The second test checks the offline
 * toast, and an empty list when the file is missing.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpartxImageActivityTest {
    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state (null), type WIFI, subtype 0 and available true; only
        // the connected or disconnected state differs between calls.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    static SpartxImageActivity openWith(String database) {
        // Set before open, because the screen's setup runs inside open. A system property stays
        // set for later tests in the same JVM.
        System.setProperty("firebase.database.file", database);
        return Screens.open(SpartxImageActivity.class);
    }

    @Test
    public void onlineImagesFillAGridAndOneBecomesTheBackground() throws Exception {
        File png = File.createTempFile("online", ".png");
        // A 6x6 solid blue PNG; PNG is lossless, so pixel (0, 0) later compares exactly to
        // Color.BLUE.
        Bitmap blue = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File db = File.createTempFile("database", ".json");
        // Entry a's url names no real file and entry b's names the PNG; the grid must still show
        // two cells.
        Files.write(db.toPath(), ("{\"ImageDatabase\": {\"a\": {\"url\": \"/none.png\"}, \"b\": {\"url\": \"" + png + "\"}}}").getBytes());
        online(true);
        ImageProcessingActivity editor = ImageProcessingActivityTest.open();
        Screens.click(editor, R.id.Background);
        // Picking the first background item must start this screen. That intent is consumed here,
        // and the screen is opened separately with openWith.
        ImageProcessingActivityTest.item(editor.backgroundRecycler, 0);
        assertEquals(SpartxImageActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        SpartxImageActivity images = openWith(db.getPath());
        // The latest dialog being the progress dialog shows it was shown, and by now it is
        // dismissed.
        assertSame(images.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(images.progressDialog.isShowing());
        assertEquals(2, ((GridLayoutManager) images.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(2, images.recyclerView.getChildCount());
        // Cell 1 is entry b, the blue PNG; choosing it finishes this screen and turns the editor's
        // loader visible.
        images.recyclerView.getChildAt(1).performClick();
        assertTrue(images.isFinishing());
        assertEquals(View.VISIBLE, editor.loader.getVisibility());
        // The drawable is awaited before its pixel is read.
        ImageProcessingActivityTest.await(() -> editor.backgroundImage.getDrawable() != null);
        assertEquals(Color.BLUE, ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap().getPixel(0, 0));
        // 1500 ms of main-looper time must be enough for the loader to hide.
        Screens.idle(1500);
        assertEquals(View.GONE, editor.loader.getVisibility());
    }

    @Test
    public void offlineOrWithoutDataNothingIsLoaded() {
        online(false);
        SpartxImageActivity images = openWith("/none.json");
        // Offline, the toast appears and no dialog is ever shown; Robolectric resets the dialog
        // record between tests.
        assertEquals("Please check your internet", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        online(true);
        // Online with a missing file, the dialog is still shown and dismissed, and the adapter
        // holds zero items.
        images = openWith("/none.json");
        assertSame(images.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(images.progressDialog.isShowing());
        assertEquals(0, images.recyclerView.getAdapter().getItemCount());
    }
}

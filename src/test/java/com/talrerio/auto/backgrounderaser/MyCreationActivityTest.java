/*
 * Robolectric tests for the saved-creations gallery, opened from the home screen's mycreation
 * button, which also finishes home. Saved images are PNG files in a folder named by
 * AppState.appName under the external storage root; each is listed in a grid with its file name as
 * the content description, and a tap opens it through a FileProvider URI in an outside viewer.
 * With no files the empty text shows and the folder exists afterwards; with storage unmounted a
 * toast reports the missing card.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {
    /**
     * Setting the state to mounted is a side effect, so every test that calls this sees external
     * storage available.
     */
    private static File mountedFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return new File(Environment.getExternalStorageDirectory(), AppState.appName);
    }

    /**
     * Home must be finishing once it has started the creations screen; Screens.follow returns the
     * started activity, cast here to MyCreationActivity.
     */
    private static MyCreationActivity openFromHome() {
        HomnActivity home = Screens.open(HomnActivity.class);
        Screens.click(home, R.id.mycreation);
        assertTrue(home.isFinishing());
        return (MyCreationActivity) Screens.follow(home);
    }

    @Test
    public void savedCreationsAreListedAndOpenInAViewer() throws Exception {
        File saved = new File(mountedFolder(), "1.png");
        // The folder may not exist yet in a fresh test, so it is created before the file is
        // written.
        saved.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MyCreationActivity creations = openFromHome();
        RecyclerView grid = creations.findViewById(R.id.rv_mycreation);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, creations.findViewById(R.id.tv_empty).getVisibility());
        ImageView shown = grid.getChildAt(0).findViewById(R.id.item_image);
        assertEquals("1.png", shown.getContentDescription());
        // The thumbnail arrives later, so this polls up to 200 times, 10 ms apart, calling
        // Screens.idle(0) between tries.
        for (int i = 0; i < 200 && shown.getDrawable() == null; i++) {
            Thread.sleep(10);
            Screens.idle(0);
        }
        Bitmap loaded = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, loaded.getPixel(loaded.getWidth() / 2, loaded.getHeight() / 2));

        grid.getChildAt(0).performClick();
        Intent view = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(FileProvider.getUriForFile(creations, "com.talrerio.auto.backgrounderaser.fileprovider", saved),
                view.getData());
        assertEquals("image/*", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // With activity checking on, no app resolves the view intent, so the tap shows a toast
        // instead of starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(0).performClick();
        assertEquals("No application available", ShadowToast.getTextOfLatestToast());

        // fback starts HomnActivity and finishes this screen.
        Screens.click(creations, R.id.fback);
        assertEquals(HomnActivity.class.getName(),
                shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creations.isFinishing());
    }

    @Test
    public void withoutCreationsOrStorageTheEmptyTextShows() {
        File folder = mountedFolder();
        MyCreationActivity creations = openFromHome();
        // Opening with no folder leaves it created, and with no files in it the grid is empty.
        assertTrue(folder.isDirectory());
        assertEquals(0, ((RecyclerView) creations.findViewById(R.id.rv_mycreation)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.tv_empty).getVisibility());

        // A fresh screen opened with storage unmounted shows the SD card toast and the empty text.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        creations = Screens.open(MyCreationActivity.class);
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.tv_empty).getVisibility());
    }
}

/*
 * Checks the save-and-share flow in Robolectric with native graphics. The editor first fails to
 * save because a file blocks the folder, then saves a JPEG on external storage and opens the share
 * screen for it. Each share button's intent is read off the shadow. With activity resolution
 * switched on, the same buttons must instead show their not-installed toasts, and the last two
 * buttons lead home and to My Creation.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    /** FileProvider keeps the roots it read first for the whole process; each test has its own storage. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The field is read by reflection, so its name must match the library's private field or
        // this throws NoSuchFieldException. Clearing the map makes the next Uri lookup read its
        // roots again against this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void savedPictureIsShownAndShared() throws Exception {
        // Storage is marked mounted before the editor opens, so the save below can use external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageProcessingActivity editor = ImageProcessingActivityTest.open();
        // A file where the folder goes: the picture cannot be written, and no share screen opens.
        File folder = new File(Environment.getExternalStorageDirectory(), "Background EraseAuto");
        // createNewFile returns false when the path already exists, so this also proves the folder
        // was absent.
        assertTrue(folder.createNewFile());
        Screens.click(editor, R.id.saave_img);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // No intent may be queued after the failed save, so the follow below sees only the start
        // from the successful save.
        assertNull(shadowOf(editor).getNextStartedActivity());
        // With the blocking file gone, the same click must now succeed.
        assertTrue(folder.delete());
        Screens.click(editor, R.id.saave_img);
        File saved = new File(AppState.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Background EraseAuto"), saved.getParentFile());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded, which fills outMimeType, outWidth and outHeight without
        // allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(editor.mainFrame.getWidth(), bounds.outWidth);
        // The sample is taken at a quarter of the width and half the height. The bounds of red
        // above 240 and green below 15 leave room for JPEG's lossy rounding.
        int red = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(bounds.outWidth / 4, bounds.outHeight / 2);
        assertTrue(Color.red(red) > 240 && Color.green(red) < 15);

        ShareActivity share = (ShareActivity) Screens.follow(editor);
        assertEquals(bounds.outWidth, share.finalImage.getDrawable().getIntrinsicWidth());
        // A FileProvider Uri is the authority, then the path name, then the path relative to that
        // root; the folder's space appears as %20.
        Uri uri = Uri.parse("content://com.talrerio.auto.backgrounderaser.fileprovider/external_files/Background%20EraseAuto/" + saved.getName());
        // apps and packages run in parallel: index 3 (more) and index 4 (the picture itself) name
        // no package.
        int[] apps = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_instragram, R.id.iv_more, R.id.finalimg};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null, null};
        for (int i = 0; i < apps.length; i++) {
            Screens.tap(share.findViewById(apps[i]));
            Intent sent = shadowOf(share).getNextStartedActivity();
            // The more button wraps its intent in a chooser, and the share intent itself sits in
            // EXTRA_INTENT.
            if (i == 3) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(packages[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            // The picture (index 4) carries the Uri as data; the other buttons carry it as
            // EXTRA_STREAM.
            assertEquals(uri, i == 4 ? sent.getData() : sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // From here startActivity throws ActivityNotFoundException for any intent that nothing
        // resolves. No app is installed, so each button must answer with its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] toasts = {"Whatsapp have not been installed.", "Facebook doesn't installed", "Instragram doesn't installed", null, "No application available"};
        // The more button (index 3) is left out; its toast entry is null.
        for (int i : new int[] {0, 1, 2, 4}) {
            Screens.tap(share.findViewById(apps[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        Screens.click(share, R.id.Iv_back_save);
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(HomnActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested with a mask because other flags may be set as well.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Screens.click(share, R.id.iv_my_creation);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // Opening My Creation must also finish the share screen.
        assertTrue(share.isFinishing());
    }
}

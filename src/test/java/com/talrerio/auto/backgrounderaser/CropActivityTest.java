/*
 * Runs the crop screen on a generated picture, red on its left half and blue on its right. A
 * pixel's colour then tells which side of the picture a crop kept and how it is turned. open puts
 * the picture in AppState.originalBitmap before starting CropActivity. It then polls up to about 2
 * s (200 times 10 ms) until the image view has a drawable.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Display;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    /** The crop screen showing a w x h picture, red on its left half and blue on its right. */
    private static CropActivity open(int w, int h) throws InterruptedException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.RED);
        // Clipping to x >= w / 2 makes the second drawColor paint only the right half.
        c.clipRect(w / 2, 0, w, h);
        c.drawColor(Color.BLUE);
        AppState.originalBitmap = b;
        CropActivity a = Screens.open(CropActivity.class);
        for (int i = 0; i < 200 && a.cropImageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            Screens.idle(0);
        }
        return a;
    }

    private static Bitmap crop(CropActivity a, int button) {
        Screens.click(a, button);
        return a.cropImageView.getCroppedBitmap();
    }

    @Test
    public void modesAndRotationChangeTheCropDoneOpensEraseBackCloses() throws InterruptedException {
        CropActivity a = open(100, 80);
        Bitmap c = crop(a, R.id.buttonFree);
        // Free mode keeps the whole 100x80 frame: 100 / 80 = 1.25.
        assertEquals(1.25f, (float) c.getWidth() / c.getHeight(), 0.02f);
        assertEquals(Color.RED, c.getPixel(0, c.getHeight() / 2));
        assertEquals(Color.BLUE, c.getPixel(c.getWidth() - 1, c.getHeight() / 2));
        // Each row is a button, a width ratio and a height ratio; fit image follows the 100x80
        // picture, which is 5:4.
        int[][] modes = {{R.id.button1_1, 1, 1}, {R.id.buttonFitImage, 5, 4}, {R.id.button3_4, 3, 4},
                {R.id.button4_3, 4, 3}, {R.id.button9_16, 9, 16}, {R.id.button16_9, 16, 9}, {R.id.buttonCustom, 7, 5},
                {R.id.buttonCircle, 1, 1}, {R.id.buttonShowCircleButCropAsSquare, 1, 1}};
        for (int[] m : modes) {
            c = crop(a, m[0]);
            assertEquals((float) m[1] / m[2], (float) c.getWidth() / c.getHeight(), 0.02f);
            // Only the circle crop leaves its corner transparent; showing a circle but cropping a
            // square stays opaque.
            assertEquals(m[0] == R.id.buttonCircle ? 0 : 255, Color.alpha(c.getPixel(0, 0)));
        }

        Screens.click(a, R.id.buttonFree);
        c = crop(a, R.id.buttonRotateRight);
        // Rotating right turns 100x80 into 80x100, ratio 0.8, and brings the red left side to the
        // top.
        assertEquals(0.8f, (float) c.getWidth() / c.getHeight(), 0.02f);
        assertEquals(Color.RED, c.getPixel(c.getWidth() / 2, 0));
        // The first left turn undoes the right one and the second turns left once, so blue ends up
        // on top.
        Screens.click(a, R.id.buttonRotateLeft);
        c = crop(a, R.id.buttonRotateLeft);
        assertEquals(Color.BLUE, c.getPixel(c.getWidth() / 2, 0));

        Screens.click(a, R.id.buttonDone);
        assertEquals(EraseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Done stores the last crop in AppState.originalBitmap; sameAs checks size, config and
        // pixels.
        assertTrue(AppState.originalBitmap.sameAs(c));

        // Every ImageButton on the toolbar is clicked, and one of them must finish the screen.
        for (int i = 0; i < a.toolbar.getChildCount(); i++) {
            if (a.toolbar.getChildAt(i) instanceof ImageButton) a.toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void doneFitsWideAndTallCropsIntoTheDisplay() throws InterruptedException {
        // Qualifiers are set before each open: first a tall display, then a wide one.
        RuntimeEnvironment.setQualifiers("w320dp-h800dp");
        rotateAndFinish(open(100, 200));
        RuntimeEnvironment.setQualifiers("w800dp-h320dp");
        rotateAndFinish(open(400, 100));
    }

    /** Turns the picture a quarter, so it no longer fits the display, and finishes the crop. */
    private static void rotateAndFinish(CropActivity a) {
        Screens.click(a, R.id.buttonFree);
        Bitmap c = crop(a, R.id.buttonRotateRight);
        Display d = a.getWindowManager().getDefaultDisplay();
        assertTrue(c.getWidth() > d.getWidth() || c.getHeight() > d.getHeight());
        Screens.click(a, R.id.buttonDone);
        Bitmap o = AppState.originalBitmap;
        // Done scales the crop to fit inside the display, touching it on at least one side, with
        // the aspect ratio kept within 0.02.
        assertTrue(o.getWidth() <= d.getWidth() && o.getHeight() <= d.getHeight());
        assertTrue(o.getWidth() == d.getWidth() || o.getHeight() == d.getHeight());
        assertEquals((float) c.getWidth() / c.getHeight(), (float) o.getWidth() / o.getHeight(), 0.02f);
    }
}

/*
 * Drives EraseActivity with synthetic touches on a 320x800 dp screen and reads back the bitmap the
 * image view shows. Helpers put a picture with a left and a right colour into
 * AppState.originalBitmap and build multi-pointer MotionEvents. Other helpers map image pixels to
 * view points through the current image matrix and press seek bars at a fraction of their track.
 * Each test covers one tool or path: brush, restore, auto fill, lasso, soft edge and backdrops,
 * undo, redo and reset, zoom and fit, save, history length, and touches that must change nothing.
 */
package com.talrerio.auto.backgrounderaser;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h800dp")
public class EraseActivityTest {
    static final int RED = Color.RED, BLUE = Color.BLUE;
    /**
     * The screen under test, set by open or by a test that builds its own picture.
     */
    EraseActivity a;

    private void open(int w, int h, int left, int right) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(left);
        c.clipRect(w / 2, 0, w, h);
        c.drawColor(right);
        AppState.originalBitmap = b;
        a = Screens.open(EraseActivity.class);
    }

    /** One event on the view, a pointer at each (x, y) pair of view coordinates. */
    private static void touch(View v, int action, float... xy) {
        // xy holds x, y pairs; pointer ids run 0..n-1 in order, matching the pointer index that
        // POINTER_DOWN and POINTER_UP carry.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // Sent through dispatchTouchEvent, so whatever touch listener the view has receives it as
        // it would a finger.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A finger drawn lift pixels below the image pixels given, as the image is drawn now. */
    private void stroke(float lift, float... px) {
        // Copied because mapPoints writes in place.
        float[] p = px.clone();
        // Uses the matrix as it is now, so strokes hit the same image pixels after a zoom or pan.
        a.imageView.getImageMatrix().mapPoints(p);
        // The lift is added only to y: the finger rests that far below each point, so a brush
        // drawn that far above the finger covers the pixels given.
        for (int i = 0; i < p.length; i += 2) touch(a.imageView, i == 0 ? ACTION_DOWN : ACTION_MOVE, p[i], p[i + 1] + lift);
        touch(a.imageView, ACTION_UP, p[p.length - 2], p[p.length - 1] + lift);
        // Idling 300 ms lets work posted by the stroke run before pixels are read.
        Screens.idle(300);
    }

    private int lift() {
        // The offset bar's progress doubles as the finger lift in view pixels.
        return a.offsetSeekBar.getProgress();
    }

    private static void slide(SeekBar s, float f) {
        // A fraction of the track between the paddings: 0 is its left end, 1 its right end.
        float x = s.getPaddingLeft() + f * (s.getWidth() - s.getPaddingLeft() - s.getPaddingRight());
        touch(s, ACTION_DOWN, x, s.getHeight() / 2f);
        touch(s, ACTION_UP, x, s.getHeight() / 2f);
        Screens.idle(300);
    }

    private int px(int x, int y) {
        // Takes image pixel coordinates of the shown bitmap, not view coordinates.
        return ((BitmapDrawable) a.imageView.getDrawable()).getBitmap().getPixel(x, y);
    }

    private boolean clear(int x, int y) {
        // Alpha below 8 of 255 counts as erased, so faint edge pixels still count.
        return Color.alpha(px(x, y)) < 8;
    }

    @Test
    public void strokeErasesUnderTheBrush() {
        open(100, 80, RED, RED);
        // A horizontal line at y 40; the default brush reaches y 32, 8 above it, but not y 20.
        stroke(lift(), 10, 40, 50, 40, 90, 40);
        assertTrue(clear(50, 40));
        assertTrue(clear(50, 32));
        assertEquals(RED, px(50, 20));
        // brushView.offset follows the offset bar, which is what lets lift() aim the strokes.
        assertEquals(lift(), a.brushView.offset);
        assertTrue(a.undoButton.isEnabled());
    }

    @Test
    public void restoreBringsBackTheImageUnderAGreenWash() {
        open(100, 80, RED, RED);
        stroke(lift(), 10, 40, 90, 40);
        // Entering restore shows the erased line under the wash, opaque and greener than red,
        // while untouched (20,10) stays red.
        Screens.click(a, R.id.ly_restore);
        int wash = px(20, 40);
        assertEquals(255, Color.alpha(wash));
        assertTrue(Color.green(wash) > Color.red(wash));
        assertEquals(RED, px(20, 10));
        // A vertical restore stroke brings red back at (50,40), where it crosses the erased line.
        stroke(lift(), 50, 20, 50, 60);
        assertEquals(RED, px(50, 40));
        // Back in erase, the restored pixel stays and the wash goes: (20,40) is clear again.
        Screens.click(a, R.id.ly_erase);
        assertEquals(RED, px(50, 40));
        assertTrue(clear(20, 40));
    }

    @Test
    public void autoTapClearsSimilarConnectedColoursAndSliderRedoesIt() {
        // Two colours far enough apart that the default threshold separates them and the full
        // threshold does not.
        int near = Color.rgb(200, 100, 50), far = Color.rgb(240, 60, 90);
        open(100, 80, near, far);
        Screens.click(a, R.id.ly_auto);
        // Auto taps use topOffset as the lift; a single point is a tap at image (20,40).
        stroke(a.topOffset, 20, 40);
        // The whole left half, corners (0,0) and (49,79), fills as one connected area.
        assertTrue(clear(0, 0));
        assertTrue(clear(49, 79));
        assertEquals(far, px(50, 40));
        // Moving the threshold redoes the last fill with a wider tolerance, which now reaches the
        // right half.
        slide(a.thresholdSeekBar, 1);
        assertTrue(clear(50, 40));
        assertTrue(clear(99, 79));
        // One undo brings back both halves, so the slider replaced the fill instead of adding a
        // step.
        Screens.click(a, R.id.undoBtn);
        assertEquals(near, px(0, 0));
        assertEquals(far, px(99, 79));
    }

    /** The centre of the auto target as the brush view draws it, in view coordinates. */
    private float[] marker() {
        // shot renders the brush view; the box around its non-transparent pixels bounds the
        // marker.
        Bitmap drawn = ImageProcessingActivityTest.shot(a.brushView);
        // Minimums start past the far edge and maximums at -1, so the first drawn pixel sets all
        // four.
        int left = drawn.getWidth(), top = drawn.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (Color.alpha(drawn.getPixel(x, y)) > 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return new float[] {(left + right) / 2f, (top + bottom) / 2f};
    }

    @Test
    public void autoFillsWhereItsMarkerIsAimed() {
        // Green over red over blue; the marker is put on the red, the finger comes to rest below.
        Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.GREEN);
        // Clips only shrink: rows 30 to 79 turn red, then rows 50 to 79 turn blue, leaving green
        // on rows 0 to 29.
        c.clipRect(0, 30, 100, 80);
        c.drawColor(RED);
        c.clipRect(0, 50, 100, 80);
        c.drawColor(BLUE);
        AppState.originalBitmap = b;
        a = Screens.open(EraseActivity.class);
        Screens.click(a, R.id.ly_auto);
        // Image (50,40) is in the red band; it is mapped here to view coordinates.
        float[] target = {50, 40};
        a.imageView.getImageMatrix().mapPoints(target);
        touch(a.imageView, ACTION_DOWN, target[0], target[1]);
        float[] m = marker();
        // At touch-down the marker sits at the target plus a fixed offset, so moving the finger to
        // 2 * target - marker brings the marker onto the target.
        float[] finger = {2 * target[0] - m[0], 2 * target[1] - m[1]};
        touch(a.imageView, ACTION_MOVE, finger[0], finger[1]);
        // Within 1.5 view pixels.
        assertArrayEquals(target, marker(), 1.5f);
        touch(a.imageView, ACTION_UP, finger[0], finger[1]);
        Screens.idle(300);
        assertTrue(clear(50, 40));
        Matrix toImage = new Matrix();
        a.imageView.getImageMatrix().invert(toImage);
        // The finger's own image pixel is in the blue band and stays blue, so the fill started at
        // the marker, not at the finger.
        toImage.mapPoints(finger);
        assertEquals(BLUE, px((int) finger[0], (int) finger[1]));
        assertEquals(Color.GREEN, px(50, 10));
    }

    @Test
    public void lassoKeepsOnlyWhatIsInside() {
        open(100, 80, RED, RED);
        Screens.click(a, R.id.ly_lasso);
        // A closed square from (30,20) to (70,60), with its first point repeated at the end.
        stroke(lift(), 30, 20, 70, 20, 70, 60, 30, 60, 30, 20);
        assertEquals(RED, px(50, 40));
        assertTrue(clear(10, 10));
        assertTrue(clear(90, 70));
    }

    @Test
    public void toolsChangeTheBrushEdgeAndBackdrop() {
        open(100, 80, RED, RED);
        // Both bars at their minimum, so the strokes below use lift 0.
        slide(a.widthSeekBar, 0);
        slide(a.offsetSeekBar, 0);
        assertEquals(10f, a.brushView.radius, 0);
        stroke(0, 10, 20, 90, 20);
        // With radius 10, the line at y 20 clears its own pixel but leaves y 28, 8 below it, red.
        assertTrue(clear(50, 20));
        assertEquals(RED, px(50, 28));
        Screens.click(a, R.id.ly_softage);
        stroke(0, 10, 60, 90, 60);
        // With soft edge on, the same 8-pixel distance below the y 60 line ends up partly
        // transparent.
        int soft = Color.alpha(px(50, 68));
        assertTrue(soft > 0 && soft < 255);
        assertEquals(0, a.brushView.offset);

        Screens.click(a, R.id.ly_bgg);
        assertEquals(View.VISIBLE, a.bgButtons.getVisibility());
        // Each row is a backdrop button and the colour of the background bitmap's top-left pixel
        // after that button is clicked.
        int[][] backdrops = {{R.id.white_button, Color.WHITE}, {R.id.black_button, Color.BLACK}, {R.id.trans_button, 0xFFB0BEC5}};
        for (int[] b : backdrops) {
            Screens.click(a, b[0]);
            assertEquals(b[1], ((BitmapDrawable) a.imageContainer.getBackground()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void undoRedoAndResetAnswerInOrder() {
        open(100, 80, RED, RED);
        stroke(lift(), 10, 20, 90, 20);
        stroke(lift(), 10, 60, 90, 60);
        // The later stroke, at y 60, is undone first.
        Screens.click(a, R.id.undoBtn);
        assertTrue(clear(50, 20));
        assertEquals(RED, px(50, 60));
        Screens.click(a, R.id.undoBtn);
        assertEquals(RED, px(50, 20));
        assertFalse(a.undoButton.isEnabled());
        Screens.click(a, R.id.redoBtn);
        assertTrue(clear(50, 20));
        assertEquals(RED, px(50, 60));
        Screens.click(a, R.id.redoBtn);
        assertTrue(clear(50, 60));
        assertFalse(a.redoButton.isEnabled());

        // In the reset dialog, the neutral button closes the dialog and keeps both the strokes and
        // the undo history.
        Screens.click(a, R.id.resetBtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(clear(50, 60));
        assertTrue(a.undoButton.isEnabled());
        // The negative button brings back the whole picture and empties both undo and redo.
        Screens.click(a, R.id.resetBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
        assertEquals(RED, px(50, 20));
        assertEquals(RED, px(50, 60));
        assertFalse(a.undoButton.isEnabled() || a.redoButton.isEnabled());
    }

    @Test
    public void twoFingersZoomAndPanStrokesFollowFitReturns() {
        open(100, 80, RED, RED);
        // Matrix values after the first fit, compared again after the fit button is pressed.
        float[] fit = new float[9], now = new float[9];
        a.imageView.getImageMatrix().getValues(fit);
        Matrix toImage = new Matrix();
        a.imageView.getImageMatrix().invert(toImage);
        // The image point under view (160,300), the midpoint of the first two fingers.
        float[] held = {160, 300};
        toImage.mapPoints(held);
        View v = a.imageView;
        touch(v, ACTION_DOWN, 110, 300);
        // Second pointer down at index 1: fingers at x 110 and 210, 100 apart.
        touch(v, ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 110, 300, 210, 300);
        // Spread to 200 apart about the same midpoint: the zoom doubles, well below the 8x cap.
        touch(v, ACTION_MOVE, 60, 300, 260, 300);
        // Both fingers move by (30,20), carrying the midpoint to (190,320).
        touch(v, ACTION_MOVE, 90, 320, 290, 320);
        touch(v, ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 90, 320, 290, 320);
        touch(v, ACTION_UP, 90, 320);
        a.imageView.getImageMatrix().getValues(now);
        assertEquals(2 * fit[Matrix.MSCALE_X], now[Matrix.MSCALE_X], 1e-3);
        a.imageView.getImageMatrix().mapPoints(held);
        assertEquals(190, held[0], 0.5);
        assertEquals(320, held[1], 0.5);

        // The stroke maps through the zoomed matrix, so it lands at image y 30 and leaves (35,38)
        // red.
        stroke(lift(), 30, 30, 40, 30);
        assertTrue(clear(35, 30));
        assertEquals(RED, px(35, 38));
        // The fit button brings back the first fitted matrix.
        Screens.click(a, R.id.fitBtn);
        a.imageView.getImageMatrix().getValues(now);
        assertArrayEquals(fit, now, 1e-3f);
    }

    @Test
    public void saveMakesTheFullSizeCutOutTheResult() throws InterruptedException {
        // Cleared so that a result left by an earlier test cannot pass.
        EraseActivity.resultBitmap = null;
        open(640, 400, RED, BLUE);
        stroke(lift(), 40, 100, 280, 100);
        Screens.click(a, R.id.btn_save_erase);
        // Polls up to about 2 s for ProcessTask to start the next screen.
        for (int i = 0; i < 200 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            Screens.idle(0);
        }
        assertEquals(ImageProcessingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Bitmap result = EraseActivity.resultBitmap;
        assertEquals(640, result.getWidth());
        assertEquals(400, result.getHeight());
        // The stroke ran at y 100 of the shown bitmap, yet the result is clear at (320,200): its
        // coordinates are scaled to the 640x400 original.
        assertEquals(0, Color.alpha(result.getPixel(320, 200)));
        assertEquals(RED, result.getPixel(20, 20));
        assertEquals(BLUE, result.getPixel(620, 380));
    }

    @Test
    public void historyKeepsTenStrokesAndANewStrokeDropsRedo() {
        open(100, 80, RED, RED);
        // A narrow brush keeps the eleven vertical strokes, at x 5, 14, ..., 95 and 9 apart,
        // separate.
        slide(a.widthSeekBar, 0);
        for (int i = 0; i < 11; i++) stroke(lift(), 5 + 9 * i, 10, 5 + 9 * i, 50);
        // Only ten steps are kept, so ten undos empty the history while the first stroke, at x 5,
        // stays erased.
        for (int i = 0; i < 10; i++) Screens.click(a, R.id.undoBtn);
        assertFalse(a.undoButton.isEnabled());
        assertTrue(clear(5, 30));
        assertEquals(RED, px(14, 30));
        // Redo brings back the second stroke, at x 14.
        Screens.click(a, R.id.redoBtn);
        assertTrue(clear(14, 30));
        // A new stroke drops the remaining redo steps, so the third stroke, at x 23, cannot come
        // back.
        stroke(lift(), 10, 55, 90, 55);
        assertFalse(a.redoButton.isEnabled());
        Screens.click(a, R.id.redoBtn);
        assertEquals(RED, px(23, 30));
    }

    @Test
    public void fillStopsAtErasedPixelsAndATapOnThemSavesNothing() {
        open(100, 80, RED, RED);
        // No lift, so the vertical line at x 50 runs from above the image to below it and splits
        // it in two.
        slide(a.offsetSeekBar, 0);
        stroke(0, 50, -10, 50, 40, 50, 90);
        Screens.click(a, R.id.ly_auto);
        // The fill from the left half stops at the erased column; the right half stays red.
        stroke(a.topOffset, 20, 40);
        assertTrue(clear(0, 79));
        assertEquals(RED, px(80, 40));
        // A tap on the erased column records nothing, so the undo below removes the left fill
        // instead.
        stroke(a.topOffset, 50, 40);
        Screens.click(a, R.id.undoBtn);
        assertEquals(RED, px(20, 40));
        assertTrue(clear(50, 40));
    }

    @Test
    public void tapsOffTheImageOrWithoutMovingChangeNothing() {
        open(100, 80, RED, RED);
        // A single point with no movement erases nothing and records no undo step.
        stroke(lift(), 50, 40);
        // A line at y -20 lies wholly above the bitmap.
        stroke(lift(), 10, -20, 90, -20);
        assertFalse(a.undoButton.isEnabled());
        Screens.click(a, R.id.ly_auto);
        // Auto taps just past the last row (80.5 of 80) and further below fill nothing.
        stroke(a.topOffset, 50, 80.5f);
        stroke(a.topOffset, 50, 90);
        assertFalse(a.undoButton.isEnabled());
        assertEquals(RED, px(50, 40));
        assertEquals(RED, px(50, 79));
    }
}

/*
 * Robolectric tests, with native graphics so drawing yields real pixels, for the editing screen
 * that lays backgrounds, stickers, overlays, effects, flips and text over the erased cut-out.
 * open() puts an 8 by 8 bitmap in EraseActivity.resultBitmap before opening the screen: its left
 * half is red and its right half transparent, so tests can tell cut-out pixels from whatever shows
 * through. Tests click tabs or list items, wait with await for images that arrive later, and check
 * pixels drawn by shot or the touch handling on mainFrame driven by raw motion events. The
 * selected sticker and the selected text are static fields on the activity, so each test reads
 * them only after its own actions.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessingActivityTest {
    /**
     * Columns 0 to 3 are red in all 8 rows and columns 4 to 7 stay transparent, so tests expect
     * red at a quarter of the drawn width and the layer beneath at three quarters.
     */
    static ImageProcessingActivity open() {
        Bitmap cut = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 4; x++) for (int y = 0; y < 8; y++) cut.setPixel(x, y, Color.RED);
        EraseActivity.resultBitmap = cut;
        return Screens.open(ImageProcessingActivity.class);
    }

    /**
     * Draws the view and its children into a bitmap of its current size; a view not yet laid out
     * has zero width, and createBitmap would throw.
     */
    static Bitmap shot(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Polls up to 200 times, 10 ms apart (about two seconds), calling Screens.idle(0) between
     * tries, then asserts once more so a timeout fails as an assertion.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Screens.idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The holder at that position must be laid out, or findViewHolderForAdapterPosition returns
     * null and the click throws.
     */
    static void item(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle(0);
    }

    @Test
    public void backgroundGoesBehindTheCutOut() throws Exception {
        ImageProcessingActivity a = open();
        // The background list has 41 items; item 2 puts an image behind the cut-out, so the
        // transparent right side shows its colour while the red left stays on top.
        Screens.click(a, R.id.Background);
        assertEquals(View.VISIBLE, a.backgroundPanel.getVisibility());
        assertEquals(41, a.backgroundRecycler.getAdapter().getItemCount());
        item(a.backgroundRecycler, 2);
        await(() -> a.backgroundImage.getDrawable() != null);
        Bitmap s = shot(a.mainFrame);
        assertEquals(Color.RED, s.getPixel(s.getWidth() / 4, s.getHeight() / 2));
        assertEquals(0xff7cbf1d, s.getPixel(3 * s.getWidth() / 4, s.getHeight() / 2));
        // Progress 51 must give the cut-out alpha 0.2, which matches 51 / 255.
        a.opacitySeekBar.setProgress(51);
        assertEquals(0.2f, a.galleryImage.getAlpha(), 0.01f);
        // Item 0 sets no background; it starts SpartxImageActivity.
        item(a.backgroundRecycler, 0);
        assertEquals(SpartxImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; each event has time 0, and
     * Screens.idle(0) follows it.
     */
    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        Screens.idle(0);
    }

    /**
     * A down, one move by dx, dy and an up at the end point, so a zero offset is a plain tap.
     */
    static void drag(View v, float x, float y, float dx, float dy) {
        touch(v, 0, x, y);
        touch(v, 2, x + dx, y + dy);
        touch(v, 1, x + dx, y + dy);
    }

    @Test
    public void stickersMoveScaleTurnAndGo() {
        ImageProcessingActivity a = open();
        Screens.click(a, R.id.Sticker);
        assertEquals(View.VISIBLE, a.stickerPanel.getVisibility());
        // Stickers are appended to mainFrame, so the first lands at index n (the child count
        // before any was added) and the second at n + 1, which also becomes selectedSticker.
        int n = a.mainFrame.getChildCount();
        item(a.stickerRecycler, 0);
        View first = a.mainFrame.getChildAt(n);
        item(a.stickerRecycler, 1);
        View second = a.mainFrame.getChildAt(n + 1);
        assertSame(second, ImageProcessingActivity.selectedSticker);
        // 120 px stickers sit centred, and a tap in the middle keeps the new one, clear of its
        // handles. The bottom-right handle scales it by 1.5, then a drag moves it, closing the
        // panel (the frame grows) keeps it, and a quarter turn brings its delete handle to the
        // top-right.
        float cx = second.getWidth() / 2f, cy = second.getHeight() / 2f;
        drag(a.mainFrame, cx, cy, 0, 0);
        assertSame(second, ImageProcessingActivity.selectedSticker);
        assertEquals(n + 1, a.mainFrame.indexOfChild(second));
        // The bottom-right handle sits half the 120 px side, 60 px, right of and below the centre.
        drag(a.mainFrame, cx + 60, cy + 60, 30, 30);
        // This moves the centre to cx + 20, cy + 10, which the later touches are offset from.
        drag(a.mainFrame, cx, cy, 20, 10);
        // Clicking the open tab again closes the panel.
        Screens.click(a, R.id.Sticker);
        drag(a.mainFrame, cx + 20, cy + 10, 0, 0);
        // Scaled by 1.5, the half side is 90 px, so the bottom-right handle is at cx + 110, cy +
        // 100 (20 + 90, 10 + 90); dragging it 180 px left turns the sticker a quarter.
        drag(a.mainFrame, cx + 110, cy + 100, -180, 0);
        // The delete handle, at the top-left corner before the turn, is now at the top-right: cx +
        // 20 + 90, cy + 10 - 90.
        touch(a.mainFrame, 0, cx + 110, cy - 80);
        // Deleting takes the sticker out of both the frame and stickerViews.
        assertEquals(-1, a.mainFrame.indexOfChild(second));
        assertFalse(a.stickerViews.contains(second));
        // The first one is out of edit: its delete handle only selects it.
        touch(a.mainFrame, 0, cx - 60, cy - 60);
        touch(a.mainFrame, 1, cx - 60, cy - 60);
        assertSame(first, ImageProcessingActivity.selectedSticker);
        // The first sticker was never moved or scaled, so its delete handle is still 60 px up and
        // left of centre; now that it is selected, the same tap deletes it.
        touch(a.mainFrame, 0, cx - 60, cy - 60);
        assertEquals(-1, a.mainFrame.indexOfChild(first));
    }

    @Test
    public void overlayShowsOverThePictureAndFades() throws Exception {
        ImageProcessingActivity a = open();
        Screens.click(a, R.id.Overlay);
        assertEquals(View.VISIBLE, a.overlayPanel.getVisibility());
        // bare is the frame before any overlay, kept to compare with after item 0 is chosen.
        Bitmap bare = shot(a.mainFrame);
        item(a.overlayRecycler, 1);
        await(() -> a.overlayImage.getDrawable() != null);
        SeekBar opacity = a.findViewById(R.id.opacity);
        // At full opacity the overlay covers even the red cut-out, so the left quarter shows the
        // overlay's colour.
        opacity.setProgress(255);
        Bitmap s = shot(a.mainFrame);
        assertEquals(0xff1d54bf, s.getPixel(s.getWidth() / 4, s.getHeight() / 2));
        // As with the background, progress 51 gives alpha 0.2.
        opacity.setProgress(51);
        assertEquals(0.2f, a.overlayImage.getAlpha(), 0.01f);
        // Item 0 is no overlay: the picture shows as it did before any.
        Drawable chosen = a.overlayImage.getDrawable();
        item(a.overlayRecycler, 0);
        // Item 0 swaps in a different drawable rather than clearing it, so the wait is for the
        // drawable to change, not for null.
        await(() -> a.overlayImage.getDrawable() != null && a.overlayImage.getDrawable() != chosen);
        assertTrue(bare.sameAs(shot(a.mainFrame)));
    }

    @Test
    public void effectsFilterTheCutOut() {
        ImageProcessingActivity a = open();
        // There are 18 effects; item 1 puts a colour filter on its own thumbnail and draws the
        // cut-out with equal red and blue, so no longer pure red, and item 0 brings pure red back.
        Screens.click(a, R.id.Effect);
        assertEquals(View.VISIBLE, a.effectPanel.getVisibility());
        assertEquals(18, a.effectsRecycler.getAdapter().getItemCount());
        item(a.effectsRecycler, 1);
        // getChildAt(1) is the second laid-out child, which is position 1 only while the list is
        // not scrolled.
        assertNotNull(((ImageView) a.effectsRecycler.getChildAt(1).findViewById(R.id.item_image)).getColorFilter());
        Bitmap s = shot(a.galleryImage);
        int p = s.getPixel(s.getWidth() / 4, s.getHeight() / 2);
        assertTrue(p != Color.RED && Color.red(p) == Color.blue(p));
        item(a.effectsRecycler, 0);
        assertEquals(Color.RED, shot(a.galleryImage).getPixel(s.getWidth() / 4, s.getHeight() / 2));
    }

    @Test
    public void flipMirrorsTheCutOutAndBack() {
        ImageProcessingActivity a = open();
        // The first flip must put the red half at three quarters of the width with the left
        // quarter not red, and the second must bring it back to the left quarter.
        for (int x : new int[] {3, 1}) {
            Screens.click(a, R.id.flip);
            Bitmap s = shot(a.mainFrame);
            assertEquals(Color.RED, s.getPixel(x * s.getWidth() / 4, s.getHeight() / 2));
            assertNotEquals(Color.RED, s.getPixel((4 - x) * s.getWidth() / 4, s.getHeight() / 2));
        }
    }

    @Test
    public void onePanelOpenAtATime() {
        ImageProcessingActivity a = open();
        View[] panels = {a.backgroundPanel, a.stickerPanel, a.overlayPanel, a.effectPanel};
        int[] tabs = {R.id.Background, R.id.Sticker, R.id.Overlay, R.id.Effect};
        // For each pair of tabs, clicking i then j leaves only j's panel open, except when i
        // equals j, where the second click closes it again; closing j at the end means each round
        // starts with every panel gone.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                Screens.click(a, tabs[i]);
                Screens.click(a, tabs[j]);
                for (int k = 0; k < 4; k++) {
                    assertEquals(k == j && i != j ? View.VISIBLE : View.GONE, panels[k].getVisibility());
                }
                if (i != j) Screens.click(a, tabs[j]);
            }
        }
    }

    @Test
    public void textCropKeepsJustTheInkOrNothing() {
        ImageProcessingActivity a = open();
        // TextEditDialog is an inner class, so it is built on the activity instance.
        ImageProcessingActivity.TextEditDialog d = a.new TextEditDialog(a);
        Bitmap b = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has no ink, so the result is null.
        assertNull(d.cropToContent(b));
        b.setPixel(3, 5, Color.RED);
        b.setPixel(7, 2, 0x01000000);
        // Pixels at (3, 5) and (7, 2) give bounds x 3 to 7 and y 2 to 5, so 5 by 4, and the red
        // pixel moves to (3 - 3, 5 - 2) = (0, 3); the alpha-1 pixel counts as ink too.
        Bitmap c = d.cropToContent(b);
        assertEquals(5, c.getWidth());
        assertEquals(4, c.getHeight());
        assertEquals(Color.RED, c.getPixel(0, 3));
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null if none is.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Opens the colour picker from the given button, types the hex colour into the first text
     * field of the latest AlertDialog and confirms it.
     */
    static void pick(Dialog d, int id, String colour) {
        d.findViewById(id).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(picker.getWindow().getDecorView(), EditText.class)).setText(colour);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
    }

    @Test
    public void textIsWrittenStyledPlacedMovedAndRemoved() {
        ImageProcessingActivity a = open();
        Screens.click(a, R.id.text1);
        Dialog d = ShadowDialog.getLatestDialog();
        // The text tab shows the activity's own textDialog.
        assertTrue(d == a.textDialog && d.isShowing());
        // Done with empty input sets an error on the field, and each colour button only shows a
        // toast, two toasts in all.
        d.findViewById(R.id.ed_done).performClick();
        assertEquals("Please Enter Text", a.textInput.getError().toString());
        d.findViewById(R.id.colorpic).performClick();
        d.findViewById(R.id.text_back_color).performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        a.textInput.setText("Hello");
        // With text entered, done copies it to the preview and shows the setdata section.
        d.findViewById(R.id.ed_done).performClick();
        assertEquals("Hello", a.textPreview.getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.setdata).getVisibility());
        pick(d, R.id.colorpic, "#FF00FF00");
        assertEquals(Color.GREEN, a.textPreview.getCurrentTextColor());
        pick(d, R.id.text_back_color, "#FF0000FF");
        assertEquals(Color.BLUE, ((ColorDrawable) a.textPreview.getBackground()).getColor());
        Screens.idle(0);
        // Font item 1 sets the activity's typeface on the preview.
        item(a.fontStyleRecycler, 1);
        assertSame(a.typeface, a.textPreview.getTypeface());
        // Progress 40 reads back as a text size of 40 from getTextSize.
        a.sizeSeekBar.setProgress(40);
        assertEquals(40f, a.textPreview.getTextSize(), 0.1f);
        Screens.idle(0);
        // The preview's size is read before btn closes the dialog, since the delete handle of the
        // placed text is found from it.
        int w = a.textPreview.getWidth(), h = a.textPreview.getHeight();
        // btn places the text as the last child of mainFrame and selects it.
        d.findViewById(R.id.btn).performClick();
        Screens.idle(0);
        assertFalse(d.isShowing());
        View text = a.mainFrame.getChildAt(a.mainFrame.getChildCount() - 1);
        assertSame(text, ImageProcessingActivity.selectedText);
        // The text (its preview, background and all) sits centred; it is dragged by 60, 60 and
        // its delete handle is tapped 5 px inside the corner.
        float left = text.getWidth() / 2f - w / 2f + 65, top = text.getHeight() / 2f - h / 2f + 65;
        drag(a.mainFrame, text.getWidth() / 2f, text.getHeight() / 2f, 60, 60);

        // Opening the dialog again, entering new text and closing it with dailog_close must move
        // the selection off the placed text.
        Screens.click(a, R.id.text1);
        d = ShadowDialog.getLatestDialog();
        a.textInput.setText("Hi");
        d.findViewById(R.id.ed_done).performClick();
        Screens.idle(0);
        d.findViewById(R.id.dailog_close).performClick();
        Screens.idle(0);
        assertNotSame(text, ImageProcessingActivity.selectedText);
        // Out of edit, its delete handle only selects it.
        touch(a.mainFrame, 0, left, top);
        touch(a.mainFrame, 1, left, top);
        assertSame(text, ImageProcessingActivity.selectedText);
        // Now that it is selected, the same tap removes it from the frame.
        touch(a.mainFrame, 0, left, top);
        assertEquals(-1, a.mainFrame.indexOfChild(text));
    }
}

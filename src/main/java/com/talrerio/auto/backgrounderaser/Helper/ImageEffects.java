/*
 * Builds 4x5 colour matrices and sets each on an ImageView as a ColorMatrixColorFilter, replacing
 * any filter it had. The numbered methods are looked up by name in EffectsAdapter and called by
 * position in EffectSelectListener, so their numbering must stay contiguous from 0. Most effects
 * come from tone or saturation, and the compound ones chain two matrices with postConcat.
 */
package com.talrerio.auto.backgrounderaser.Helper;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects offered for the cut-out: 0 is the original, 1 to 17 each set a colour
 * matrix filter on the view.
 */
public class ImageEffects {
    private static final float[] SEPIA = {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0};

    /**
     * The twenty values are row-major, one row per output channel R, G, B, A, each with four input
     * weights followed by a constant added on the 0 to 255 scale.
     */
    private static void apply(ImageView imageView, float... m) {
        imageView.setColorFilter(new ColorMatrixColorFilter(m));
    }

    /**
     * Scales red, green and blue and adds a constant to each.
     */
    private static float[] tone(float r, float g, float b, float add) {
        // The alpha row is left as identity, so transparency from erasing survives every tone
        // effect; e.g. invert, tone(-1, -1, -1, 255), maps red 200 to -200 + 255 = 55.
        return new float[]{r, 0, 0, 0, add, 0, g, 0, 0, add, 0, 0, b, 0, add, 0, 0, 0, 1, 0};
    }

    private static float[] saturation(float s) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(s);
        return cm.getArray();
    }

    public static void applyEffect0(ImageView imageView) {
        imageView.clearColorFilter();
    }

    // greyscale
    public static void applyEffect1(ImageView imageView) {
        apply(imageView, saturation(0));
    }

    // sepia
    public static void applyEffect2(ImageView imageView) {
        apply(imageView, SEPIA);
    }

    // invert
    public static void applyEffect3(ImageView imageView) {
        apply(imageView, tone(-1, -1, -1, 255));
    }

    // warm
    public static void applyEffect4(ImageView imageView) {
        apply(imageView, tone(1.2f, 1.05f, 0.8f, 0));
    }

    // cool
    public static void applyEffect5(ImageView imageView) {
        apply(imageView, tone(0.8f, 1.05f, 1.25f, 0));
    }

    // vivid
    public static void applyEffect6(ImageView imageView) {
        apply(imageView, saturation(2));
    }

    // faded
    public static void applyEffect7(ImageView imageView) {
        apply(imageView, saturation(0.4f));
    }

    // contrast
    public static void applyEffect8(ImageView imageView) {
        apply(imageView, tone(1.5f, 1.5f, 1.5f, -64));
    }

    // bright
    public static void applyEffect9(ImageView imageView) {
        apply(imageView, tone(1, 1, 1, 50));
    }

    // dark
    public static void applyEffect10(ImageView imageView) {
        apply(imageView, tone(1, 1, 1, -50));
    }

    // red tint
    public static void applyEffect11(ImageView imageView) {
        apply(imageView, tone(1.4f, 0.8f, 0.8f, 0));
    }

    // green tint
    public static void applyEffect12(ImageView imageView) {
        apply(imageView, tone(0.8f, 1.4f, 0.8f, 0));
    }

    // blue tint
    public static void applyEffect13(ImageView imageView) {
        apply(imageView, tone(0.8f, 0.8f, 1.4f, 0));
    }

    // purple
    public static void applyEffect14(ImageView imageView) {
        apply(imageView, tone(1.25f, 0.75f, 1.3f, 0));
    }

    // hard black and white
    public static void applyEffect15(ImageView imageView) {
        ColorMatrix cm = new ColorMatrix(saturation(0));
        // postConcat applies the contrast after the greyscale step: grey g becomes 2g - 255, so g
        // 100 clamps to 0 and g 200 becomes 145, pushing values towards black or white.
        cm.postConcat(new ColorMatrix(tone(2, 2, 2, -255)));
        apply(imageView, cm.getArray());
    }

    // red and blue swapped
    public static void applyEffect16(ImageView imageView) {
        // Output red reads input blue and output blue reads input red, while green and alpha pass
        // through unchanged.
        apply(imageView, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    // vintage: faded sepia
    public static void applyEffect17(ImageView imageView) {
        ColorMatrix cm = new ColorMatrix(SEPIA);
        cm.postConcat(new ColorMatrix(tone(0.8f, 0.8f, 0.8f, 30)));
        apply(imageView, cm.getArray());
    }
}

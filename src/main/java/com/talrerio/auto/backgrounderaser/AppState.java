/*
 * Static fields shared across screens: the app's display name, plus the current source image, its
 * path and the result image.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;

public class AppState {
    public static String appName = "Background EraseAuto";
    public static Bitmap originalBitmap;
    public static String imagePath;
    public static Bitmap resultBitmap;
}

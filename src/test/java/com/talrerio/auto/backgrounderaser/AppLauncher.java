/*
 * Starts the app from its launcher entry and saves a picture of the screen it ends on. It queries
 * the MAIN/LAUNCHER activities of this package and opens the first through Screens. It then idles
 * the looper past SplaceActivity's delay and, if the splash is finishing, follows it to the next
 * screen. Native graphics mode makes View.draw put real pixels into the bitmap.
 */
package com.talrerio.auto.backgrounderaser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the launcher activity of AndroidManifest.xml, then whatever it
 * opens once its delay has passed. Prints the activity on screen and writes a PNG of its window to
 * target/screen.png. Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Storage reads as mounted before any screen starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken; with no match, get(0) throws IndexOutOfBoundsException.
        ResolveInfo launcher = packageManager.queryIntentActivities(launch, 0).get(0);
        Activity screen = Screens.open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch);
        Screens.idle(SplaceActivity.SPLASH_DELAY);
        // A screen that has not finished is the one captured.
        if (screen.isFinishing()) {
            screen = Screens.follow(screen);
        }
        System.out.println("On screen: " + screen.getClass().getName());

        View window = screen.getWindow().getDecorView();
        // Sized to the laid-out decor view.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // A relative path, so it resolves against the working directory the tests run from.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to " + file.getAbsolutePath());
    }
}

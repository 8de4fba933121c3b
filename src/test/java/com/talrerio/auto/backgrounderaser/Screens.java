/*
 * Drives the app's activities from tests. open builds an activity through Robolectric's lifecycle,
 * then drains the main looper. tap, click and follow also end by draining it, so anything posted
 * during the action has run before the test asserts. follow turns the intent the last screen
 * started into the next open, so a test can walk from screen to screen.
 */
package com.talrerio.auto.backgrounderaser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Opens the app's screens as the system does and lets the main looper run.
 */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity from create through resume and makes it visible, so its views
        // are attached before idle runs whatever that posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Lets the main looper run the given time on, and what is due by then. */
    static void idle(long millis) {
        // With millis 0 the clock stays where it is, and only tasks already due run.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A second pass runs anything that became due at the new time, such as tasks that the
        // first pass's runs posted with no delay.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that the given one started last, as the system would. */
    static Activity follow(Activity from) {
        // Takes the intent off the shadow's list, so it is not seen again; if nothing was started
        // it is null and the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The same intent is handed to the new activity so it reads the extras and data it was
            // started with; a class that is not an Activity fails in asSubclass.
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger put down and lifted at the middle of the view, where its window draws it with a height. */
    static void tap(View view) {
        // A zero height means the view takes no space in its window, so a touch at its middle
        // would reach some other view; the tap fails here instead.
        if (view.getHeight() <= 0) {
            throw new AssertionError("no height to tap: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates: a view at (10, 100) that is 200 wide and 50 high is tapped at (110,
        // 125).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root sends the touch through hit testing and through each parent's
        // interception, as a real finger would. Both events share one down time, so the gesture
        // has no duration.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick skips visibility and hit testing; an id missing from the layout gives null
        // and fails here.
        view.performClick();
        idle(0);
    }
}

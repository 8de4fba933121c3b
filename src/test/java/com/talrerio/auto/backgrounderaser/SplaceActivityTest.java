/*
 * Checks that the splash screen starts StartActivity only after SPLASH_DELAY ms of main-looper
 * time, and that it finishes itself.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplaceActivityTest {
    @Test
    public void splashOpensStartAfterItsDelay() {
        SplaceActivity splash = Screens.open(SplaceActivity.class);
        // peek leaves the intent queued, so the get below still sees the start.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Advancing by exactly SPLASH_DELAY must be enough to trigger the start.
        Screens.idle(SplaceActivity.SPLASH_DELAY);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

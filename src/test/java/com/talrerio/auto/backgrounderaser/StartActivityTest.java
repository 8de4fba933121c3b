/*
 * Checks that the start button opens Home only after the main looper runs, and that the screen
 * then finishes.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void startShowsTheAdThenOpensHome() {
        StartActivity start = Screens.open(StartActivity.class);

        // performClick is called directly, not through Screens.click, so the looper does not run.
        // Nothing has started yet because the click's effects wait on posted main-looper tasks.
        start.findViewById(R.id.l_btn_start).performClick();
        assertNull(shadowOf(start).peekNextStartedActivity());
        assertFalse(start.isFinishing());

        // Running what is due now lets those tasks start Home.
        Screens.idle(0);
        assertEquals(HomnActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}

/*
 * Drives BackActivity, the screen reached by backing out of HomnActivity. openFromHomeBack opens
 * home, drops the intent home starts on opening, presses back, and follows to the next screen once
 * the looper idles. The tests check that each card opens its market page, that the web page is
 * used when only the web page resolves, and that both exit-dialog buttons finish the screen.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    private static BackActivity openFromHomeBack() {
        HomnActivity home = Screens.open(HomnActivity.class);
        shadowOf(home).getNextStartedActivity(); // the permission request made on opening
        home.onBackPressed();
        // Back must start nothing at once; the idle below lets the pending start happen before it
        // is followed.
        assertNull(shadowOf(home).peekNextStartedActivity());
        Screens.idle(0);
        return (BackActivity) Screens.follow(home);
    }

    /** Backs out of the screen: the interstitial is shown and its dismissal opens the exit dialog. */
    private static Dialog exitDialog(BackActivity back) {
        back.onBackPressed();
        Screens.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void cardsOpenStorePagesAndBackAsksToExit() {
        BackActivity back = openFromHomeBack();
        // Parallel arrays: card i must open package apps[i].
        int[] cards = {R.id.l_diary, R.id.l_advice, R.id.l_age, R.id.l_guide};
        String[] apps = {"com.talrerio.diary", "com.randomvideo.videocallguide",
                "com.smartcalculation.agecalculator", "com.app.livevideocall.videocalladvice"};
        for (int i = 0; i < cards.length; i++) {
            Screens.click(back, cards[i]);
            Intent store = shadowOf(back).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + apps[i], store.getDataString());
        }

        // Without a store app the card opens the store's web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps[0]));
        shadowOf(back.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        Screens.click(back, cards[0]);
        // Only the data URI is compared.
        assertEquals(web.getData(), shadowOf(back).getNextStartedActivity().getData());

        Dialog dialog = exitDialog(back);
        Screens.tap(dialog.findViewById(R.id.btnNo));
        assertFalse(dialog.isShowing());
        assertTrue(back.isFinishing());

        // A fresh screen is opened, since the first one is already finishing.
        back = openFromHomeBack();
        Screens.tap(exitDialog(back).findViewById(R.id.btnYes));
        // Robolectric keeps no task: finishAffinity shows only as this screen finishing.
        assertTrue(back.isFinishing());
    }

    @Test
    public void backBeforeTheAdLoadsAsksToExit() {
        // The screen is only created, never started or resumed, and back still shows a dialog.
        BackActivity back = Robolectric.buildActivity(BackActivity.class).create().get();
        back.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

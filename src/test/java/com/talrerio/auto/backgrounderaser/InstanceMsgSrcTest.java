/*
 * Robolectric test for the messaging service: a message carrying only unrelated data keys posts no
 * notification, while title and body keys become a notification whose tap opens HomnActivity. The
 * test also checks that a toast shows the current instance token once Screens.idle(0) has run, and
 * that onNewToken logs the new token under the NEW_TOKEN tag.
 */
package com.talrerio.auto.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstanceMsgSrcTest {
    @Test
    public void messageBecomesANotificationThatOpensHome() {
        InstanceMsgSrc service = Robolectric.buildService(InstanceMsgSrc.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        data.putString("offer", "forty");
        service.onMessageReceived(new RemoteMessage(data));
        // No title or body key, so nothing is posted.
        assertEquals(0, shadowOf(manager).size());

        Bundle message = new Bundle();
        message.putString("title", "New backgrounds");
        message.putString("body", "Forty more to try");
        service.onMessageReceived(new RemoteMessage(message));

        // Index 0 is the first notification posted, since the earlier message posted none.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New backgrounds", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Forty more to try", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(HomnActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        Screens.idle(0);
        // The expected text is read from the same FirebaseInstanceId call, so the test doesn't
        // depend on the token's value.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), ShadowToast.getTextOfLatestToast());
        service.onNewToken("token-1");
        assertEquals("token-1", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }
}

/*
 * Firebase messaging service. It turns each message that has a notification part into a local
 * notification that opens HomnActivity, and it logs each new token. showNotification posts the
 * notification with the default notification sound under id 0. It then requests the instance ID
 * and passes the result to TokenResultListener, which logs the token and shows it in a toast.
 */
package com.talrerio.auto.backgrounderaser;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class InstanceMsgSrc extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // A data-only message has no notification part, and shows nothing.
        if (message.getNotification() != null)
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody());
    }

    @Override
    public void onNewToken(String token) {
        // Any exception while reading the token from the instance ID task is caught and ignored.
        try {
            Log.e("NEW_TOKEN", token);
            FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();

        } catch (Exception e) {

        }
    }

    private void showNotification(String title, String body)
    {
        Intent intent=new Intent(this,HomnActivity.class);
        // CLEAR_TOP brings an existing HomnActivity forward and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once.
        PendingIntent pendingIntent=PendingIntent
                .getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);

        Uri notificationUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder=new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_launcher_background);
        builder.setContentTitle(title);
        builder.setContentText(body);
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        builder.setSound(notificationUri);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // The id is always 0, so a new notification replaces the one shown before.
        notificationManager.notify(0,builder.build());
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenResultListener(InstanceMsgSrc.this));
    }
}

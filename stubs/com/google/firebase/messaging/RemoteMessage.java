// Stand-in for Firebase Cloud Messaging's RemoteMessage, built from a Bundle: its notification's
// title and body are the bundle's "title" and "body" strings. A bundle with neither is a data-only
// message, without a notification.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        // The stub reads plain title and body keys, not the prefixed notification keys Firebase's
        // RemoteMessage reads.
        if (!bundle.containsKey("title") && !bundle.containsKey("body")) return null;
        return new Notification(bundle.getString("title"), bundle.getString("body"));
    }

    public static class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

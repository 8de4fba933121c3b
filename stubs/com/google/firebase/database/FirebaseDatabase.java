// Stand-in for the Firebase Realtime Database's FirebaseDatabase: the database is the JSON file
// named by the system property firebase.database.file (see DatabaseReference).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * No FirebaseApp is needed here, unlike Firebase, which throws without an initialized default
     * app.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }
}

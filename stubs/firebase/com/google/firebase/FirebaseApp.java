/*
 * Stand-in for Firebase (com.google.firebase), which no registry reached here serves: only the
 * member that EzClean calls. It makes the one app instance; nothing is sent anywhere.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}

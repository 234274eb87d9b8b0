/*
 * Stand-in for Firebase's push-token service (com.google.firebase.iid), which no registry reached
 * here serves: only the members that EzClean calls. It makes this install's token once and gives it back.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null, unlike Firebase's, which may be null before a token exists.
     */
    public String getToken() {
        return token;
    }
}

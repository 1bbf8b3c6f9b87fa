// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served by any registry here):
// the account signed in by the FirebaseAuth stand-in.
package com.google.firebase.auth;

/**
 * This stub lacks the library's photo URL, provider data and getIdToken.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Only Google credential sign-in exists here, so the user is never anonymous. */
    public boolean isAnonymous() {
        return false;
    }
}

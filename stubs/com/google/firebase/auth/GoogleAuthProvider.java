// Stand-in for Firebase Auth's GoogleAuthProvider (firebase-auth is not served by any registry
// here). Only the id token is used by the FirebaseAuth stand-in.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}

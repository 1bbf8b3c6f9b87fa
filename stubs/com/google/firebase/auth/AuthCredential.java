// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served by any registry here):
// the Google id token that FirebaseAuth.signInWithCredential reads.
package com.google.firebase.auth;

/**
 * This holds only an id token, without the library's getProvider or getSignInMethod.
 */
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}

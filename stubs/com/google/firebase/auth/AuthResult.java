// Stand-in for Firebase Auth's AuthResult (firebase-auth is not served by any registry here). The
// callers read the signed-in user from FirebaseAuth.getCurrentUser(), not from here, so it has no
// members.
package com.google.firebase.auth;

/**
 * This stub lacks the library's getUser and getCredential.
 */
public interface AuthResult {
}

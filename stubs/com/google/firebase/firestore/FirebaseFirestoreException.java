// Stand-in for Cloud Firestore's FirebaseFirestoreException (firebase-firestore is not served by any
// registry here).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * This stub lacks the library's getCode; the code appears only in the message text.
 */
public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}

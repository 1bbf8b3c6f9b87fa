// Stand-in for Cloud Functions for Firebase's FirebaseFunctions (firebase-functions is not served by
// any registry here). Callables run locally against the Firestore stand-in (see LocalCallables);
// calling any other name fails with NOT_FOUND.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    /**
     * This needs no FirebaseApp, unlike the library.
     */
    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}

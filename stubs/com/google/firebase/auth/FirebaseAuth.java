// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served by any registry here).
// A local session for the run: signing in with a Google credential signs in the account named by
// the credential's id token (its "email" and "name" claims, read from the token's JWT payload; the
// signature is not checked). The uid is derived from the e-mail, so the same account always gets the
// same uid. With no sign-in, getCurrentUser() is null. Tasks complete at once.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * This needs no FirebaseApp, unlike the library, which throws when the default app is missing.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
            if (parts.length < 2) throw new IllegalArgumentException("not a JWT");
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            String email = claims.optString("email", "");
            if (email.isEmpty()) throw new IllegalArgumentException("no email claim");
            String name = claims.has("name") ? claims.getString("name") : null;
            // Lowercasing first gives case variants of one e-mail the same uid; with the dashes
            // removed, the uid is 32 hex digits.
            String uid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "");
            currentUser = new FirebaseUser(uid, email, name);
            return Tasks.forResult(new AuthResult() { });
        } catch (Exception e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed: " + e.getMessage(), e));
        }
    }
}

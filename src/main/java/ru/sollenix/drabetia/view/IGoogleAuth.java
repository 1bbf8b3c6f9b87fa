/*
 * Lets screens share the steps of Google sign-in: singIn starts it, firebaseAuthWithGoogle takes
 * the signed-in account on to Firebase, and signOut reports back through IUserAuth.
 */
package ru.sollenix.drabetia.view;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import ru.sollenix.drabetia.view.voting.interfaces.IUserAuth;

/**
 * Google sign-in handled by a screen: start the sign-in, finish it with Firebase, sign out.
 */
public interface IGoogleAuth {
    void singIn();

    void signOut(IUserAuth iUserAuth);

    void firebaseAuthWithGoogle(GoogleSignInAccount account);
}

/*
 * Single completion callback, called after both sign-outs finish.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

/**
 * Told once the sign-out (Firebase and Google) has finished.
 */
public interface IUserAuth {
    void onSignOutSuccess();
}

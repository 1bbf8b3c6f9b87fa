/*
 * Two callbacks a screen implements to learn how loading the user record ended.
 */
package ru.sollenix.drabetia.view;

/**
 * Result of loading (or creating) the signed-in user's record.
 */
public interface IFirebaseUser {
    void onSuccessGetFirebaseUser();

    void onFailureGetFirebaseUser();
}

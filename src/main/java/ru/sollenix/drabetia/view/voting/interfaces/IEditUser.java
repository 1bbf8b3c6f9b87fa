/*
 * Edit outcome with no data: success or failure only.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

/**
 * Result of a profile update sent to the backend.
 */
public interface IEditUser {
    void onSuccessEdit();

    void onFailure();
}

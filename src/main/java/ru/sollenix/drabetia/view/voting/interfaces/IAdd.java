/*
 * Callback pair for an add request: success, or a failure message.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

/**
 * Result of adding a song or a vote with a comment.
 */
public interface IAdd {
    void addSuccess();

    void onFail(String message);
}

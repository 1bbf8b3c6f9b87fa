/*
 * Single click callback for the vote balance header.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

/**
 * Click on the user's vote balance in the list header.
 */
public interface UserVoicesListener {
    void openAboutVoice();
}

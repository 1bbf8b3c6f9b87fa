package ru.sollenix.drabetia.karaoke.refactored.utils.navigation;

/**
 * A fragment that handles the Back button itself.
 */
public interface BackButtonListener {
    /**
     * @return true when the press was consumed
     */
    boolean onBackPressed();
}

/*
 * A ViewModel with one flag. It outlives configuration changes, so a rotation keeps the
 * full-screen state; the flag starts false.
 */
package ru.sollenix.drabetia.view.voting.viewModels;

import androidx.lifecycle.ViewModel;

/**
 * Keeps the player's full-screen state across configuration changes.
 */
public class YoutubeViewModel extends ViewModel {

    private boolean isFullScreen = false;

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }
}

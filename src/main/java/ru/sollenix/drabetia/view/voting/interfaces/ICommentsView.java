/*
 * View contract: toggles the loading state and reports that nothing is available.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

/**
 * Screen showing a song's comments.
 */
public interface ICommentsView {
    void loading(boolean isLoading);

    void emptyContent();
}

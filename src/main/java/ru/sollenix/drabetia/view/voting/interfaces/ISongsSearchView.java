/*
 * Search results arrive in one of three ways: none found, found, or query too short.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import ru.sollenix.drabetia.view.voting.adpters.VoteForSongsAdapter;

/**
 * Outcome of a search in the vote list.
 */
public interface ISongsSearchView {
    void songsNotFound();

    /**
     * Matches arrive as a ready adapter that the view attaches as it is.
     */
    void songsFound(VoteForSongsAdapter adapter);

    /**
     * The query is too short to search: show the normal list again.
     */
    void showMainContent();
}

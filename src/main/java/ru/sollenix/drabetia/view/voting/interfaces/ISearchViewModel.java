/*
 * Receives the full song list in one call, with no paging.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import java.util.List;

import ru.sollenix.drabetia.view.voting.models.SongForVotes;

/**
 * Receives all songs of the vote, loaded for a search.
 */
public interface ISearchViewModel {
    void onSuccessGetSongs(List<SongForVotes> songs);
}

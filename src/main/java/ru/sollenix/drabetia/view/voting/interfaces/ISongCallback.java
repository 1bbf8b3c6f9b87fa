/*
 * Two click targets on each song row, each passing the bound SongForVotes.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import ru.sollenix.drabetia.view.voting.models.SongForVotes;

/**
 * Clicks on a song row: the row itself opens the song, its vote area opens voting.
 */
public interface ISongCallback {
    void openAboutSong(SongForVotes song);

    void openVote(SongForVotes song);
}

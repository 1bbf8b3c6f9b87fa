/*
 * Actions the voting screens ask of their host activity: opening the song-comments, language,
 * add-song and add-comment screens, and picking an image.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import ru.sollenix.drabetia.view.voting.models.SongForVotes;

public interface IVotingActivity {
    void openSongComments(SongForVotes song);

    void openLanguageFragment();

    void openAddingSongFragment();

    void pickImage(IPickerImage iPickerImage);

    void openAddComment();
}

/*
 * View contract: reacts to row and vote clicks, shows or hides the paging progress, and takes the
 * adapter.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import ru.sollenix.drabetia.view.voting.adpters.VoteForSongsAdapter;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;

/**
 * The vote list screen, driven by VotingListViewModel.
 */
public interface IVotingListView {
    void onSongClick(SongForVotes song);

    void goToVote(SongForVotes song);

    void setShowPaginationProgress(boolean show);

    /**
     * The adapter is built on the other side and handed over ready to attach.
     */
    void setAdapters(VoteForSongsAdapter adapter);
}

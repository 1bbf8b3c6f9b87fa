/*
 * Adapts the repository's song queries to a positional paging source: loadInitial hands over
 * whatever requestDataNew emits for the first page at position 0, and loadRange fetches further
 * songs, refreshes the repository's current list, and wraps each song as a list item typed by its
 * collected state. Every subscription is added to one CompositeDisposable created with the source.
 */
package ru.sollenix.drabetia.view.voting.dataSources;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.view.voting.models.ListItemVotingType;
import ru.sollenix.drabetia.view.voting.models.ListVotingModel;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.repository.VotingForSongRepository;

public class SongsDataSource extends PositionalDataSource<ListVotingModel> {
    /**
     * Supplies both the first page and later ranges, and receives each loaded range back through
     * refreshCurrentList.
     */
    private VotingForSongRepository votingForSongRepository;
    /**
     * Collects the subscriptions made by both load methods so they can be disposed together.
     */
    private CompositeDisposable compositeDisposable;


    public SongsDataSource(VotingForSongRepository votingForSongRepository) {
        this.votingForSongRepository = votingForSongRepository;
        compositeDisposable = new CompositeDisposable();

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadInitial(@NonNull final LoadInitialParams params, @NonNull final LoadInitialCallback<ListVotingModel> callback) {
        // The emitted list is passed as-is with position 0.
        compositeDisposable.add(
                votingForSongRepository.requestDataNew(params.pageSize)
                        .subscribe(
                                list -> callback.onResult(list, 0)
                        )
        );

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadRange(@NonNull final LoadRangeParams params, @NonNull final LoadRangeCallback<ListVotingModel> callback) {
        // Requests params.loadSize songs; params.startPosition is not passed to the repository.
        compositeDisposable.add(
                votingForSongRepository.getNotCollectedSong(params.loadSize)
                        .subscribe(list -> {
                            List<ListVotingModel> list1 = new ArrayList<>();
                            // The repository receives the raw songs, with false, before they are
                            // wrapped.
                            votingForSongRepository.refreshCurrentList(list, false);
                            for (SongForVotes sfv : list) {
                                ListItemVotingType type;
                                // Each song becomes one list item, typed COLLECTED_SONG or
                                // NOT_COLLECTED_SONG from isCollected and keyed by its remote id;
                                // for example, two songs with one collected yield one item of each
                                // type, in the same order.
                                if (sfv.isCollected()) {
                                    type = ListItemVotingType.COLLECTED_SONG;
                                } else {
                                    type = ListItemVotingType.NOT_COLLECTED_SONG;
                                }
                                ListVotingModel temp = new ListVotingModel(sfv.getSongRemoteId(), type, sfv);
                                list1.add(temp);
                            }
                            // When the repository emits an empty list, the callback is not invoked
                            // for this range.
                            if (!list1.isEmpty()) {
                                callback.onResult(list1);
                            }
                        })
        );

    }

}

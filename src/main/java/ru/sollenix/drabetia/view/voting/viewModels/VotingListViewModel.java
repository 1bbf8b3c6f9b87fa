/*
 * Exposes a paged list of voting entries and routes song taps and vote requests to whichever view
 * was last passed to setIVotingListView. The paged list is built once, when the ViewModel is
 * created, from a data source factory over the VotingForSongRepository singleton. search filters
 * the repository's songs locally by artist or name and reports the outcome to the search view it
 * is given. findAndOpenSong loads one song by remote id on an IO thread, then opens it on the main
 * thread if it is not collected. The view must be set before any vote request reaches goToVote.
 */
package ru.sollenix.drabetia.view.voting.viewModels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executors;

import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.voting.ListVotingDataSourceFactory;
import ru.sollenix.drabetia.view.voting.adpters.VoteForSongsAdapter;
import ru.sollenix.drabetia.view.voting.interfaces.ISongCallback;
import ru.sollenix.drabetia.view.voting.interfaces.ISongsSearchView;
import ru.sollenix.drabetia.view.voting.interfaces.IVotingListView;
import ru.sollenix.drabetia.view.voting.models.ListVotingModel;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.repository.VotingForSongRepository;

/**
 * ViewModel for list voting.
 */
public class VotingListViewModel extends ViewModel {
    /**
     * Starts as null. onSongClick ignores taps while it is null, but goToVote calls it directly.
     */
    private IVotingListView iVotingListView;

    private void onSongClick(SongForVotes song) {
        if (iVotingListView != null)
            iVotingListView.onSongClick(song);
    }

    public void setIVotingListView(IVotingListView iVotingListView) {
        this.iVotingListView = iVotingListView;
    }

    /**
     * Pages are fetched on a dedicated single-thread executor using the config from createConfig.
     * Callers share this one LiveData through getLivePagedList.
     */
    private final LiveData<PagedList<ListVotingModel>> pagedListLiveData =
            (new LivePagedListBuilder<>(
                    new ListVotingDataSourceFactory(VotingForSongRepository.getInstance()), createConfig())
                    .setFetchExecutor(Executors.newSingleThreadExecutor()))
                    .build();

    public LiveData<PagedList<ListVotingModel>> getLivePagedList() {
        return pagedListLiveData;
    }

    /**
     * Uses pages of 10 items with placeholders off, so the list size is the number of items loaded
     * so far. Rows for pages not yet loaded never appear as null slots.
     */
    private PagedList.Config createConfig() {
        return (new PagedList.Config.Builder())
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .build();
    }

    /**
     * Each call builds a new callback. "About" taps go to onSongClick, which does nothing without
     * a view; vote taps go to goToVote.
     */
    public ISongCallback getNotCollectedSongCallback() {
        return new ISongCallback() {

            @Override
            public void openAboutSong(SongForVotes song) {
                onSongClick(song);
            }

            @Override
            public void openVote(SongForVotes song) {
                goToVote(song);
            }
        };
    }

    /**
     * Precondition: setIVotingListView has been called with a non-null view.
     */
    public void goToVote(SongForVotes song) {
        iVotingListView.goToVote(song);
    }

    /**
     * Only a query longer than two characters reaches the repository. The length test uses the
     * untrimmed text, so "  a" passes it and is then matched as "a".
     */
    public void search(String searchText, ISongsSearchView view) {
        if (searchText.length() > 2) {
            // The lambda receives the repository's songs. A song is kept when its trimmed,
            // lower-cased artist or name contains the trimmed, lower-cased query; for example, "
            // queen" matches the artist "QUEEN ". The HashSet drops songs that are equal under
            // SongForVotes.equals, and its iteration order sets the adapter's order.
            VotingForSongRepository.getInstance().searchSongs(songs-> {
                    HashSet<SongForVotes> oneSongList = new HashSet<>();
                    for (SongForVotes song : songs) {
                        if (song.getArtist().trim().toLowerCase().contains(searchText.trim().toLowerCase()) ||
                                song.getName().trim().toLowerCase().contains(searchText.trim().toLowerCase()))
                            oneSongList.add(song);
                    }

                    if (!oneSongList.isEmpty()) {
                        // The analytics event is sent only when at least one song matched, with
                        // the query as typed.
                        AnalyticEvents.getInstance().sendSearchFoundSongs(searchText);

                        // The adapter's callback routes taps the same way as
                        // getNotCollectedSongCallback.
                        view.songsFound(new VoteForSongsAdapter(new ArrayList<>(oneSongList), new ISongCallback() {
                            @Override
                            public void openAboutSong(SongForVotes song) {
                                onSongClick(song);
                            }

                            @Override
                            public void openVote(SongForVotes song) {
                                goToVote(song);
                            }
                        }));

                    } else
                        view.songsNotFound();
                });

        } else {
            // An empty query or one of up to two characters, such as "ab", restores the main
            // content without searching.
            view.showMainContent();

        }
    }

    /**
     * The lookup runs on the IO scheduler and the result is delivered on the main thread, so
     * onSongClick reaches the view on the UI thread.
     */
    public void findAndOpenSong(String id) {
        VotingForSongRepository.getInstance().getSongByRemoteId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SongForVotes>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onSuccess(SongForVotes songForVotes) {
                                   // Collected songs and null results are ignored, so only a song
                                   // that is not collected opens its details.
                                   if (songForVotes != null)
                                       if (!songForVotes.isCollected())
                                           onSongClick(songForVotes);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Errors are only logged, and the view is not told.
                                   // String.valueOf turns a null message into "null" for the log
                                   // call.
                                   Log.e("VotingListViewModel", String.valueOf(e.getMessage()), e);
                               }
                           }
                );
    }
}

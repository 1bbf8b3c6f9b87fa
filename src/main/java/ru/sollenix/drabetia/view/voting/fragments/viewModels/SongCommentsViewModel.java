/*
 * Loads a song's comments page by page from VotingForSongRepository and publishes each page
 * through LiveData. Loading state is reported to ICommentsView. Paging uses cursor, isHasMore and
 * isLoaded: each request starts at the stored cursor with a page size of 100, and the callback
 * replaces cursor and isHasMore with the values the repository returns. setiCommentsView has to be
 * called before getComments, requestNextNotCollectedList or setPaginationProgressShowing, because
 * these call the view without a null check.
 */
package ru.sollenix.drabetia.view.voting.fragments.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.voting.interfaces.IAdd;
import ru.sollenix.drabetia.view.voting.interfaces.ICommentsView;
import ru.sollenix.drabetia.view.voting.models.Comments;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.repository.VotingForSongRepository;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class SongCommentsViewModel extends ViewModel {

    public interface ISongCommentViewModel {
        /**
         * Receives the next cursor, whether more pages remain, and one page of comments.
         */
        void setNext(int cursor, boolean isMore, List<Comments> comments);
    }

    private int cursor=0;
    private boolean isHasMore = true;
    private SongForVotes song;
    private MutableLiveData<List<Comments>> liveComments;
    private final int limit = 100;

    /**
     * Becomes false when a request starts and true once its callback has run.
     * requestNextNotCollectedList checks it so a second load is not started while one is pending.
     */
    private boolean isLoaded = false;

    private ICommentsView iCommentsView;

    public void setiCommentsView(ICommentsView iCommentsView) {
        this.iCommentsView = iCommentsView;
    }

    public SongCommentsViewModel() {
        resetParamForRefresh();
        liveComments = new MutableLiveData<>();
    }

    public void getComments(String songId, boolean isRefresh) {
        isLoaded = false;
        iCommentsView.loading(true);
        // A refresh also swaps in a new liveComments instance, so observers of the old one must
        // observe again through liveComments().
        if(isRefresh)
            resetParamForRefresh();
        if (isHasMore) {
            // The repository call runs on a new thread, and its callback publishes with postValue
            // because it may run off the main thread.
            Thread thread = new Thread(() -> VotingForSongRepository.getInstance().getCommentsForSongWithoutFunction(songId, cursor, limit, (cursor, isMore, comments) -> {
                // The lambda parameter cursor shadows the field, so the field is reached through
                // the qualified this.
                SongCommentsViewModel.this.cursor = cursor;
                SongCommentsViewModel.this.isHasMore = isMore;
                SongCommentsViewModel.this.liveComments.postValue(comments);
                SongCommentsViewModel.this.isLoaded = true;
                iCommentsView.loading(false);
            }));
            thread.start();
        }
    }

    public SongForVotes getSong() {
        return song;
    }

    public void setSong(SongForVotes song) {
        this.song = song;
        resetParamForRefresh();
    }

    private void resetParamForRefresh() {
        liveComments = new MutableLiveData<>();
        isHasMore = true;
        cursor = 0;
    }

    public LiveData<List<Comments>> liveComments() {
        return liveComments;
    }

    /**
     * Returns without doing anything when no song is set or no user is available. Otherwise the
     * analytics event, carrying name, artist and mark, is sent before the repository write.
     */
    public void addCommentToSong(String comment, int mark, IAdd iAddSong) {
        User user = UserRepository.getInstance().getUser();
        if (song == null || user == null)
            return;
        AnalyticEvents.getInstance().sendVotedForSong(song.getName(), song.getArtist(), mark);
        VotingForSongRepository.getInstance().addCommentToSong(song.getSongRemoteId(), user.getUuid(), comment, mark, iAddSong);
    }

    public void requestNextNotCollectedList() {
        // Needs song to be set. While a load is pending, no new request is made, and the loading
        // indicator is told false either way.
        if (isLoaded)
            getComments(song.getSongRemoteId(), false);
        iCommentsView.loading(false);
    }

    public void setPaginationProgressShowing(boolean show) {
        iCommentsView.loading(show);
    }
}

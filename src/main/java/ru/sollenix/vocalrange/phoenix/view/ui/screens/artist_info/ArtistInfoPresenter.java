/*
 * Compares one stored artist's vocal range with the user's range and pushes the results to the
 * dialog view. The constructor finds the artist by id and posts its photo URL. On the first view
 * attach it sends the name and four comparisons: top note, low note, octave span and semitone
 * span, each with an absolute difference and a direction. A separate call loads song video ids for
 * the artist in the background and shows them or an error.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType;

public class ArtistInfoPresenter extends BasePresenter<ArtistInfoView> {

    @Inject
    YoutubeApi youtubeApi;
    @Inject
    ArtistsStorage artistsStorage;

    private final Artist artist;
    private final VbVocalRange userVocalRange;

    /**
     * Starts as an empty string; the constructor replaces it with the artist's photo URL.
     */
    private final MutableLiveData<String> artistPhotoUrl = new MutableLiveData<>("");

    public LiveData<String> getArtistPhotoUrl() {
        return artistPhotoUrl;
    }

    ArtistInfoPresenter(Integer artistPhotoId, VbVocalRange userVocalRange) {
        super();
        // When artistsStorage is null the search runs over an empty list; get() then finds no
        // artist with the given id and throws, so the constructor needs a stored artist with that
        // id.
        this.artist = Stream.ofNullable(artistsStorage != null ? artistsStorage.getArtists() : new ArrayList<Artist>())
                .filter(ar -> ar.getId().equals(artistPhotoId))
                .findFirst()
                .get();
        // postValue hands the value to the main thread, so observers see the empty string until
        // that post runs.
        this.artistPhotoUrl.postValue(artist.getPhotoStorageUrl());
        this.userVocalRange = userVocalRange;
    }

    @Override
    protected void onFirstViewAttach() {
        setFields();
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    /**
     * Purchase and permission callbacks required by the base presenter have empty bodies on this
     * screen.
     */
    @Override
    protected void handleInventoryLoaded() {
    }

    @Override
    protected void handlePurchaseError(String productId, Exception e) {
    }

    @Override
    protected void handlePurchaseSuccess(String productId) {
    }

    @Override
    public void handlePurchasePaid(String productId) {
    }

    @Override
    public void handlePurchaseUnpaid(String productId) {
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable t) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    /**
     * Needs youtubeApi injected; the request runs on the io scheduler and results arrive on the
     * main thread, with any error's message shown as a toast.
     */
    public void startLoadedVideoInfo() {
        disposeOnDestroy(
                youtubeApi.getYoutubeResponse(artist.songSearchQuery())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> getViewState().initArtistYoutubeView(response.getVideoIds()),
                                throwable -> getViewState().showToast(throwable.getLocalizedMessage()))
        );
    }

    private void setFields() {
        getViewState().setPerformerName(artist.getName());
        setTopNote();
        setLowNote();
        setOctave();
        setSemitones();
    }

    /**
     * Difference is user minus artist, so HIGHER means the user reaches higher; e.g. user MIDI 72
     * against artist 76 gives -4, shown as "4" with LOWER.
     */
    private void setTopNote() {
        String artistHighNoteFullName = artist.getHighNote().fullName();
        int userAndArtistHighNoteDifference = userVocalRange.getHighNote().getMidi() - artist.getHighNote().getMidi();
        String userAndArtistHighNoteDifferenceString = String.valueOf(Math.abs(userAndArtistHighNoteDifference));
        DifferenceType userAndArtistHighNoteDifferenceType = userAndArtistHighNoteDifference > 0
                ? DifferenceType.HIGHER
                : (userAndArtistHighNoteDifference < 0) ? DifferenceType.LOWER
                : DifferenceType.NONE;

        getViewState().setTopNote(artistHighNoteFullName, userAndArtistHighNoteDifferenceString, userAndArtistHighNoteDifferenceType);
    }

    /**
     * The subtraction is reversed, so HIGHER means the user reaches lower; e.g. artist low MIDI 48
     * and user 45 give 3, shown as "3" with HIGHER.
     */
    private void setLowNote() {
        String artistLowNoteFullName = artist.getLowNote().fullName();
        int userAndArtistLowNoteDifference = artist.getLowNote().getMidi() - userVocalRange.getLowNote().getMidi();
        String userAndArtistLowNoteDifferenceString = String.valueOf(Math.abs(userAndArtistLowNoteDifference));
        DifferenceType userAndArtistLowNoteDifferenceType = userAndArtistLowNoteDifference > 0
                ? DifferenceType.HIGHER
                : (userAndArtistLowNoteDifference < 0) ? DifferenceType.LOWER
                : DifferenceType.NONE;
        getViewState().setLowNote(artistLowNoteFullName, userAndArtistLowNoteDifferenceString, userAndArtistLowNoteDifferenceType);
    }

    /**
     * Spans are semitones divided by 12; e.g. artist 76-48 = 2.33 shown "2.3", user 72-45 = 2.25,
     * difference -0.08 shown "0.1" with LOWER. The default locale may use a comma as the decimal
     * separator.
     */
    private void setOctave() {
        Float artistOctave = (artist.getHighNote().getMidi() - artist.getLowNote().getMidi()) / 12f;
        String artistOctaveString = String.format(Locale.getDefault(), "%.1f", artistOctave);
        Float userOctave = (userVocalRange.getHighNote().getMidi() - userVocalRange.getLowNote().getMidi()) / 12f;
        Float userOctaveDiff = userOctave - artistOctave;
        String userOctaveDiffString = String.format(Locale.getDefault(), "%.1f", Math.abs(userOctaveDiff));
        DifferenceType userOctaveDiffType = userOctaveDiff > 0
                ? DifferenceType.HIGHER
                : (userOctaveDiff < 0) ? DifferenceType.LOWER
                : DifferenceType.NONE;
        getViewState().setOctave(artistOctaveString, userOctaveDiffString, userOctaveDiffType);
    }

    /**
     * Both displayed numbers are absolute values, so only the direction carries the sign of the
     * user-minus-artist span difference.
     */
    private void setSemitones() {
        Integer artistSemitones = artist.getLowNote().diffInSemitones(artist.getHighNote());
        int userArtistSemitonesDiff = userVocalRange.getLowNote()
                .diffInSemitones(userVocalRange.getHighNote())
                - artistSemitones;
        DifferenceType userArtistSemitonesDiffType = userArtistSemitonesDiff > 0
                ? DifferenceType.HIGHER
                : (userArtistSemitonesDiff < 0) ? DifferenceType.LOWER
                : DifferenceType.NONE;
        getViewState().setSemitones(String.valueOf(Math.abs(artistSemitones)), String.valueOf(Math.abs(userArtistSemitonesDiff)), userArtistSemitonesDiffType);
    }

    /**
     * Called by the dialog's close handler; dismissal goes through the view state.
     */
    void handleCloseButtonClicked() {
        getViewState().dismissDialog();
    }
}

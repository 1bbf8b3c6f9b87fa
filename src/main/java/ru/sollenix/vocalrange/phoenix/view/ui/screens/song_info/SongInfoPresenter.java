/*
 * Presenter for a song details dialog. It looks up one song and its artist by id, formats their
 * range data for the view, and reacts to the view's sing, close and video requests. Data moves
 * from the injected storages into final fields in the constructor. onFirstViewAttach then pushes
 * the formatted text through the view-state, and loadVideo fetches video ids off the main thread.
 * The storage fields must already be set when the constructor body runs, because it reads them at
 * once.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

public class SongInfoPresenter extends BasePresenter<SongInfoView> {

    @Inject
    ArtistsStorage artistsStorage;
    @Inject
    SongsStorage songsStorage;
    @Inject
    YoutubeApi youtubeApi;
    @Inject
    Context context;

    private final Song song;
    private final Artist artist;

    /**
     * Starts as an empty string, so observers have a value before the artist's photo URL is
     * posted.
     */
    private MutableLiveData<String> liveArtistPreviewUrl = new MutableLiveData<>("");

    public LiveData<String> getLiveArtistPreviewUrl() {
        return liveArtistPreviewUrl;
    }

    SongInfoPresenter(final Integer songId) {
        // The lookups run in this order because the artist id comes from the loaded song.
        song = songsStorage.findSongById(songId);
        artist = artistsStorage.findArtistById(song.getArtistId());
        // postValue hands the value to the main thread later, so observers may first see the empty
        // initial string.
        liveArtistPreviewUrl.postValue(artist.getPhotoStorageUrl());
    }

    @Override
    protected void onFirstViewAttach() {
        setupInfo();
    }

    private void setupInfo() {
        // The octave span is the MIDI distance divided by 12, made positive and printed with one
        // decimal in the device locale. For example, MIDI 64 and 57 give 7 / 12 = 0.583, printed
        // as "0.6", or as "0,6" where the locale uses a comma.
        String diffInOctave = String.format(Locale.getDefault(), "%.1f", Math.abs((song.getHighNote().getMidi().floatValue() - song.getLowNote().getMidi().floatValue()) / 12.f));
        // The semitone span takes the absolute value of diffInSemitones, so the order of the two
        // notes in the call does not change the sign.
        String diffInSemitones = String.valueOf(Math.abs(song.getLowNote().diffInSemitones(song.getHighNote())));

        // Uses the band name, and falls back to the artist's own name only when getBand() is null;
        // an empty band string is still used.
        final String bandName = artist.getBand() == null ? artist.getName() : artist.getBand();

        // setInfo uses AddToEndSingleStrategy, so this text is replayed to the view when it
        // attaches again.
        getViewState().setInfo(bandName, song.getName(), song.getHighNote().fullName(), song.getLowNote().fullName(),
                diffInOctave, diffInSemitones, song.getTempo(), song.getTonality().toString());

    }

    private void loadYoutubeVideo() {
        // The request runs on the IO scheduler and its result arrives on the main thread; the
        // subscription is handed to disposeOnDestroy.
        disposeOnDestroy(youtubeApi.getYoutubeResponse(song.songSearchQuery(artist))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getViewState().initSongYoutubeView(response.getVideoIds());
                }, error -> {
                    // On failure the error is logged, shown through the view's showMessage and
                    // reported to Firebase crash reporting; no retry is made.
                    Log.e("SongInfoPresenter", "error: " + error);
                    getViewState().showMessage(error.getLocalizedMessage());
                    FirebaseCrash.report(error);
                }));
    }

    public void loadVideo() {
        loadYoutubeVideo();
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable e) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    protected void handleInventoryLoaded() {

    }

    @Override
    protected void handlePurchaseError(String purchaseId, Exception errorData) {

    }

    @Override
    protected void handlePurchaseSuccess(String purchaseId) {

    }

    @Override
    public void handlePurchasePaid(String purchaseId) {

    }

    @Override
    public void handlePurchaseUnpaid(String purchaseId) {

    }

    void handleButtonSingClicked() {
        AnalyticEvents.getInstance().sendLinkToKaraokeClickedEvent();
        String deepLink = "https://links.example/?link=https://links.example/karaoke-out-song?songguid=$SONG_GUID&apn=ru.sollenix.drabetia.karaoke&amv=13&afl=https://links.example/karaoke-out-song?songguid=$SONG_GUID";
        // String.replace swaps every occurrence of the placeholder, so both query parameters carry
        // the song id.
        deepLink = deepLink.replace("$SONG_GUID", song.getId().toString());

        try {
            Uri webPage = Uri.parse(deepLink);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, and the injected Context here may be of any kind.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.setData(webPage);
            context.startActivity(myIntent);
        } catch(Exception e) {
            Log.e("SongInfoPresenter", "error:" + e);
        }
    }

    void handleButtonCloseClicked() {
        // dismissDialog uses SkipStrategy, so if no view is attached when this runs, the dismiss
        // is dropped instead of queued.
        getViewState().dismissDialog();
    }
}

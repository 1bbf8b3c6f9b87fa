/*
 * Builds a share image that sums up a user's vocal range together with three matching artists,
 * then shares it as a PNG with a store link. On first view attach it works out note names and
 * range figures, picks the top three artists that pass a language filter, loads their photos in
 * parallel and passes everything to ShareUtils. The finished bitmap is kept and pushed to the
 * view. Pressing share asks the view for write-storage permission, and only once that is granted
 * does share write the stored bitmap to the public Pictures folder and open a system chooser.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import moxy.InjectViewState;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.settings.LocaleManager;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.ArtistImageLoader;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareUtils;

@InjectViewState
public class SharePresenter extends BasePresenter<ShareView> {

    @Inject
    DensityUtil densityUtil;

    @Inject
    ArtistsStorage artistsStorage;

    @Inject
    Context context;

    @Inject
    ShareUtils shareUtils;

    @Inject
    FilterUtils filterUtils;

    /**
     * Comes from the dialog arguments and stays fixed for the presenter's life.
     */
    private final VbVocalRange userVocalRange;
    private List<Artist> artists = new ArrayList<>();
    /**
     * Assigned only in the success callback of setFields and read by share, so it stays null until
     * all three photos have loaded.
     */
    private Bitmap shareBitmap;

    SharePresenter(VbVocalRange userVocalRange) {
        this.userVocalRange = userVocalRange;
    }

    @Override
    protected void onFirstViewAttach() {
        setFields();
    }

    private void showMessage(String message) {
        // Shown directly through the injected context instead of going through the view state.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void setFields() {
        NoteSign lowNote = userVocalRange.getLowNote();
        NoteSign highNote = userVocalRange.getHighNote();

        String lowNoteName = lowNote.fullName();
        String highNoteName = highNote.fullName();

        // Example: a low MIDI value of 48 and a high one of 67 give 19 / 12 = 1.583, printed as
        // "1.6" (with a comma in locales that use one); 48 to 72 gives "2.0".
        String rangeInOctaves = String.format(Locale.getDefault(), "%.1f", (highNote.getMidi().floatValue() - lowNote.getMidi().floatValue()) / 12.f);
        // Whole semitones between the notes, e.g. 48 to 67 gives "19".
        String rangeInSemitones = String.valueOf(highNote.getMidi().intValue() - lowNote.getMidi().intValue());
        int vocalRangeHumanResId = userVocalRange.humanRangeTextIndicatorRes();

        artists = filterUtils.sortByComfortAndVocalRange(getAllArtists(), userVocalRange);
        // With fewer than three matching artists nothing is loaded, so the view never receives
        // initShareView and shareBitmap stays null.
        if (artists.size() >= 3) {
            artists = artists.subList(0, 3);
            // zip waits for all three photo loads and combines the results into one list in artist
            // order; if any load fails, only the error callback runs. disposeOnDestroy ties the
            // subscription to the presenter's life.
            disposeOnDestroy(
                    Observable.zip(ArtistImageLoader.loadImage(densityUtil, context, artists.get(0).getPhotoStorageUrl()),
                            ArtistImageLoader.loadImage(densityUtil, context, artists.get(1).getPhotoStorageUrl()),
                            ArtistImageLoader.loadImage(densityUtil, context, artists.get(2).getPhotoStorageUrl()),
                            Arrays::asList)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    drawables -> {
                                        // The bitmap is built and stored on the main thread
                                        // because of observeOn, and is then handed to the view.
                                        shareBitmap = shareUtils.getBitmapForShare(vocalRangeHumanResId, lowNoteName, highNoteName, rangeInOctaves, rangeInSemitones, artists, drawables);
                                        getViewState().initShareView(shareBitmap);
                                    },
                                    throwable -> {
                                        showMessage(throwable.getMessage());
                                        FirebaseCrash.report(throwable);
                                    }));
        }
    }

    private List<Artist> getAllArtists() {
        // An artist is kept if its language equals the current app locale or "en"; a null list
        // from storage becomes an empty stream.
        String currentLocale = LocaleManager.getDefaultLocale(context);
        return Stream.ofNullable(artistsStorage.getArtistsWithNotes())
                .filter(artist -> artist.getLang().equals(currentLocale) || artist.getLang().equals("en"))
                .toList();
    }

    @Override
    protected void inject() {
        applicationComponent().inject(this);
    }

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
    protected void handlePermissionsGrantedSuccessfully(String... permissionName) {
        // Any successful grant starts sharing; the granted permission names are not checked.
        share();
    }

    @Override
    protected void handlePermissionsDenied() {
        getViewState().showMessage(R.string.permissions_write);
    }

    @Override
    protected void handlePermissionsGrantedError(Throwable e) {

    }

    void handleButtonShareClicked() {
        // The request goes through the view, and its outcome returns through the handlePermissions
        // callbacks, where success calls share.
        getViewState().requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void share() {
        // The file name is fixed, so each share overwrites the image written before it.
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/vocalrange.png";
        File file = new File(filepath);
        try {
            FileOutputStream outPutStream = new FileOutputStream(file);
            // For PNG the quality argument has no effect, because the format is lossless.
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, outPutStream);
            outPutStream.flush();
            outPutStream.close();
        } catch (Exception e) {
            // A failed write is logged and the chooser is not opened.
            Log.e("SharePresenter", e.getMessage());
            return;
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Uri contentProvider = Uri.parse("file://" + file.getPath());

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentProvider);
        // The text extra is the Play Store page for this app, built from its package name.
        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.setType("image/png");

        Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share_with));
        // The injected context may not be an Activity, and starting an activity from such a
        // context needs FLAG_ACTIVITY_NEW_TASK.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The event is sent before the chooser opens, so it counts chooser openings rather than
        // completed shares.
        AnalyticEvents.getInstance().sendShareVocalRange();

        context.startActivity(chooserIntent);
    }

    void handleButtonCloseClicked() {
        getViewState().closeDialog();
    }
}

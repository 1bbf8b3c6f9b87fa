/*
 * Turns share data into a Bitmap. It builds a ShareHolder from the given values, which inflates
 * and fills the share layout, then hands that holder to imageUtils to produce the image.
 */
package ru.sollenix.vocalrange.phoenix.view.utils.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;

public class ShareUtils {

    @Inject
    ImageUtils imageUtils;

    public ShareUtils() {
        // Fills imageUtils, which getBitmapForShare relies on.
        App.instance().getApplicationComponent().inject(this);
    }

    public Bitmap getBitmapForShare(int typeOfVoiceRes,
                                    String lowNoteStr,
                                    String highNoteStr,
                                    String octaveStr,
                                    String semitonesStr,
                                    List<Artist> artists,
                                    List<Drawable> artistImages){
        // A new holder, and so a new inflated layout, is made on every call; nothing is reused
        // between shares.
        ShareHolder shareHolder = new ShareHolder(typeOfVoiceRes, lowNoteStr, highNoteStr,
                octaveStr, semitonesStr, artists, artistImages);
        return imageUtils.getBitmapForShareView(shareHolder);

    }

}

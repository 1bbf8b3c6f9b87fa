/*
 * Single callback that receives the Uri of the chosen image.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import android.net.Uri;

/**
 * Receives the image the user picked from the gallery.
 */
public interface IPickerImage {
    void onSuccess(Uri uri);
}

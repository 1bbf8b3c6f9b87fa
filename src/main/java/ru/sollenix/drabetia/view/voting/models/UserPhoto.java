/*
 * Pairs a photo Uri with a deletion flag taken from isDeletePhotoFromCloud; both are final and set
 * once in the constructor.
 */
package ru.sollenix.drabetia.view.voting.models;

import android.net.Uri;

public class UserPhoto {

    private final Uri userPhotoUri;
    private final boolean isDeletePhoto;

    public UserPhoto(Uri userPhotoUri, boolean isDeletePhotoFromCloud) {
        this.userPhotoUri = userPhotoUri;
        this.isDeletePhoto = isDeletePhotoFromCloud;
    }

    public Uri getUserPhotoUri() {
        return userPhotoUri;
    }

    public boolean isDeletePhoto() {
        return isDeletePhoto;
    }
}

/*
 * Gson maps only the "medium" thumbnail, so getDefault returns that image and Item reads the
 * medium URL.
 */
package ru.sollenix.vocalrange.phoenix.view.model.youtube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Thumbnails implements Serializable {


    @SerializedName("medium")
    private ImageResponseObject imageResponseObject;

    public ImageResponseObject getDefault() {
        return imageResponseObject;
    }
}

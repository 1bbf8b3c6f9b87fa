/*
 * Gson fills the URL of one thumbnail image here, which Thumbnails holds under the "medium" key.
 */
package ru.sollenix.vocalrange.phoenix.view.model.youtube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageResponseObject implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}

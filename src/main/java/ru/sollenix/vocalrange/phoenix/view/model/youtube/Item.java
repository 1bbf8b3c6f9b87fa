/*
 * Gson fills one element of the response's items list from its id and snippet objects, and the two
 * getters flatten these into plain strings.
 */
package ru.sollenix.vocalrange.phoenix.view.model.youtube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {


    @SerializedName("id")
    private Id id;

    @SerializedName("snippet")
    private Snippet snippet;

    public String getVideoId() {
        return id.getVideoid();
    }

    public String getImageUrl() {
        // getDefault returns the "medium" image, so this is the medium thumbnail's URL.
        return snippet.getThumbnails().getDefault().getUrl();
    }
}

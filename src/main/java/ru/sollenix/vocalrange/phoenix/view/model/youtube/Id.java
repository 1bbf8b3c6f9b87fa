/*
 * Gson maps the JSON "videoId" field into this holder, and Item reads it to get the video id.
 */
package ru.sollenix.vocalrange.phoenix.view.model.youtube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Id implements Serializable {


    @SerializedName("videoId")
    private String videoid;

    public String getVideoid() {
        return videoid;
    }
}

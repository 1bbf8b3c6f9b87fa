/*
 * Gson maps an item's snippet object here, keeping only its thumbnails for Item's image lookup.
 */
package ru.sollenix.vocalrange.phoenix.view.model.youtube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Snippet implements Serializable {


    @SerializedName("thumbnails")
    private Thumbnails thumbnails;


    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}

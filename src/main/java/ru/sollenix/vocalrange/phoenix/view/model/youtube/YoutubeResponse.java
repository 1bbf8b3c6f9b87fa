/*
 * Gson maps the response's items list here. The getters read the first item's video id or image
 * URL, or collect every item's video id in list order.
 */
package ru.sollenix.vocalrange.phoenix.view.model.youtube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YoutubeResponse implements Serializable {

    @SerializedName("items")
    private List<Item> items;

    /**
     * An empty items list makes get(0) throw IndexOutOfBoundsException, and the same holds for
     * getImageUrl.
     */
    public String getVideoId() {
        return items.get(0).getVideoId();
    }

    public List<String> getVideoIds() {
        List<String> res = new ArrayList<>();
        for (Item item : items) {
            res.add(item.getVideoId());
        }
        return res;
    }

    public String getImageUrl() {
        return items.get(0).getImageUrl();
    }
}

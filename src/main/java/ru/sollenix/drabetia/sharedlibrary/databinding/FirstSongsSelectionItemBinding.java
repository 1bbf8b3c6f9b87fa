/*
 * Wraps the first_songs_selection_item layout: a CardView root holding text views for the song and
 * artist, a checkbox, two checkbox images and a shaped image. The inflate overloads load the
 * layout detached and pass its root to bind. bind finds six children by id and reuses the root
 * itself as the cardView field. Any missing child stops the lookup and throws a
 * NullPointerException with that child's resource name; otherwise every field of the binding is
 * non-null.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FirstSongsSelectionItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView artistName;

    /**
     * Same object as the root returned by getRoot, not a separate child view.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CheckBox checkBoxStateTracker;

    @NonNull
    public final ImageView checkboxBackground;

    @NonNull
    public final ImageView checkboxTick;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final TextView songName;

    private FirstSongsSelectionItemBinding(@NonNull CardView rootView, @NonNull TextView artistName,
            @NonNull CardView cardView, @NonNull CheckBox checkBoxStateTracker,
            @NonNull ImageView checkboxBackground, @NonNull ImageView checkboxTick,
            @NonNull ShapeableImageView imageView, @NonNull TextView songName) {
        this.rootView = rootView;
        this.artistName = artistName;
        this.cardView = cardView;
        this.checkBoxStateTracker = checkBoxStateTracker;
        this.checkboxBackground = checkboxBackground;
        this.checkboxTick = checkboxTick;
        this.imageView = imageView;
        this.songName = songName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstSongsSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstSongsSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this item's own root; a given parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.first_songs_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstSongsSelectionItemBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in "id".
        int id;
        // artist_name is looked up first; if it is missing, the remaining checks never run and the
        // error names artist_name.
        missingId: {
            id = R.id.artist_name;
            TextView artistName = ViewBindings.findChildViewById(rootView, id);
            if (artistName == null) {
                break missingId;
            }

            // cardView needs no lookup because it is the root cast to CardView. A root of another
            // type throws a ClassCastException here, after artist_name was found.
            CardView cardView = (CardView) rootView;

            // From here the checks run check_box_state_tracker, checkbox_background,
            // checkbox_tick, image_view, song_name. For example, with both checkbox images
            // missing, the message names checkbox_background.
            id = R.id.check_box_state_tracker;
            CheckBox checkBoxStateTracker = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxStateTracker == null) {
                break missingId;
            }

            id = R.id.checkbox_background;
            ImageView checkboxBackground = ViewBindings.findChildViewById(rootView, id);
            if (checkboxBackground == null) {
                break missingId;
            }

            id = R.id.checkbox_tick;
            ImageView checkboxTick = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTick == null) {
                break missingId;
            }

            id = R.id.image_view;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.song_name;
            TextView songName = ViewBindings.findChildViewById(rootView, id);
            if (songName == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as cardView, so both fields hold the same
            // instance.
            return new FirstSongsSelectionItemBinding((CardView) rootView, artistName, cardView,
                    checkBoxStateTracker, checkboxBackground, checkboxTick, imageView, songName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the empty_search_result_layout view, a ConstraintLayout holding two text views and an
 * image, as typed fields. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then call bind. bind resolves the three children by id in a fixed order
 * and throws on the first one it cannot find.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class EmptySearchResultLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView aboutReason;

    @NonNull
    public final TextView addSong;

    @NonNull
    public final ImageView imgEmptySearch;

    private EmptySearchResultLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView aboutReason, @NonNull TextView addSong,
            @NonNull ImageView imgEmptySearch) {
        this.rootView = rootView;
        this.aboutReason = aboutReason;
        this.addSong = addSong;
        this.imgEmptySearch = imgEmptySearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent,
        // which is what bind expects. Attaching is done afterwards with addView.
        View root = inflater.inflate(R.layout.empty_search_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptySearchResultLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in "id".
        int id;
        // The order is about_reason, add_song, img_empty_search. If only the image is missing,
        // both text views are found first and the message then names img_empty_search.
        missingId: {
            id = R.id.about_reason;
            TextView aboutReason = ViewBindings.findChildViewById(rootView, id);
            if (aboutReason == null) {
                break missingId;
            }

            id = R.id.add_song;
            TextView addSong = ViewBindings.findChildViewById(rootView, id);
            if (addSong == null) {
                break missingId;
            }

            id = R.id.img_empty_search;
            ImageView imgEmptySearch = ViewBindings.findChildViewById(rootView, id);
            if (imgEmptySearch == null) {
                break missingId;
            }

            return new EmptySearchResultLayoutBinding((ConstraintLayout) rootView, aboutReason,
                    addSong, imgEmptySearch);
        }
        // id still holds the id whose lookup returned null, because each step assigns id before
        // searching and breaks before the next assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

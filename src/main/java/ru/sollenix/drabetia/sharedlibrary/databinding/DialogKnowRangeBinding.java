/*
 * Wraps the dialog_know_range layout so callers reach its two text-view buttons as typed fields
 * instead of repeating id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * looks up each child by id and builds the immutable binding only when every child is found;
 * otherwise it throws.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class DialogKnowRangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnCorrect;

    @NonNull
    public final AppCompatTextView btnFinish;

    private DialogKnowRangeBinding(@NonNull LinearLayout rootView,
                                   @NonNull AppCompatTextView btnCorrect,
                                   @NonNull AppCompatTextView btnFinish) {
        this.rootView = rootView;
        this.btnCorrect = btnCorrect;
        this.btnFinish = btnFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKnowRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not applied to any container, and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKnowRangeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation runs with attachToRoot false, so the parent only supplies layout params.
        // Attaching is done separately below so that the returned view is the inflated layout
        // itself and not the parent.
        View root = inflater.inflate(R.layout.dialog_know_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKnowRangeBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in "id".
        int id;
        // Lookups run in declared order and the first missing id is the one reported: if both
        // buttons are absent, the message names only btnCorrect.
        missingId: {
            id = R.id.btnCorrect;
            AppCompatTextView btnCorrect = ViewBindings.findChildViewById(rootView, id);
            if (btnCorrect == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            AppCompatTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            return new DialogKnowRangeBinding((LinearLayout) rootView, btnCorrect, btnFinish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

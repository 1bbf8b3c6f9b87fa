/*
 * Wraps the dialog_notes_not_picked layout, exposing its proceed and stay text views. Callers use
 * an inflate overload or call bind on a root they already hold. Both routes reach bind, which
 * finds each child by id in order and either returns a binding whose fields are all non-null or
 * throws, naming the first absent id.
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

public final class DialogNotesNotPickedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView proceed;

    @NonNull
    public final AppCompatTextView stay;

    private DialogNotesNotPickedBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatTextView proceed,
                                        @NonNull AppCompatTextView stay) {
        this.rootView = rootView;
        this.proceed = proceed;
        this.stay = stay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotesNotPickedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no layout params from the XML until a container assigns
        // them, and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotesNotPickedBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_notes_not_picked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotesNotPickedBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in "id".
        int id;
        // The labelled block lets each failed lookup jump straight to the shared error path;
        // reaching the return means both lookups succeeded.
        missingId: {
            id = R.id.proceed;
            AppCompatTextView proceed = ViewBindings.findChildViewById(rootView, id);
            if (proceed == null) {
                break missingId;
            }

            id = R.id.stay;
            AppCompatTextView stay = ViewBindings.findChildViewById(rootView, id);
            if (stay == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws a ClassCastException here,
            // after both children were found.
            return new DialogNotesNotPickedBinding((LinearLayout) rootView, proceed, stay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

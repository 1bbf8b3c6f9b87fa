/*
 * Wraps the first_point layout; its LinearLayout root is the only view exposed, and no child
 * lookups are made. Both inflate overloads end in bind, which rejects a null root and casts it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FirstPointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FirstPointBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; the parent, if any, only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.first_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstPointBinding bind(@NonNull View rootView) {
        // A null root would otherwise survive the cast and be stored, since casting null never
        // throws.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new FirstPointBinding((LinearLayout) rootView);
        }
    }
}

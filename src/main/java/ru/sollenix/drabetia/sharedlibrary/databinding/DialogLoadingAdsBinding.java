/*
 * Wraps the dialog_loading_ads layout, whose FrameLayout root has no bound child views, so the
 * binding holds only the root. Both inflate overloads end in bind, which checks for null and then
 * casts the root.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class DialogLoadingAdsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogLoadingAdsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_loading_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingAdsBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored, because casting null
        // never fails, and the annotation alone does not stop it at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogLoadingAdsBinding((FrameLayout) rootView);
    }
}

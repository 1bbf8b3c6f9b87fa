/*
 * Wraps the fifth_step_get_free_layout view, exposing its step image and description text. The
 * inflate overloads load the layout and delegate to bind. bind looks up both children by id and
 * builds the binding only when both exist; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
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

public final class FifthStepGetFreeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgStep;

    @NonNull
    public final TextView txtAboutStep;

    private FifthStepGetFreeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgStep, @NonNull TextView txtAboutStep) {
        this.rootView = rootView;
        this.imgStep = imgStep;
        this.txtAboutStep = txtAboutStep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FifthStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the caller places the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FifthStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fifth_step_get_free_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FifthStepGetFreeLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in "id".
        int id;
        // img_step is checked first, so if both views are absent the error names only img_step.
        missingId: {
            id = R.id.img_step;
            ImageView imgStep = ViewBindings.findChildViewById(rootView, id);
            if (imgStep == null) {
                break missingId;
            }

            id = R.id.txt_about_step;
            TextView txtAboutStep = ViewBindings.findChildViewById(rootView, id);
            if (txtAboutStep == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the top of the layout. The two children can
            // sit anywhere below it, because the lookup searches the root's descendants.
            return new FifthStepGetFreeLayoutBinding((ConstraintLayout) rootView, imgStep,
                    txtAboutStep);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

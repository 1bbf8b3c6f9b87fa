/*
 * Wraps the first_future_fragment layout, giving typed access to three Material buttons, an image
 * frame and two text views. Callers inflate through either overload or bind an existing root, and
 * both paths go through bind, which resolves the six children one by one in a fixed order. The
 * binding is built only after all six lookups succeed, so every public field is non-null. The
 * first failed lookup instead ends in a NullPointerException naming that view's id.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FirstFutureFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBackBackground;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton btnSkipAll;

    @NonNull
    public final FrameLayout cardImage;

    @NonNull
    public final TextView txtHearYourself;

    @NonNull
    public final TextView txtPracticeIn;

    private FirstFutureFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBackBackground, @NonNull MaterialButton btnNext,
            @NonNull MaterialButton btnSkipAll, @NonNull FrameLayout cardImage,
            @NonNull TextView txtHearYourself, @NonNull TextView txtPracticeIn) {
        this.rootView = rootView;
        this.btnBackBackground = btnBackBackground;
        this.btnNext = btnNext;
        this.btnSkipAll = btnSkipAll;
        this.cardImage = cardImage;
        this.txtHearYourself = txtHearYourself;
        this.txtPracticeIn = txtPracticeIn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstFutureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and false; the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstFutureFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Inflating with attachToRoot true would
        // return the parent instead of this layout's root and hand the wrong view to bind.
        View root = inflater.inflate(R.layout.first_future_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstFutureFragmentBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in "id".
        int id;
        // Lookups follow the order btn_back_background, btn_next, btn_skip_all, card_image,
        // txt_hear_yourself, txt_practice_in. For example, if card_image and txt_practice_in are
        // both missing, only card_image is reported, because the block exits at the first null.
        missingId: {
            id = R.id.btn_back_background;
            MaterialButton btnBackBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnBackBackground == null) {
                break missingId;
            }

            id = R.id.btn_next;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_skip_all;
            MaterialButton btnSkipAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipAll == null) {
                break missingId;
            }

            id = R.id.card_image;
            FrameLayout cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.txt_hear_yourself;
            TextView txtHearYourself = ViewBindings.findChildViewById(rootView, id);
            if (txtHearYourself == null) {
                break missingId;
            }

            id = R.id.txt_practice_in;
            TextView txtPracticeIn = ViewBindings.findChildViewById(rootView, id);
            if (txtPracticeIn == null) {
                break missingId;
            }

            // Reached only when none of the six lookups broke out. The root must be a
            // ConstraintLayout or the cast throws a ClassCastException.
            return new FirstFutureFragmentBinding((ConstraintLayout) rootView, btnBackBackground,
                    btnNext, btnSkipAll, cardImage, txtHearYourself, txtPracticeIn);
        }
        // getResourceName turns the int id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

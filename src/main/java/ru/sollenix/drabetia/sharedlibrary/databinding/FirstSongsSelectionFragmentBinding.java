/*
 * Wraps the first_songs_selection_fragment layout, exposing its three Material buttons, a loading
 * progress bar, a recycler view and two text views as typed fields. Either inflate overload loads
 * the layout detached, optionally adds it to the parent, and then calls bind; bind may also be
 * called on a root inflated elsewhere. bind resolves the seven children in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which is
 * reached only from bind.
 */
public final class FirstSongsSelectionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBackBackground;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton btnSkipAll;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtChooseAllYears;

    @NonNull
    public final TextView txtChooseNewSongs;

    private FirstSongsSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBackBackground, @NonNull MaterialButton btnNext,
            @NonNull MaterialButton btnSkipAll, @NonNull ProgressBar progressLoading,
            @NonNull RecyclerView recyclerView, @NonNull TextView txtChooseAllYears,
            @NonNull TextView txtChooseNewSongs) {
        this.rootView = rootView;
        this.btnBackBackground = btnBackBackground;
        this.btnNext = btnNext;
        this.btnSkipAll = btnSkipAll;
        this.progressLoading = progressLoading;
        this.recyclerView = recyclerView;
        this.txtChooseAllYears = txtChooseAllYears;
        this.txtChooseNewSongs = txtChooseNewSongs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstSongsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and nothing attaches it, so
        // the caller adds the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstSongsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent, so attaching is kept separate
        // to hand bind the layout's own root.
        View root = inflater.inflate(R.layout.first_songs_selection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstSongsSelectionFragmentBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in "id".
        int id;
        // Seven lookups run in order: btn_back_background, btn_next, btn_skip_all,
        // progress_loading, recycler_view, txt_choose_all_years, txt_choose_new_songs. A layout
        // lacking recycler_view and txt_choose_new_songs fails at the fifth lookup and reports
        // recycler_view.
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

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_choose_all_years;
            TextView txtChooseAllYears = ViewBindings.findChildViewById(rootView, id);
            if (txtChooseAllYears == null) {
                break missingId;
            }

            id = R.id.txt_choose_new_songs;
            TextView txtChooseNewSongs = ViewBindings.findChildViewById(rootView, id);
            if (txtChooseNewSongs == null) {
                break missingId;
            }

            // Runs only after all seven lookups returned views; the root must be a
            // ConstraintLayout or this cast throws.
            return new FirstSongsSelectionFragmentBinding((ConstraintLayout) rootView,
                    btnBackBackground, btnNext, btnSkipAll, progressLoading, recyclerView,
                    txtChooseAllYears, txtChooseNewSongs);
        }
        // id holds the id whose lookup returned null, since each step assigns id before searching
        // and breaks before the next assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

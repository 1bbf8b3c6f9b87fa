/*
 * Wraps the genre_selection_fragment tree: a ConstraintLayout root whose descendants include three
 * MaterialButtons, a FlowLayout, a ScrollView and two text views. inflate builds the tree and
 * passes it to bind. bind finds those seven views by id in field order and stores them through the
 * private constructor. The first missing id raises a NullPointerException that names it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class GenreSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackBackground;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final FlowLayout genreFlowLayout;

  @NonNull
  public final ScrollView genreScrollView;

  @NonNull
  public final TextView txtChooseGenres;

  @NonNull
  public final TextView txtSongsGenres;

  private GenreSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackBackground, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkipAll, @NonNull FlowLayout genreFlowLayout,
      @NonNull ScrollView genreScrollView, @NonNull TextView txtChooseGenres,
      @NonNull TextView txtSongsGenres) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnNext = btnNext;
    this.btnSkipAll = btnSkipAll;
    this.genreFlowLayout = genreFlowLayout;
    this.genreScrollView = genreScrollView;
    this.txtChooseGenres = txtChooseGenres;
    this.txtSongsGenres = txtSongsGenres;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root, which bind must receive; parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.genre_selection_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreSelectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here to the throw below; id then holds the id that was not found.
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

      id = R.id.genre_flow_layout;
      // findChildViewById is generic, so the cast happens at this assignment, and a view of
      // another type under this id throws ClassCastException.
      FlowLayout genreFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreFlowLayout == null) {
        break missingId;
      }

      id = R.id.genre_scroll_view;
      ScrollView genreScrollView = ViewBindings.findChildViewById(rootView, id);
      if (genreScrollView == null) {
        break missingId;
      }

      id = R.id.txt_choose_genres;
      TextView txtChooseGenres = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseGenres == null) {
        break missingId;
      }

      id = R.id.txt_songs_genres;
      TextView txtSongsGenres = ViewBindings.findChildViewById(rootView, id);
      if (txtSongsGenres == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found.
      return new GenreSelectionFragmentBinding((ConstraintLayout) rootView, btnBackBackground,
          btnNext, btnSkipAll, genreFlowLayout, genreScrollView, txtChooseGenres, txtSongsGenres);
    }
    // Builds the message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

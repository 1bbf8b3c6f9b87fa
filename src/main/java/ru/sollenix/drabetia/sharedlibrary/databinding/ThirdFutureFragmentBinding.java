/*
 * Binds the third_future_fragment layout, whose ConstraintLayout root holds three MaterialButtons,
 * a card image and two text labels. Both inflate overloads inflate the layout detached, optionally
 * add it to a parent, then call bind. bind resolves the six children in field order and passes
 * them to the private constructor, so every field is non-null on success. If any child is absent,
 * binding stops with an exception naming the first missing id.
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

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ThirdFutureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackBackground;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtVote;

  private ThirdFutureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackBackground, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkipAll, @NonNull ImageView cardImage,
      @NonNull TextView txtFavorite, @NonNull TextView txtVote) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnNext = btnNext;
    this.btnSkipAll = btnSkipAll;
    this.cardImage = cardImage;
    this.txtFavorite = txtFavorite;
    this.txtVote = txtVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFutureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdFutureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false: with true, inflate would return parent instead of the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.third_future_fragment, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdFutureFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup; a null result breaks here, so id names the failed
    // view and the remaining lookups are skipped.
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
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.txt_favorite;
      TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txt_vote;
      TextView txtVote = ViewBindings.findChildViewById(rootView, id);
      if (txtVote == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new ThirdFutureFragmentBinding((ConstraintLayout) rootView, btnBackBackground, btnNext,
          btnSkipAll, cardImage, txtFavorite, txtVote);
    }
    // The resource name of the recorded id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

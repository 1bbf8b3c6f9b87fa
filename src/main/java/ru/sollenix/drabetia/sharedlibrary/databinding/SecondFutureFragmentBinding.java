/*
 * Binds the views of the second_future_fragment layout to typed fields. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up six required
 * children by id and only then calls the private constructor, which stores each one in a final
 * field. A binding therefore exists only when every child was found.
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

public final class SecondFutureFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, available only through getRoot. bind requires it to be a
   * ConstraintLayout.
   */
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

  /**
   * Private, so instances come only from bind, after each of the six lookups returned a non-null
   * view.
   */
  private SecondFutureFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SecondFutureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container, and the
    // caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFutureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, so parent
    // only supplies layout params here. Attaching is done by hand next, so bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.second_future_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFutureFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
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

      // The cast throws ClassCastException if bind is called on a view that is not a
      // ConstraintLayout.
      return new SecondFutureFragmentBinding((ConstraintLayout) rootView, btnBackBackground,
          btnNext, btnSkipAll, cardImage, txtHearYourself, txtPracticeIn);
    }
    // Example: if btn_back_background and btn_next are found but btn_skip_all is not, id holds
    // R.id.btn_skip_all here. The message ends with its full resource name in
    // package:id/btn_skip_all form, and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

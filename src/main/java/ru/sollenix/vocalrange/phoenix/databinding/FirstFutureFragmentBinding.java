/*
 * Binds R.layout.first_future_fragment, whose ConstraintLayout root holds a MaterialButton, a
 * FrameLayout and two text views. The layout's snake_case ids, such as btn_next, map to the
 * camelCase fields. inflate creates the tree and hands it to bind. Bind resolves the four children
 * in declaration order and returns only when all are found; otherwise it throws with the missing
 * id's resource name.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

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

import ru.sollenix.vocalrange.phoenix.R;

public final class FirstFutureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout cardImage;

  @NonNull
  public final TextView txtNeedOf;

  @NonNull
  public final TextView txtYourPhone;

  private FirstFutureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull FrameLayout cardImage,
      @NonNull TextView txtNeedOf, @NonNull TextView txtYourPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardImage = cardImage;
    this.txtNeedOf = txtNeedOf;
    this.txtYourPhone = txtYourPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstFutureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstFutureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so root is the inflated ConstraintLayout. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.first_future_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstFutureFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it identifies exactly which child was
    // absent. E.g. if btn_next and card_image exist but txt_need_of does not, the message names
    // txt_need_of and txt_your_phone is never searched.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_image;
      FrameLayout cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.txt_need_of;
      TextView txtNeedOf = ViewBindings.findChildViewById(rootView, id);
      if (txtNeedOf == null) {
        break missingId;
      }

      id = R.id.txt_your_phone;
      TextView txtYourPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtYourPhone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a ConstraintLayout.
      return new FirstFutureFragmentBinding((ConstraintLayout) rootView, btnNext, cardImage,
          txtNeedOf, txtYourPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four child views of the second_future_fragment layout. The inflate
 * overloads build the layout and pass its root to bind. bind looks up each view by id and
 * constructs the instance only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing id. ThirdFutureFragmentBinding has the same fields, ids and lookup
 * order and differs only in the layout it inflates.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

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

import ru.sollenix.vocalrange.phoenix.R;

public final class SecondFutureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final TextView txtNeedOf;

  @NonNull
  public final TextView txtYourPhone;

  private SecondFutureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ImageView cardImg, @NonNull TextView txtNeedOf,
      @NonNull TextView txtYourPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardImg = cardImg;
    this.txtNeedOf = txtNeedOf;
    this.txtYourPhone = txtYourPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFutureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFutureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root, not parent. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.second_future_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFutureFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order btn_next, card_img, txt_need_of, txt_your_phone. If card_img and
    // txt_your_phone are both missing, only card_img is reported.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_img;
      ImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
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

      // Reached only with all four views found. The root must be a ConstraintLayout or the cast
      // throws a ClassCastException.
      return new SecondFutureFragmentBinding((ConstraintLayout) rootView, btnNext, cardImg,
          txtNeedOf, txtYourPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card_share_performer layout: a LinearLayout root around a count view, a rounded photo
 * container, a gradient photo and two labels. inflate creates the tree and passes it to bind. bind
 * verifies every required child in order, throws at the first one missing, and otherwise builds an
 * immutable holder. bind is the single place where lookups and checks happen, so trees inflated
 * elsewhere can be wrapped the same way.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.count.CountView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.gradientimage.GradientImageView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.rounded.RoundedCornerLayout;

public final class CardSharePerformerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountView countView;

  @NonNull
  public final GradientImageView ivPerformerPhoto;

  @NonNull
  public final RoundedCornerLayout performerMainContainer;

  @NonNull
  public final AppCompatTextView tvClosestPerformer;

  @NonNull
  public final AppCompatTextView tvPerformerName;

  private CardSharePerformerBinding(@NonNull LinearLayout rootView, @NonNull CountView countView,
      @NonNull GradientImageView ivPerformerPhoto,
      @NonNull RoundedCornerLayout performerMainContainer,
      @NonNull AppCompatTextView tvClosestPerformer, @NonNull AppCompatTextView tvPerformerName) {
    this.rootView = rootView;
    this.countView = countView;
    this.ivPerformerPhoto = ivPerformerPhoto;
    this.performerMainContainer = performerMainContainer;
    this.tvClosestPerformer = tvClosestPerformer;
    this.tvPerformerName = tvPerformerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSharePerformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSharePerformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params here. Actual attachment is the
    // addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.card_share_performer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSharePerformerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks stop at the first absent child. If both countView and tvPerformerName are
      // missing, only countView is reported.
      id = R.id.countView;
      CountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ivPerformerPhoto;
      GradientImageView ivPerformerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformerPhoto == null) {
        break missingId;
      }

      // Unlike the card_performer binding, performerMainContainer here is a child found by id, not
      // the root. It is a RoundedCornerLayout, while the root is a plain LinearLayout.
      id = R.id.performerMainContainer;
      RoundedCornerLayout performerMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (performerMainContainer == null) {
        break missingId;
      }

      id = R.id.tvClosestPerformer;
      AppCompatTextView tvClosestPerformer = ViewBindings.findChildViewById(rootView, id);
      if (tvClosestPerformer == null) {
        break missingId;
      }

      id = R.id.tvPerformerName;
      AppCompatTextView tvPerformerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformerName == null) {
        break missingId;
      }

      // The unchecked cast means a root of any type other than LinearLayout throws
      // ClassCastException even when all children were found.
      return new CardSharePerformerBinding((LinearLayout) rootView, countView, ivPerformerPhoto,
          performerMainContainer, tvClosestPerformer, tvPerformerName);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second_step_get_free_layout layout to typed fields. inflate builds the tree and hands
 * its root to bind, which requires an ImageView with id img_step and a TextView with id
 * txt_about_step below a ConstraintLayout root. Only when both are found does the private
 * constructor store them, with the root, in final fields.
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

public final class SecondStepGetFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final TextView txtAboutStep;

  private SecondStepGetFreeLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static SecondStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false, so its layout params apply but the returned view
    // stays the layout root. attachToParent true then adds it explicitly and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.second_step_get_free_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondStepGetFreeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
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

      // The root cast throws ClassCastException for a view that is not a ConstraintLayout, even
      // when both children exist.
      return new SecondStepGetFreeLayoutBinding((ConstraintLayout) rootView, imgStep, txtAboutStep);
    }
    // Example: if img_step is absent, the block is left at once and txt_about_step is never looked
    // up. The message then names img_step even if txt_about_step is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the first_step_get_free_layout resource to typed fields, so callers reach its
 * two image buttons, image, linear layout and text view without doing their own lookups. Callers
 * either call inflate, which builds the view tree and passes it to bind, or call bind on a tree
 * they inflated themselves. bind resolves each required id in a fixed order and either returns a
 * fully populated instance or throws, so a returned binding never holds a null field.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FirstStepGetFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnInst;

  @NonNull
  public final ImageButton btnVk;

  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final LinearLayout layoutWithNetwork;

  @NonNull
  public final TextView txtAboutStep;

  private FirstStepGetFreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnInst, @NonNull ImageButton btnVk, @NonNull ImageView imgStep,
      @NonNull LinearLayout layoutWithNetwork, @NonNull TextView txtAboutStep) {
    this.rootView = rootView;
    this.btnInst = btnInst;
    this.btnVk = btnVk;
    this.imgStep = imgStep;
    this.layoutWithNetwork = layoutWithNetwork;
    this.txtAboutStep = txtAboutStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends its layout parameters.
    // Attaching is done separately below so that bind receives this layout's own root; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.first_step_get_free_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent. The one-argument
      // inflate passes null and false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstStepGetFreeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_inst;
      ImageButton btnInst = ViewBindings.findChildViewById(rootView, id);
      if (btnInst == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      ImageButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.img_step;
      ImageView imgStep = ViewBindings.findChildViewById(rootView, id);
      if (imgStep == null) {
        break missingId;
      }

      id = R.id.layout_with_network;
      LinearLayout layoutWithNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithNetwork == null) {
        break missingId;
      }

      id = R.id.txt_about_step;
      TextView txtAboutStep = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutStep == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException instead of being returned.
      return new FirstStepGetFreeLayoutBinding((ConstraintLayout) rootView, btnInst, btnVk,
          imgStep, layoutWithNetwork, txtAboutStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

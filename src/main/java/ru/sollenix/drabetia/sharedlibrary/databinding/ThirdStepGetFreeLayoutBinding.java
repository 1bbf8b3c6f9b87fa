/*
 * Binds the third_step_get_free_layout layout: a ConstraintLayout root with a MaterialButton, a
 * step image, a FrameLayout, a LinearLayout row and two text views. Either inflate overload builds
 * the view without attaching it during inflation, adds it to parent when asked, and passes the
 * root to bind. bind resolves the six children in field order and builds the binding through the
 * private constructor, so every field is non-null on success. A missing child ends binding with an
 * exception naming that id.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ThirdStepGetFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFree;

  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final FrameLayout layoutGratitude;

  @NonNull
  public final LinearLayout layoutWithActions;

  @NonNull
  public final TextView txtAboutStep;

  @NonNull
  public final TextView txtHint;

  private ThirdStepGetFreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFree, @NonNull ImageView imgStep,
      @NonNull FrameLayout layoutGratitude, @NonNull LinearLayout layoutWithActions,
      @NonNull TextView txtAboutStep, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnFree = btnFree;
    this.imgStep = imgStep;
    this.layoutGratitude = layoutGratitude;
    this.layoutWithActions = layoutWithActions;
    this.txtAboutStep = txtAboutStep;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToRoot false so the layout root is returned; parent still contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.third_step_get_free_layout, parent, false);
    // attachToParent true assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdStepGetFreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes that view's identifier; on a null result the break leaves it
    // pointing at the missing view.
    missingId: {
      id = R.id.btn_free;
      MaterialButton btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.img_step;
      ImageView imgStep = ViewBindings.findChildViewById(rootView, id);
      if (imgStep == null) {
        break missingId;
      }

      id = R.id.layout_gratitude;
      FrameLayout layoutGratitude = ViewBindings.findChildViewById(rootView, id);
      if (layoutGratitude == null) {
        break missingId;
      }

      id = R.id.layout_with_actions;
      LinearLayout layoutWithActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithActions == null) {
        break missingId;
      }

      id = R.id.txt_about_step;
      TextView txtAboutStep = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutStep == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root throws
      // ClassCastException.
      return new ThirdStepGetFreeLayoutBinding((ConstraintLayout) rootView, btnFree, imgStep,
          layoutGratitude, layoutWithActions, txtAboutStep, txtHint);
    }
    // Only reached through a break; the id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

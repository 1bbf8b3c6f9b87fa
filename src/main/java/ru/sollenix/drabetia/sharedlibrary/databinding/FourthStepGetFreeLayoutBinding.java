/*
 * Binds the fourth_step_get_free_layout resource, exposing its image, progress bar and text view
 * as typed fields beneath a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind can also be called on an already inflated tree, and either way it returns only when all
 * three children were found.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FourthStepGetFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtAboutStep;

  private FourthStepGetFreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStep, @NonNull ProgressBar progress,
      @NonNull TextView txtAboutStep) {
    this.rootView = rootView;
    this.imgStep = imgStep;
    this.progress = progress;
    this.txtAboutStep = txtAboutStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourthStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourthStepGetFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the root passed to bind is this layout's own root; with
    // attach set to true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fourth_step_get_free_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourthStepGetFreeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // R.id.img_step and R.id.txt_about_step are the same id constants the first-step binding
      // looks up. Each is resolved only within the rootView given here.
      id = R.id.img_step;
      ImageView imgStep = ViewBindings.findChildViewById(rootView, id);
      if (imgStep == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_about_step;
      TextView txtAboutStep = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutStep == null) {
        break missingId;
      }

      return new FourthStepGetFreeLayoutBinding((ConstraintLayout) rootView, imgStep, progress,
          txtAboutStep);
    }
    // For example, if the progress bar is absent, the block exits with id still holding
    // R.id.progress, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the info_chant_fragment layout: three buttons, three text
 * views, an image, a scrolling content area and a warning frame under a ConstraintLayout root.
 * inflate creates the tree with attaching turned off, adds it to the parent only on request and
 * then calls bind. bind finds the nine views by id in the order the fields are declared. It
 * returns the holder only if all nine exist. The first one missing stops the search and is
 * reported by resource name in a NullPointerException.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.vocalrange.phoenix.R;

public final class InfoChantFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack is an ImageButton while btnNext and btnSkip are MaterialButton; the casts in bind
   * depend on the layout declaring matching types.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView findAndPutOn;

  @NonNull
  public final TextView hearYourself;

  @NonNull
  public final ImageView imgHeadphone;

  /**
   * The scrolling area is only a child of this layout here, not its root, so getRoot() still
   * returns the ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final FrameLayout layoutWarning;

  private InfoChantFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkip, @NonNull TextView description,
      @NonNull TextView findAndPutOn, @NonNull TextView hearYourself,
      @NonNull ImageView imgHeadphone, @NonNull NestedScrollView layoutContent,
      @NonNull FrameLayout layoutWarning) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.description = description;
    this.findAndPutOn = findAndPutOn;
    this.hearYourself = hearYourself;
    this.imgHeadphone = imgHeadphone;
    this.layoutContent = layoutContent;
    this.layoutWarning = layoutWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoChantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoChantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it never attaches; addView below attaches only when asked,
    // and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.info_chant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from btn_back to layout_warning, and a break at any step skips the remaining
   * ones.
   */
  @NonNull
  public static InfoChantFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    // The labeled block lets every failed lookup jump to the single error path with id still
    // naming the missing view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.find_and_put_on;
      TextView findAndPutOn = ViewBindings.findChildViewById(rootView, id);
      if (findAndPutOn == null) {
        break missingId;
      }

      id = R.id.hear_yourself;
      TextView hearYourself = ViewBindings.findChildViewById(rootView, id);
      if (hearYourself == null) {
        break missingId;
      }

      id = R.id.img_headphone;
      ImageView imgHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadphone == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      FrameLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new InfoChantFragmentBinding((ConstraintLayout) rootView, btnBack, btnNext, btnSkip,
          description, findAndPutOn, hearYourself, imgHeadphone, layoutContent, layoutWarning);
    }
    // For example, a layout without layout_warning passes the first eight checks and then reports
    // layout_warning's resource name; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_voice_range_speak layout so callers avoid
 * repeated ID lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up eight child views by ID and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it hands all eight to the private constructor. Every field is final, so a
 * binding keeps pointing at the tree it was built from, and a new tree needs a new call to bind or
 * inflate.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jorgecastillo.FillableLoader;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FragmentVoiceRangeSpeakBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout layoutGenderSelection;

  @NonNull
  public final LinearLayout layoutWithProgress;

  @NonNull
  public final ProgressBar linearProgress;

  @NonNull
  public final FillableLoader loader;

  @NonNull
  public final ImageView picSinging;

  /**
   * Private, so instances come only from bind after every required view has been found non-null.
   */
  private FragmentVoiceRangeSpeakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnSkip, @NonNull TextView header,
      @NonNull ConstraintLayout layoutGenderSelection, @NonNull LinearLayout layoutWithProgress,
      @NonNull ProgressBar linearProgress, @NonNull FillableLoader loader,
      @NonNull ImageView picSinging) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSkip = btnSkip;
    this.header = header;
    this.layoutGenderSelection = layoutGenderSelection;
    this.layoutWithProgress = layoutWithProgress;
    this.linearProgress = linearProgress;
    this.loader = loader;
    this.picSinging = picSinging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentVoiceRangeSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRangeSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens through addView below only when
    // attachToParent is true. Passing parent still lets the inflater build layout params for it.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_voice_range_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRangeSpeakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup writes id before searching. When a break leaves the block, id still holds the
      // ID of the view that was missing, and the code after the block reports it.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_gender_selection;
      ConstraintLayout layoutGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderSelection == null) {
        break missingId;
      }

      id = R.id.layout_with_progress;
      LinearLayout layoutWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithProgress == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      ProgressBar linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.loader;
      FillableLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pic_singing;
      ImageView picSinging = ViewBindings.findChildViewById(rootView, id);
      if (picSinging == null) {
        break missingId;
      }

      return new FragmentVoiceRangeSpeakBinding((ConstraintLayout) rootView, btnBack, btnSkip,
          header, layoutGenderSelection, layoutWithProgress, linearProgress, loader, picSinging);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message shows a name instead of a number. Checks run in field order, so with both
    // btn_skip and header absent, the message names btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

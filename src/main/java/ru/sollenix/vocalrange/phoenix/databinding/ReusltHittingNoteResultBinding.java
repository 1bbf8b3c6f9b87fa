/*
 * Wraps the views of the reuslt_hitting_note_result layout in one object, so callers get typed
 * references instead of repeated id lookups. Both inflate overloads create the layout and hand its
 * root to bind. A caller can also pass a root it inflated itself straight to bind. bind looks up
 * ten child views by id in a fixed order and builds the instance through the private constructor
 * only when all ten are found. The fields are final and set once, so the object keeps the views
 * found at bind time and does not follow later changes to the hierarchy.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ramijemli.percentagechartview.PercentageChartView;

import ru.sollenix.vocalrange.phoenix.R;

public final class ReusltHittingNoteResultBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the root to ConstraintLayout, so
   * a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnSpokenVoiceAgain;

  /**
   * The id progress must hold a PercentageChartView in this layout; other layouts reuse the same
   * id for other view types.
   */
  @NonNull
  public final PercentageChartView progress;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final NestedScrollView video;

  private ReusltHittingNoteResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnSpokenVoiceAgain,
      @NonNull PercentageChartView progress, @NonNull TextView progressTitle, @NonNull TextView title,
      @NonNull TextView txtDescription, @NonNull TextView txtHeader,
      @NonNull NestedScrollView video) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.btnSpokenVoiceAgain = btnSpokenVoiceAgain;
    this.progress = progress;
    this.progressTitle = progressTitle;
    this.title = title;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReusltHittingNoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReusltHittingNoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root. Passing true
    // would return parent instead, and bind would then search the wrong view. A non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.reuslt_hitting_note_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReusltHittingNoteResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first is
    // reported. For example, if btn_skip and video are both absent, the message names btn_skip.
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

      id = R.id.btn_spoken_voice_again;
      MaterialButton btnSpokenVoiceAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSpokenVoiceAgain == null) {
        break missingId;
      }

      id = R.id.progress;
      PercentageChartView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.video;
      NestedScrollView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ReusltHittingNoteResultBinding((ConstraintLayout) rootView, btnBack, btnNext,
          btnSkip, btnSpokenVoiceAgain, progress, progressTitle, title, txtDescription, txtHeader,
          video);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the definition_spoken_note_fragment layout, a ConstraintLayout holding three
 * MaterialButtons, a layout_with_text FrameLayout, a LinearProgressIndicator and two TextViews.
 * inflate creates the tree and passes its root to bind. bind checks seven ids in a fixed order and
 * either constructs the holder with all of them or throws on the first absent one. No field is
 * ever null after construction, so callers can use any field directly without checks.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class DefinitionSpokenNoteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackBackground;

  @NonNull
  public final MaterialButton btnGreat;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final FrameLayout layoutWithText;

  /**
   * Typed as the Material LinearProgressIndicator, not the platform ProgressBar, so only that
   * widget's API is available through this field.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView txtDefinitionTypeVoice;

  @NonNull
  public final TextView txtReadTongueTwister;

  private DefinitionSpokenNoteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackBackground, @NonNull MaterialButton btnGreat,
      @NonNull MaterialButton btnSkipAll, @NonNull FrameLayout layoutWithText,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView txtDefinitionTypeVoice,
      @NonNull TextView txtReadTongueTwister) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnGreat = btnGreat;
    this.btnSkipAll = btnSkipAll;
    this.layoutWithText = layoutWithText;
    this.progressBar = progressBar;
    this.txtDefinitionTypeVoice = txtDefinitionTypeVoice;
    this.txtReadTongueTwister = txtReadTongueTwister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefinitionSpokenNoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefinitionSpokenNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself instead of parent, so
    // bind always receives this layout's own root. addView then attaches it only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.definition_spoken_note_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefinitionSpokenNoteFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The seven lookups run in field order and each stores its id first. For example, if
    // progress_bar is missing, the four earlier lookups succeed, the fifth breaks out with id set
    // to R.id.progress_bar, and the message reads "Missing required view with ID:
    // <package>:id/progress_bar".
    missingId: {
      id = R.id.btn_back_background;
      MaterialButton btnBackBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBackground == null) {
        break missingId;
      }

      id = R.id.btn_great;
      MaterialButton btnGreat = ViewBindings.findChildViewById(rootView, id);
      if (btnGreat == null) {
        break missingId;
      }

      id = R.id.btn_skip_all;
      MaterialButton btnSkipAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAll == null) {
        break missingId;
      }

      id = R.id.layout_with_text;
      FrameLayout layoutWithText = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_definition_type_voice;
      TextView txtDefinitionTypeVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtDefinitionTypeVoice == null) {
        break missingId;
      }

      id = R.id.txt_read_tongue_twister;
      TextView txtReadTongueTwister = ViewBindings.findChildViewById(rootView, id);
      if (txtReadTongueTwister == null) {
        break missingId;
      }

      // The root cast is deferred until every child is found, so a layout that is both missing a
      // view and rooted in another type reports the missing view first.
      return new DefinitionSpokenNoteFragmentBinding((ConstraintLayout) rootView, btnBackBackground,
          btnGreat, btnSkipAll, layoutWithText, progressBar, txtDefinitionTypeVoice,
          txtReadTongueTwister);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

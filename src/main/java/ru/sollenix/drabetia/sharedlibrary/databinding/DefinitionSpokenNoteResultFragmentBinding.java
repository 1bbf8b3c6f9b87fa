/*
 * Binds the definition_spoken_note_result_fragment layout to typed fields. The root is a
 * ConstraintLayout that contains a nested toolbar ConstraintLayout, a plain bottom_view, three
 * MaterialButtons, an image and two TextViews. inflate builds the tree and delegates to bind. bind
 * resolves eight ids in order and either returns a complete holder or throws naming the first id
 * not found. The button ids match those in DefinitionSpokenNoteFragmentBinding, but each bind
 * searches only under the root it is given, so the shared ids do not cross layouts.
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

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class DefinitionSpokenNoteResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only base View methods are available through this field.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final MaterialButton btnBackBackground;

  @NonNull
  public final MaterialButton btnGreat;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final ImageView imgSpokenNoteGreat;

  /**
   * A nested ConstraintLayout found by id, not the root; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView txtMostLikely;

  @NonNull
  public final TextView txtVoiceNote;

  private DefinitionSpokenNoteResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull MaterialButton btnBackBackground,
      @NonNull MaterialButton btnGreat, @NonNull MaterialButton btnSkipAll,
      @NonNull ImageView imgSpokenNoteGreat, @NonNull ConstraintLayout toolBarLayout,
      @NonNull TextView txtMostLikely, @NonNull TextView txtVoiceNote) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnBackBackground = btnBackBackground;
    this.btnGreat = btnGreat;
    this.btnSkipAll = btnSkipAll;
    this.imgSpokenNoteGreat = imgSpokenNoteGreat;
    this.toolBarLayout = toolBarLayout;
    this.txtMostLikely = txtMostLikely;
    this.txtVoiceNote = txtVoiceNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefinitionSpokenNoteResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefinitionSpokenNoteResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached, with the parent's layout params applied; addView
    // below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.definition_spoken_note_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefinitionSpokenNoteResultFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup saves its id before searching, so a break carries the first missing id. For
    // example, with tool_bar_layout absent, five lookups succeed and the sixth breaks with id set
    // to R.id.tool_bar_layout.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      id = R.id.img_spoken_note_great;
      ImageView imgSpokenNoteGreat = ViewBindings.findChildViewById(rootView, id);
      if (imgSpokenNoteGreat == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      // The result type comes from the assignment, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException rather than as a missing view.
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.txt_most_likely;
      TextView txtMostLikely = ViewBindings.findChildViewById(rootView, id);
      if (txtMostLikely == null) {
        break missingId;
      }

      id = R.id.txt_voice_note;
      TextView txtVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceNote == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so missing views are reported
      // before a wrong root type.
      return new DefinitionSpokenNoteResultFragmentBinding((ConstraintLayout) rootView, bottomView,
          btnBackBackground, btnGreat, btnSkipAll, imgSpokenNoteGreat, toolBarLayout, txtMostLikely,
          txtVoiceNote);
    }
    // Turns the failing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the voice range result layout, whose root is a
 * ConstraintLayout. Among its eight bound views is a KonfettiView from an outside library. The
 * inflate methods create the layout and hand its root to bind. bind finds each required child by
 * id and throws a NullPointerException naming the first absent one; otherwise it returns a binding
 * with every field set once by the private constructor.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FragmentVoiceRangeResultBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it after all lookups succeed; another
   * root class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Held as a plain TextView, the class bind casts to on lookup; changing this view's class in the
   * layout without changing this type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnGoToVoiceRange;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView header;

  /**
   * Looked up like the platform widgets, so the layout must declare this id with the KonfettiView
   * class.
   */
  @NonNull
  public final KonfettiView konfetti;

  @NonNull
  public final ConstraintLayout layoutGenderSelection;

  @NonNull
  public final ImageView picSinging;

  @NonNull
  public final TextView txtNoteName;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private FragmentVoiceRangeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnGoToVoiceRange,
      @NonNull MaterialButton btnNext, @NonNull TextView header, @NonNull KonfettiView konfetti,
      @NonNull ConstraintLayout layoutGenderSelection, @NonNull ImageView picSinging,
      @NonNull TextView txtNoteName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoToVoiceRange = btnGoToVoiceRange;
    this.btnNext = btnNext;
    this.header = header;
    this.konfetti = konfetti;
    this.layoutGenderSelection = layoutGenderSelection;
    this.picSinging = picSinging;
    this.txtNoteName = txtNoteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_range_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and only the first miss is reported. For example, with both
   * konfetti and pic_singing absent, the message names konfetti.
   */
  @NonNull
  public static FragmentVoiceRangeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break exits this block with id set to the failing lookup, so a single throw follows for
    // all eight checks.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_go_to_voice_range;
      TextView btnGoToVoiceRange = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToVoiceRange == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.konfetti;
      KonfettiView konfetti = ViewBindings.findChildViewById(rootView, id);
      if (konfetti == null) {
        break missingId;
      }

      id = R.id.layout_gender_selection;
      ConstraintLayout layoutGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderSelection == null) {
        break missingId;
      }

      id = R.id.pic_singing;
      ImageView picSinging = ViewBindings.findChildViewById(rootView, id);
      if (picSinging == null) {
        break missingId;
      }

      id = R.id.txt_note_name;
      TextView txtNoteName = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so each argument is non-null.
      return new FragmentVoiceRangeResultBinding((ConstraintLayout) rootView, btnBack,
          btnGoToVoiceRange, btnNext, header, konfetti, layoutGenderSelection, picSinging,
          txtNoteName);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

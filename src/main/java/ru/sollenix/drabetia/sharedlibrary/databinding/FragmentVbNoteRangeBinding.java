/*
 * Gives typed access to the views of the voice note-range layout, whose root is a
 * CoordinatorLayout. The inflate methods create the layout and hand its root to bind. bind looks
 * up the seven required children in turn and throws a NullPointerException naming the first absent
 * id; otherwise it builds the binding. The fields are set once in the private constructor and
 * never reassigned.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

public final class FragmentVbNoteRangeBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it. That cast runs only after all
   * seven lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBackBackground;

  @NonNull
  public final LinearLayout btnCompareWithSingers;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView txtVoiceNote;

  /**
   * Looked up by id like the rest. If the layout used another view class for this id, the
   * assignment in bind would throw ClassCastException instead of reporting the view as missing.
   */
  @NonNull
  public final VoiceRangeView voiceRangeView;

  /**
   * Private and reached only from bind, which passes the found views in the same order as the
   * fields.
   */
  private FragmentVbNoteRangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBackBackground, @NonNull LinearLayout btnCompareWithSingers,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout contentView,
      @NonNull LinearLayout header, @NonNull TextView txtVoiceNote,
      @NonNull VoiceRangeView voiceRangeView) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnCompareWithSingers = btnCompareWithSingers;
    this.btnNext = btnNext;
    this.contentView = contentView;
    this.header = header;
    this.txtVoiceNote = txtVoiceNote;
    this.voiceRangeView = voiceRangeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVbNoteRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root carries no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVbNoteRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so when attachToParent is true the root is added by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vb_note_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so the error names the earliest missing id. For example, a layout
   * lacking both btn_next and header reports btn_next.
   */
  @NonNull
  public static FragmentVbNoteRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set, sending control to
    // the single throw below.
    missingId: {
      id = R.id.btn_back_background;
      MaterialButton btnBackBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBackground == null) {
        break missingId;
      }

      id = R.id.btnCompareWithSingers;
      LinearLayout btnCompareWithSingers = ViewBindings.findChildViewById(rootView, id);
      if (btnCompareWithSingers == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txt_voice_note;
      TextView txtVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceNote == null) {
        break missingId;
      }

      id = R.id.voice_range_view;
      VoiceRangeView voiceRangeView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRangeView == null) {
        break missingId;
      }

      return new FragmentVbNoteRangeBinding((CoordinatorLayout) rootView, btnBackBackground,
          btnCompareWithSingers, btnNext, contentView, header, txtVoiceNote, voiceRangeView);
    }
    // Runs only after a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

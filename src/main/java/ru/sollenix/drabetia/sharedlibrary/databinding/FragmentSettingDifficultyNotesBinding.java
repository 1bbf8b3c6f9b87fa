/*
 * Binds the views of the difficulty-notes settings layout to typed fields, so callers don't have
 * to look them up themselves. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id. It stops at the first one that is absent and throws with that id's
 * resource name. Only when every lookup succeeds does it build the instance through the private
 * constructor. Every field is final and set once there, so a binding never changes which views it
 * holds.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Instances come only from bind, so holding one means every listed view was found under the root.
 */
public final class FragmentSettingDifficultyNotesBinding implements ViewBinding {
  /**
   * The inflated root itself, typed as ConstraintLayout because bind casts the root view to that
   * class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Refers to the same object as rootView, because bind assigns it the cast root rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Like the other fields, its declared type must match the class used for its id in the layout,
   * or the assignment inside bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RangeSeekBar seekByFrequency;

  @NonNull
  public final RangeSeekBar seekByVolume;

  @NonNull
  public final RangeSeekBar seekHoldNote;

  @NonNull
  public final RangeSeekBar seekNoteStartHit;

  @NonNull
  public final RangeSeekBar seekShortNotes;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView txtByFrequency;

  @NonNull
  public final TextView txtCommonSettings;

  @NonNull
  public final TextView txtNotePitchHit;

  @NonNull
  public final TextView txtValueByVolume;

  @NonNull
  public final TextView txtValueHoldNote;

  @NonNull
  public final TextView txtValueNoteStartHit;

  @NonNull
  public final TextView txtValueShortNotes;

  /**
   * Private, so instances are built only by bind; it stores each argument without checks, relying
   * on bind to pass only views it actually found.
   */
  private FragmentSettingDifficultyNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout rootContainer,
      @NonNull RangeSeekBar seekByFrequency, @NonNull RangeSeekBar seekByVolume,
      @NonNull RangeSeekBar seekHoldNote, @NonNull RangeSeekBar seekNoteStartHit,
      @NonNull RangeSeekBar seekShortNotes, @NonNull LinearLayout toolBar,
      @NonNull TextView txtByFrequency, @NonNull TextView txtCommonSettings,
      @NonNull TextView txtNotePitchHit, @NonNull TextView txtValueByVolume,
      @NonNull TextView txtValueHoldNote, @NonNull TextView txtValueNoteStartHit,
      @NonNull TextView txtValueShortNotes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rootContainer = rootContainer;
    this.seekByFrequency = seekByFrequency;
    this.seekByVolume = seekByVolume;
    this.seekHoldNote = seekHoldNote;
    this.seekNoteStartHit = seekNoteStartHit;
    this.seekShortNotes = seekShortNotes;
    this.toolBar = toolBar;
    this.txtByFrequency = txtByFrequency;
    this.txtCommonSettings = txtCommonSettings;
    this.txtNotePitchHit = txtNotePitchHit;
    this.txtValueByVolume = txtValueByVolume;
    this.txtValueHoldNote = txtValueHoldNote;
    this.txtValueNoteStartHit = txtValueNoteStartHit;
    this.txtValueShortNotes = txtValueShortNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentSettingDifficultyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDifficultyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but passing parent still lets it build layout params
    // for the root that suit that container.
    View root = inflater.inflate(R.layout.fragment_setting_difficulty_notes, parent, false);
    // Attaching is done by hand here, so a true attachToParent with a null parent fails with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and only the first missing view is reported. For example, if both
   * seek_by_volume and tool_bar are absent, the message names seek_by_volume because its check
   * comes earlier.
   */
  @NonNull
  public static FragmentSettingDifficultyNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break jumps past this block with id still holding the id that failed, so one throw
    // after the block can name whichever lookup came back null.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails with
      // ClassCastException, but only after btn_back was found, since a missing btn_back breaks out
      // first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.seek_by_frequency;
      RangeSeekBar seekByFrequency = ViewBindings.findChildViewById(rootView, id);
      if (seekByFrequency == null) {
        break missingId;
      }

      id = R.id.seek_by_volume;
      RangeSeekBar seekByVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekByVolume == null) {
        break missingId;
      }

      id = R.id.seek_hold_note;
      RangeSeekBar seekHoldNote = ViewBindings.findChildViewById(rootView, id);
      if (seekHoldNote == null) {
        break missingId;
      }

      id = R.id.seek_note_start_hit;
      RangeSeekBar seekNoteStartHit = ViewBindings.findChildViewById(rootView, id);
      if (seekNoteStartHit == null) {
        break missingId;
      }

      id = R.id.seek_short_notes;
      RangeSeekBar seekShortNotes = ViewBindings.findChildViewById(rootView, id);
      if (seekShortNotes == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txt_by_frequency;
      TextView txtByFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtByFrequency == null) {
        break missingId;
      }

      id = R.id.txt_common_settings;
      TextView txtCommonSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtCommonSettings == null) {
        break missingId;
      }

      id = R.id.txt_note_pitch_hit;
      TextView txtNotePitchHit = ViewBindings.findChildViewById(rootView, id);
      if (txtNotePitchHit == null) {
        break missingId;
      }

      id = R.id.txt_value_by_volume;
      TextView txtValueByVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtValueByVolume == null) {
        break missingId;
      }

      id = R.id.txt_value_hold_note;
      TextView txtValueHoldNote = ViewBindings.findChildViewById(rootView, id);
      if (txtValueHoldNote == null) {
        break missingId;
      }

      id = R.id.txt_value_note_start_hit;
      TextView txtValueNoteStartHit = ViewBindings.findChildViewById(rootView, id);
      if (txtValueNoteStartHit == null) {
        break missingId;
      }

      id = R.id.txt_value_short_notes;
      TextView txtValueShortNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtValueShortNotes == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null,
      // as the annotations require.
      return new FragmentSettingDifficultyNotesBinding((ConstraintLayout) rootView, btnBack,
          rootContainer, seekByFrequency, seekByVolume, seekHoldNote, seekNoteStartHit, seekShortNotes,
          toolBar, txtByFrequency, txtCommonSettings, txtNotePitchHit, txtValueByVolume,
          txtValueHoldNote, txtValueNoteStartHit, txtValueShortNotes);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller gets either a binding with every view set or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the need_define_voice_note_dialog layout to typed fields. inflate turns the layout into
 * views and hands the root to bind, which finds each required child by id and builds the binding
 * only when all of them are present. The root must be a FrameLayout, and it is exposed twice,
 * through getRoot and through the content field. A missing child aborts with a
 * NullPointerException naming its resource, so callers get either a complete binding or none.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class NeedDefineVoiceNoteDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Same object as the root view: bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  private NeedDefineVoiceNoteDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageButton btnClose,
      @NonNull FrameLayout content, @NonNull TextView description, @NonNull TextView header) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.description = description;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedDefineVoiceNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so bind works on the inflated root
   * itself and parent only supplies layout parameters. A true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static NeedDefineVoiceNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.need_define_voice_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedDefineVoiceNoteDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // content needs no lookup because it is the root. A root that is not a FrameLayout throws
      // ClassCastException here, before description and header are checked.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new NeedDefineVoiceNoteDialogBinding((FrameLayout) rootView, btnAction, btnClose,
          content, description, header);
    }
    // Reached only through a break, so id still holds the last id assigned. The message therefore
    // names the first child found missing: with description and header both absent, it ends in
    // id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

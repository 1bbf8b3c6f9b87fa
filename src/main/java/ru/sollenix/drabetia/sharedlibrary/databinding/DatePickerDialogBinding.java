/*
 * Binds the date_picker_dialog layout, a ConstraintLayout holding a TimePicker, a layout_actions
 * LinearLayout and cancel and select Buttons. inflate builds the tree and delegates to bind. bind
 * resolves the ids in the order cancelButton, layout_actions, selectButton, timePicker. Field
 * names are camel-case forms of the ids, so layout_actions becomes layoutActions while already
 * camel-case ids such as timePicker keep their spelling.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final Button selectButton;

  /**
   * Typed as TimePicker even though the layout and class are named for a date picker; callers read
   * the picker through this type.
   */
  @NonNull
  public final TimePicker timePicker;

  private DatePickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout layoutActions, @NonNull Button selectButton,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.layoutActions = layoutActions;
    this.selectButton = selectButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params without being attached, and the manual addView
    // attaches it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked one at a time; the first null breaks out with id still naming that view,
      // so at most one missing id is reported per call even if several are absent.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new DatePickerDialogBinding((ConstraintLayout) rootView, cancelButton, layoutActions,
          selectButton, timePicker);
    }
    // Resolves the failing id to its resource name, for example "<package>:id/layout_actions" when
    // that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

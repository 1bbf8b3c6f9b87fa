/*
 * Binds the activity_voice_range layout: a LinearLayout root holding back and OK image buttons,
 * the text view human_voice_range_text_indicator and a VoiceRangeView. inflate builds the tree and
 * bind resolves the four children by id, in that order. The first absent one aborts with a
 * NullPointerException carrying its resource name, so a caller never gets a binding with a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

public final class ActivityVoiceRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final TextView humanVoiceRangeTextIndicator;

  @NonNull
  public final VoiceRangeView voiceRangeView;

  private ActivityVoiceRangeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnOk, @NonNull TextView humanVoiceRangeTextIndicator,
      @NonNull VoiceRangeView voiceRangeView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.humanVoiceRangeTextIndicator = humanVoiceRangeTextIndicator;
    this.voiceRangeView = voiceRangeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding to it is a separate step below.
    View root = inflater.inflate(R.layout.activity_voice_range, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.human_voice_range_text_indicator;
      TextView humanVoiceRangeTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (humanVoiceRangeTextIndicator == null) {
        break missingId;
      }

      id = R.id.voice_range_view;
      // VoiceRangeView is checked last; if a view with this id exists but is of another type, the
      // assignment throws ClassCastException.
      VoiceRangeView voiceRangeView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRangeView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the type returned by getRoot().
      return new ActivityVoiceRangeBinding((LinearLayout) rootView, btnBack, btnOk,
          humanVoiceRangeTextIndicator, voiceRangeView);
    }
    // For example, if only voice_range_view is missing, the three earlier lookups succeed and the
    // message names voice_range_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

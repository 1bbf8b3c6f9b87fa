/*
 * Binds the fragment_range_tutorial resource, exposing eight child views under a CoordinatorLayout
 * root, among them three MaterialButtons, a nested ConstraintLayout content area and a
 * VoiceRangeView. Callers get an instance from inflate, which creates the tree and delegates to
 * bind, or from bind on a tree they inflated themselves. bind looks up each id in a fixed order
 * and throws on the first one absent, so every returned binding has all its fields set. The root
 * stays private behind getRoot.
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

public final class FragmentRangeTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBackBackground;

  /**
   * Typed LinearLayout, so the element under R.id.btnCompareWithSingers must be a LinearLayout or
   * a subclass for the lookup to succeed.
   */
  @NonNull
  public final LinearLayout btnCompareWithSingers;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkipAll;

  /**
   * A ConstraintLayout nested inside the CoordinatorLayout root. It is a separate view from
   * rootView and is found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView txtVoiceNote;

  @NonNull
  public final VoiceRangeView voiceRangeView;

  private FragmentRangeTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBackBackground,
      @NonNull LinearLayout btnCompareWithSingers, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkipAll, @NonNull ConstraintLayout contentView,
      @NonNull LinearLayout header, @NonNull TextView txtVoiceNote,
      @NonNull VoiceRangeView voiceRangeView) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnCompareWithSingers = btnCompareWithSingers;
    this.btnNext = btnNext;
    this.btnSkipAll = btnSkipAll;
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
  public static FragmentRangeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters. The root is attached below, so bind gets this
    // layout's own root rather than the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_range_tutorial, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument inflate passes
      // null with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeTutorialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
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

      id = R.id.btn_skip_all;
      MaterialButton btnSkipAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAll == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // R.id.header is a TextView in the gender selection binding but must be a LinearLayout here.
      // The search runs only under this rootView, so the two layouts do not clash.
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

      return new FragmentRangeTutorialBinding((CoordinatorLayout) rootView, btnBackBackground,
          btnCompareWithSingers, btnNext, btnSkipAll, contentView, header, txtVoiceNote,
          voiceRangeView);
    }
    // For example, if voice_range_view is the only id absent, the seven earlier lookups succeed,
    // id ends as R.id.voice_range_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

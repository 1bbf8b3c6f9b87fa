/*
 * Binds the eleven required child views of the voice-note tutorial layout, whose root is a
 * NestedScrollView, to typed fields. The inflate methods create the layout and pass its root to
 * bind. bind searches for each id in a fixed order and, on the first miss, throws a
 * NullPointerException carrying that id's resource name. When all are found, bind builds the
 * instance through the private constructor, which sets each final field once. Several of the views
 * come from outside libraries, such as FillableLoader and IndicatorSeekBar, and are bound the same
 * way as the platform widgets.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jorgecastillo.FillableLoader;
import com.warkiz.widget.IndicatorSeekBar;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FragmentVoiceNoteTutorialBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it. A root of another class fails
   * with ClassCastException only after all eleven lookups have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * Declared as LinearLayout; the layout must use that class for btnReset, or the assignment in
   * bind throws ClassCastException rather than reporting the view as missing.
   */
  @NonNull
  public final LinearLayout btnReset;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Comes from an outside library but is looked up like any other child, so its id and class must
   * still match the layout.
   */
  @NonNull
  public final FillableLoader fillableLoader;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Held with its library type IndicatorSeekBar, so callers can use that widget's own API without
   * casting.
   */
  @NonNull
  public final IndicatorSeekBar micSensitivitySeekBar;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatTextView tvMicSensitivity;

  @NonNull
  public final AppCompatTextView tvNoteInHz;

  /**
   * Private and called only from bind, which has already checked every argument for null.
   */
  private FragmentVoiceNoteTutorialBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3,
      @NonNull LinearLayout btnReset, @NonNull ConstraintLayout constraintLayout,
      @NonNull FillableLoader fillableLoader, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull IndicatorSeekBar micSensitivitySeekBar,
      @NonNull TextView textView4, @NonNull AppCompatTextView tvMicSensitivity,
      @NonNull AppCompatTextView tvNoteInHz) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.btnReset = btnReset;
    this.constraintLayout = constraintLayout;
    this.fillableLoader = fillableLoader;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.micSensitivitySeekBar = micSensitivitySeekBar;
    this.textView4 = textView4;
    this.tvMicSensitivity = tvMicSensitivity;
    this.tvNoteInHz = tvNoteInHz;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceNoteTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false, so the root is not attached and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceNoteTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but the parent still shapes the root's layout params;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_note_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, and only the first missing view is reported. For example, a layout
   * lacking both fillableLoader and textView4 produces a message naming fillableLoader.
   */
  @NonNull
  public static FragmentVoiceNoteTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Any failed lookup breaks here with id still holding the failing id, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.btnReset;
      LinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fillableLoader;
      FillableLoader fillableLoader = ViewBindings.findChildViewById(rootView, id);
      if (fillableLoader == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.micSensitivitySeekBar;
      IndicatorSeekBar micSensitivitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (micSensitivitySeekBar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvMicSensitivity;
      AppCompatTextView tvMicSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMicSensitivity == null) {
        break missingId;
      }

      id = R.id.tvNoteInHz;
      AppCompatTextView tvNoteInHz = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteInHz == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views, so every argument is non-null.
      return new FragmentVoiceNoteTutorialBinding((NestedScrollView) rootView, appCompatTextView2,
          appCompatTextView3, btnReset, constraintLayout, fillableLoader, linearLayout2,
          linearLayout3, micSensitivitySeekBar, textView4, tvMicSensitivity, tvNoteInHz);
    }
    // Reached only through a break; getResourceName gives the readable name of the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

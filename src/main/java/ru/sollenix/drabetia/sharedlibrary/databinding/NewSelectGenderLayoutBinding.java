/*
 * Binds new_select_gender_layout, a ConstraintLayout root with ten required children, to final
 * fields. inflate produces the view tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and constructs the binding only after every lookup succeeds. The first
 * missing child stops the search and is reported by resource name in a NullPointerException. All
 * fields are assigned once in the private constructor, so a returned binding holds no null view.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class NewSelectGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final ImageView imgFemaleGender;

  @NonNull
  public final ImageView imgMaleGander;

  @NonNull
  public final ImageView imgSelectedFemale;

  @NonNull
  public final ImageView imgSelectedMale;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final TextView txtSelectGender;

  private NewSelectGenderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnSkipAll,
      @NonNull TextView description, @NonNull LinearLayout femaleLayout,
      @NonNull ImageView imgFemaleGender, @NonNull ImageView imgMaleGander,
      @NonNull ImageView imgSelectedFemale, @NonNull ImageView imgSelectedMale,
      @NonNull LinearLayout maleLayout, @NonNull TextView txtSelectGender) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkipAll = btnSkipAll;
    this.description = description;
    this.femaleLayout = femaleLayout;
    this.imgFemaleGender = imgFemaleGender;
    this.imgMaleGander = imgMaleGander;
    this.imgSelectedFemale = imgSelectedFemale;
    this.imgSelectedMale = imgSelectedMale;
    this.maleLayout = maleLayout;
    this.txtSelectGender = txtSelectGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view. With no parent, the layout parameters declared on the root
   * element are not applied, because LayoutInflater has no container to build them from.
   */
  @NonNull
  public static NewSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the returned view is always the layout root that bind
   * expects. parent only supplies layout parameters, and passing attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static NewSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_select_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, btn_next first and txt_select_gender last. When several children
   * are absent, only the earliest in that order is reported: with female_layout and male_layout
   * both missing, the message names female_layout.
   */
  @NonNull
  public static NewSelectGenderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.female_layout;
      LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.img_female_gender;
      ImageView imgFemaleGender = ViewBindings.findChildViewById(rootView, id);
      if (imgFemaleGender == null) {
        break missingId;
      }

      id = R.id.img_male_gander;
      ImageView imgMaleGander = ViewBindings.findChildViewById(rootView, id);
      if (imgMaleGander == null) {
        break missingId;
      }

      id = R.id.img_selected_female;
      ImageView imgSelectedFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedFemale == null) {
        break missingId;
      }

      id = R.id.img_selected_male;
      ImageView imgSelectedMale = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedMale == null) {
        break missingId;
      }

      id = R.id.male_layout;
      LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.txt_select_gender;
      TextView txtSelectGender = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectGender == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new NewSelectGenderLayoutBinding((ConstraintLayout) rootView, btnNext, btnSkipAll,
          description, femaleLayout, imgFemaleGender, imgMaleGander, imgSelectedFemale,
          imgSelectedMale, maleLayout, txtSelectGender);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_gender_selection resource, giving typed access to fourteen child views under
 * a ConstraintLayout root: buttons, images, text views and the frame and linear layouts around
 * them. Construction goes through inflate, which creates the tree and delegates to bind, or
 * through bind directly on an existing tree. bind checks every id in the order listed and throws
 * on the first absent one, so any instance it returns has all fields set and none null. The root
 * view stays private and is reached only through getRoot.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FragmentGenderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFemale;

  @NonNull
  public final ImageButton btnMale;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imgFemale;

  /**
   * Unlike imgFemale, which is an ImageView, this field is typed ImageButton. The img_male element
   * in the layout must therefore be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton imgMale;

  @NonNull
  public final FrameLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutGenderSelection;

  @NonNull
  public final FrameLayout layoutMaleBtn;

  @NonNull
  public final TextView txtFemale;

  @NonNull
  public final TextView txtGenderSelection;

  @NonNull
  public final TextView txtMale;

  private FragmentGenderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnFemale, @NonNull ImageButton btnMale,
      @NonNull Button btnSkip, @NonNull TextView description, @NonNull TextView header,
      @NonNull ImageView imgFemale, @NonNull ImageButton imgMale,
      @NonNull FrameLayout layoutFemale, @NonNull LinearLayout layoutGenderSelection,
      @NonNull FrameLayout layoutMaleBtn, @NonNull TextView txtFemale,
      @NonNull TextView txtGenderSelection, @NonNull TextView txtMale) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSkip = btnSkip;
    this.description = description;
    this.header = header;
    this.imgFemale = imgFemale;
    this.imgMale = imgMale;
    this.layoutFemale = layoutFemale;
    this.layoutGenderSelection = layoutGenderSelection;
    this.layoutMaleBtn = layoutMaleBtn;
    this.txtFemale = txtFemale;
    this.txtGenderSelection = txtGenderSelection;
    this.txtMale = txtMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters. Attaching is done after inflation so that
    // bind receives this layout's root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_gender_selection, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent; the one-argument inflate
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so its type is inferred from the variable. If the view under
      // an id has another class, the implicit cast throws ClassCastException here instead of
      // breaking out to the missing-view error.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_female;
      ImageButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      ImageButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The range tutorial binding also uses R.id.header, for a LinearLayout. Here it must resolve
      // to a TextView, which works because lookups are confined to this rootView.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_female;
      ImageView imgFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgFemale == null) {
        break missingId;
      }

      id = R.id.img_male;
      ImageButton imgMale = ViewBindings.findChildViewById(rootView, id);
      if (imgMale == null) {
        break missingId;
      }

      id = R.id.layout_female;
      FrameLayout layoutFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.layout_gender_selection;
      LinearLayout layoutGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderSelection == null) {
        break missingId;
      }

      id = R.id.layout_male_btn;
      FrameLayout layoutMaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaleBtn == null) {
        break missingId;
      }

      id = R.id.txt_female;
      TextView txtFemale = ViewBindings.findChildViewById(rootView, id);
      if (txtFemale == null) {
        break missingId;
      }

      id = R.id.txt_gender_selection;
      TextView txtGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderSelection == null) {
        break missingId;
      }

      id = R.id.txt_male;
      TextView txtMale = ViewBindings.findChildViewById(rootView, id);
      if (txtMale == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot. A layout whose root is another
      // type fails with ClassCastException at this point.
      return new FragmentGenderSelectionBinding((ConstraintLayout) rootView, btnBack, btnFemale,
          btnMale, btnSkip, description, header, imgFemale, imgMale, layoutFemale,
          layoutGenderSelection, layoutMaleBtn, txtFemale, txtGenderSelection, txtMale);
    }
    // id still holds the constant of the first child not found. For example, if btn_skip is
    // absent, the three buttons before it were found and the message names the btn_skip id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

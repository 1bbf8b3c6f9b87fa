/*
 * Binds the language_selection_fragment layout to final fields so callers skip repeated lookups;
 * its ConstraintLayout root holds three Material buttons, a language RecyclerView and a prompt
 * TextView. inflate builds the view tree, optionally attaches it, then delegates to bind. bind may
 * also be called on a view already inflated elsewhere, such as a fragment's view. Each field is
 * set once in the private constructor and never reassigned.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class LanguageSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackBackground;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final RecyclerView listLang;

  @NonNull
  public final TextView txtChooseLang;

  private LanguageSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackBackground, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkipAll, @NonNull RecyclerView listLang,
      @NonNull TextView txtChooseLang) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnNext = btnNext;
    this.btnSkipAll = btnSkipAll;
    this.listLang = listLang;
    this.txtChooseLang = txtChooseLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_selection_fragment, parent, false);
    if (attachToParent) {
      // Inflating with attach false returns the layout root rather than the parent, so bind always
      // receives the layout's own top view even when attaching afterwards.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null, this is the id reported
    // in the exception.
    int id;
    missingId: {
      id = R.id.btn_back_background;
      MaterialButton btnBackBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBackground == null) {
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

      id = R.id.list_lang;
      RecyclerView listLang = ViewBindings.findChildViewById(rootView, id);
      if (listLang == null) {
        break missingId;
      }

      id = R.id.txt_choose_lang;
      TextView txtChooseLang = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseLang == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast fails if the layout's top view
      // is not a ConstraintLayout.
      return new LanguageSelectionFragmentBinding((ConstraintLayout) rootView, btnBackBackground,
          btnNext, btnSkipAll, listLang, txtChooseLang);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

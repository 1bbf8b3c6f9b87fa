/*
 * Wraps the views of the item_lang layout. inflate builds the view tree and passes it to bind,
 * which finds the check box and title text below the root and stores them with the root in final
 * fields. The root LinearLayout is stored twice, as rootView and as item.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class ItemLangBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox chkLang;

  public final LinearLayout item;

  public final TextView txtTitleLang;

  private ItemLangBinding(LinearLayout rootView, CheckBox chkLang, LinearLayout item,
      TextView txtTitleLang) {
    this.rootView = rootView;
    this.chkLang = chkLang;
    this.item = item;
    this.txtTitleLang = txtTitleLang;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the view is added to parent at most once, in the step
    // below; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves id at the first missing view. For
    // example, with chk_lang present and txt_title_lang absent, the message names txt_title_lang.
    missingId: {
      id = R.id.chk_lang;
      CheckBox chkLang = ViewBindings.findChildViewById(rootView, id);
      if (chkLang == null) {
        break missingId;
      }

      LinearLayout item = (LinearLayout) rootView;

      id = R.id.txt_title_lang;
      TextView txtTitleLang = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLang == null) {
        break missingId;
      }

      return new ItemLangBinding((LinearLayout) rootView, chkLang, item, txtTitleLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_lang layout: a LinearLayout root, also exposed as item, with a CheckBox and a
 * title TextView. inflate creates the view tree and passes it to bind, which checks the two
 * children in order and wraps them with the root.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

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

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkLang;

  /**
   * Same object as getRoot(); bind fills it from the root instead of from a lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView txtTitleLang;

  private ItemLangBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkLang,
      @NonNull LinearLayout item, @NonNull TextView txtTitleLang) {
    this.rootView = rootView;
    this.chkLang = chkLang;
    this.item = item;
    this.txtTitleLang = txtTitleLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given. With attachToParent true, the view is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    // If chk_lang is absent, id still holds R.id.chk_lang at the break and the title is never
    // searched. If only txt_title_lang is absent, the message names txt_title_lang.
    int id;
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

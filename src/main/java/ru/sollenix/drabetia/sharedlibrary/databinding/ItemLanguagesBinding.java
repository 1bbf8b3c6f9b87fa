/*
 * Binds the item_languages_ layout and exposes a nested item container, its title and its check
 * box as typed fields. Unlike the app-language row, item is a separate view found inside the root,
 * not the root itself. Inflate delegates to bind, which fails on the first absent id.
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

public final class ItemLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final CheckBox languageCheck;

  private ItemLanguagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView itemTitle, @NonNull CheckBox languageCheck) {
    this.rootView = rootView;
    this.item = item;
    this.itemTitle = itemTitle;
    this.languageCheck = languageCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only on request. A null parent
    // together with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_languages_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      // findChildViewById searches beneath the root, so the root carrying this id does not satisfy
      // it. A view with the id but of another class throws ClassCastException on assignment.
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.languageCheck;
      CheckBox languageCheck = ViewBindings.findChildViewById(rootView, id);
      if (languageCheck == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A wrong root type
      // is therefore reported after any missing-id error.
      return new ItemLanguagesBinding((LinearLayout) rootView, item, itemTitle, languageCheck);
    }
    // For example, if item and languageCheck are both missing, the message names item because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

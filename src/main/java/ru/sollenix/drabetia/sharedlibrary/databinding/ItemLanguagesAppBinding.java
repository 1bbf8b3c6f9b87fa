/*
 * Gives typed access to the item_languages_app row: its title text and check box, with the root
 * LinearLayout exposed as item. Callers either inflate through the overloads, which delegate to
 * bind, or pass an existing view to bind. bind throws if either child id is absent.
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

public final class ItemLanguagesAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as the root, taken by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final CheckBox languageCheck;

  private ItemLanguagesAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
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
  public static ItemLanguagesAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand only when asked. With a null parent
    // and attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.item_languages_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root of another type throws ClassCastException
      // and never reaches the resource-name message below.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The check box is looked up only if itemTitle was found. A break here leaves id set to
      // languageCheck.
      id = R.id.languageCheck;
      CheckBox languageCheck = ViewBindings.findChildViewById(rootView, id);
      if (languageCheck == null) {
        break missingId;
      }

      return new ItemLanguagesAppBinding((LinearLayout) rootView, item, itemTitle, languageCheck);
    }
    // Turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_category_name layout, a LinearLayout root that holds an AppCompatTextView for the
 * category name. The binding exposes the root twice, once through getRoot and once as the public
 * categoryNameContainer field, and bind requires only the text view to be present.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemCategoryNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryNameContainer;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private ItemCategoryNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryNameContainer, @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.categoryNameContainer = categoryNameContainer;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNameBinding bind(@NonNull View rootView) {
    // The root view itself serves as the category name container.
    LinearLayout categoryNameContainer = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even when tvCategoryName is present. Only a missing tvCategoryName
    // reaches the missing-id message below.
    int id;
    missingId: {
      id = R.id.tvCategoryName;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The first two arguments are the same object, so categoryNameContainer == getRoot() holds
      // for every instance.
      return new ItemCategoryNameBinding((LinearLayout) rootView, categoryNameContainer,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

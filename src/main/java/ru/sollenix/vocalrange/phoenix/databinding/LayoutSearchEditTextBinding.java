/*
 * Binds the layout_search_edit_text layout: an edit text and a hint text view inside a
 * LinearLayout root. The root doubles as searchLayout, so that field and getRoot return one
 * object. Both inflate methods end in bind, which checks the two child views and throws if either
 * is absent.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class LayoutSearchEditTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText etSearch;

  public final LinearLayout searchLayout;

  public final AppCompatTextView tvSearchHint;

  private LayoutSearchEditTextBinding(LinearLayout rootView, AppCompatEditText etSearch,
      LinearLayout searchLayout, AppCompatTextView tvSearchHint) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.searchLayout = searchLayout;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new view is left unattached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout searchLayout = (LinearLayout) rootView;

      id = R.id.tvSearchHint;
      AppCompatTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      return new LayoutSearchEditTextBinding((LinearLayout) rootView, etSearch, searchLayout,
          tvSearchHint);
    }
    // id still holds the id of the lookup that failed, etSearch or tvSearchHint, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_compare_with_performers layout, so callers
 * look each view up only once. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind finds the five required children and builds the instance only when
 * all of them exist; otherwise it throws with the missing view's name. The root must be a
 * LinearLayout, because bind casts it.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ru.sollenix.vocalrange.phoenix.R;

public final class ActivityCompareWithPerformersBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView performersRecyclerView;

  @NonNull
  public final MaterialSpinner sortSpinner;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCompareWithPerformersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack,
      @NonNull RecyclerView performersRecyclerView, @NonNull MaterialSpinner sortSpinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.performersRecyclerView = performersRecyclerView;
    this.sortSpinner = sortSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompareWithPerformersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareWithPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout params while the root
    // stays detached. The root is added by hand below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_compare_with_performers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareWithPerformersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id holding the missing child's resource id, because the
    // success path returns inside it. For example, if sortSpinner is absent, the first three
    // lookups succeed and the message names sortSpinner.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.performersRecyclerView;
      RecyclerView performersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (performersRecyclerView == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      MaterialSpinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityCompareWithPerformersBinding((LinearLayout) rootView, appBarLayout,
          btnBack, performersRecyclerView, sortSpinner, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_analyze: a FrameLayout root containing a ConstraintLayout, a BlurView,
 * two LinearLayouts and a RecyclerView. Callers either inflate the layout, optionally adding it to
 * a parent, or bind an existing tree. Both paths go through bind, which looks up the five children
 * by id. It yields a binding with every field set, or throws naming the first child it could not
 * find.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentAnalyzeBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout, the type bind casts the given root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout analyzeBlurContainer;

  @NonNull
  public final BlurView ivBlurAnalyze;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout mainAnalyzeContainer;

  @NonNull
  public final RecyclerView rvArtistsRange;

  private FragmentAnalyzeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout analyzeBlurContainer, @NonNull BlurView ivBlurAnalyze,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout mainAnalyzeContainer,
      @NonNull RecyclerView rvArtistsRange) {
    this.rootView = rootView;
    this.analyzeBlurContainer = analyzeBlurContainer;
    this.ivBlurAnalyze = ivBlurAnalyze;
    this.llContainer = llContainer;
    this.mainAnalyzeContainer = mainAnalyzeContainer;
    this.rvArtistsRange = rvArtistsRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only contributes layout params for the root. The root is added to the
    // parent below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyzeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the code after the block can report which one failed.
    int id;
    // Each lookup must succeed before the next runs. A missing view stops the search at once via
    // break, so later ids are never checked.
    missingId: {
      id = R.id.analyzeBlurContainer;
      ConstraintLayout analyzeBlurContainer = ViewBindings.findChildViewById(rootView, id);
      if (analyzeBlurContainer == null) {
        break missingId;
      }

      id = R.id.ivBlurAnalyze;
      BlurView ivBlurAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurAnalyze == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mainAnalyzeContainer;
      LinearLayout mainAnalyzeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAnalyzeContainer == null) {
        break missingId;
      }

      id = R.id.rvArtistsRange;
      RecyclerView rvArtistsRange = ViewBindings.findChildViewById(rootView, id);
      if (rvArtistsRange == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A tree whose root is a different type fails here with
      // ClassCastException after all five lookups have passed.
      return new FragmentAnalyzeBinding((FrameLayout) rootView, analyzeBlurContainer, ivBlurAnalyze,
          llContainer, mainAnalyzeContainer, rvArtistsRange);
    }
    // Example: with analyzeBlurContainer and ivBlurAnalyze found but llContainer missing, id is
    // R.id.llContainer, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

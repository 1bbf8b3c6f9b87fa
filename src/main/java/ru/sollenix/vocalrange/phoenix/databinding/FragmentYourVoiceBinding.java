/*
 * Holds typed references to nine child views of the fragment_your_voice layout, whose root is a
 * NestedScrollView. inflate creates the tree with attaching turned off, optionally calls addView
 * on the parent and then passes the root to bind. bind checks the ids one after another, in the
 * order the fields are declared. It returns a populated holder only when all of them resolve;
 * otherwise it throws NullPointerException naming the first id it could not find. The fields are
 * public and final, so callers read the views directly and cannot swap them.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentYourVoiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final ImageView btnCloseLearnToSing;

  @NonNull
  public final LinearLayout btnSongFilter;

  @NonNull
  public final ConstraintLayout clLearnToSing;

  /**
   * Despite its name this is only an ImageView found by R.id.google; the holder gives it no
   * behaviour.
   */
  @NonNull
  public final ImageView google;

  /**
   * The two RecyclerViews are handed over as they are; adapters and layout managers are left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvPerformers;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final AppCompatTextView tvCurrentSongFilter;

  @NonNull
  public final LottieAnimationView vocalRangeImg;

  private FragmentYourVoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull ImageView btnCloseLearnToSing,
      @NonNull LinearLayout btnSongFilter, @NonNull ConstraintLayout clLearnToSing,
      @NonNull ImageView google, @NonNull RecyclerView rvPerformers, @NonNull RecyclerView rvSongs,
      @NonNull AppCompatTextView tvCurrentSongFilter, @NonNull LottieAnimationView vocalRangeImg) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.btnCloseLearnToSing = btnCloseLearnToSing;
    this.btnSongFilter = btnSongFilter;
    this.clLearnToSing = clLearnToSing;
    this.google = google;
    this.rvPerformers = rvPerformers;
    this.rvSongs = rvSongs;
    this.tvCurrentSongFilter = tvCurrentSongFilter;
    this.vocalRangeImg = vocalRangeImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; addView below does it when asked, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_your_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next is tried, so the order of the blocks decides which
   * missing id appears in the error.
   */
  @NonNull
  public static FragmentYourVoiceBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    // A break leaves the labeled block with id still set to the view that was not found, and
    // control skips straight to the exception.
    missingId: {
      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.btnCloseLearnToSing;
      ImageView btnCloseLearnToSing = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLearnToSing == null) {
        break missingId;
      }

      id = R.id.btnSongFilter;
      LinearLayout btnSongFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSongFilter == null) {
        break missingId;
      }

      id = R.id.clLearnToSing;
      ConstraintLayout clLearnToSing = ViewBindings.findChildViewById(rootView, id);
      if (clLearnToSing == null) {
        break missingId;
      }

      id = R.id.google;
      ImageView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.rvPerformers;
      RecyclerView rvPerformers = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformers == null) {
        break missingId;
      }

      id = R.id.rvSongs;
      RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvSongs == null) {
        break missingId;
      }

      id = R.id.tvCurrentSongFilter;
      AppCompatTextView tvCurrentSongFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSongFilter == null) {
        break missingId;
      }

      id = R.id.vocalRangeImg;
      LottieAnimationView vocalRangeImg = ViewBindings.findChildViewById(rootView, id);
      if (vocalRangeImg == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; another root type throws ClassCastException.
      return new FragmentYourVoiceBinding((NestedScrollView) rootView, appCompatTextView5,
          btnCloseLearnToSing, btnSongFilter, clLearnToSing, google, rvPerformers, rvSongs,
          tvCurrentSongFilter, vocalRangeImg);
    }
    // For example, if rvSongs is absent, id equals R.id.rvSongs and the message carries its
    // resource name; an id not known to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

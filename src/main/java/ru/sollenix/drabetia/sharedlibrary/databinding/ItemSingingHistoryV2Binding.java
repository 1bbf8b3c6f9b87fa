/*
 * Gives typed access to the views of the item_singing_history_v_2 layout, including a nested
 * LayoutWithBestPercentBinding. inflate creates the layout detached, optionally attaches it to the
 * parent and calls bind. bind checks required children one by one in a fixed order, breaking to a
 * single error path on the first absent one. The included layout is looked up as a plain View and
 * handed to LayoutWithBestPercentBinding.bind. Only after every check passes is the instance built
 * around the FrameLayout root.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.customView.CircularProgressView;
import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Holds the FrameLayout root, the root's alias container, ten found children and one nested
 * binding, all final.
 */
public final class ItemSingingHistoryV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView buttonPro;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final CardView item;

  /**
   * A nested binding rather than a view, so callers reach the included layout's children through
   * this field's own members.
   */
  @NonNull
  public final LayoutWithBestPercentBinding layoutWithBestPercentSong;

  @NonNull
  public final FrameLayout layoutWithProgress;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final CircularProgressView progressCountFinishedLesson;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances exist only after bind has confirmed every child and built the nested
   * binding.
   */
  private ItemSingingHistoryV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView buttonPro, @NonNull FrameLayout container,
      @NonNull TextView description, @NonNull ImageView imgPreview, @NonNull CardView item,
      @NonNull LayoutWithBestPercentBinding layoutWithBestPercentSong,
      @NonNull FrameLayout layoutWithProgress, @NonNull CardView previewCard,
      @NonNull LinearLayout progress,
      @NonNull CircularProgressView progressCountFinishedLesson, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.buttonPro = buttonPro;
    this.container = container;
    this.description = description;
    this.imgPreview = imgPreview;
    this.item = item;
    this.layoutWithBestPercentSong = layoutWithBestPercentSong;
    this.layoutWithProgress = layoutWithProgress;
    this.previewCard = previewCard;
    this.progress = progress;
    this.progressCountFinishedLesson = progressCountFinishedLesson;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingingHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingingHistoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so the inflated root is
    // always what bind receives.
    View root = inflater.inflate(R.layout.item_singing_history_v_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingingHistoryV2Binding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    missingId: {
      // buttonPro is checked first, so its absence is reported ahead of any other missing view.
      id = R.id.buttonPro;
      AppCompatImageView buttonPro = ViewBindings.findChildViewById(rootView, id);
      if (buttonPro == null) {
        break missingId;
      }

      // The root is cast and reused as container before the remaining lookups. A non-FrameLayout
      // root therefore throws ClassCastException here, even if later views are missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.item;
      CardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layout_with_best_percent_song;
      // Typed as View because it is only a handle passed to the nested binding. The null check
      // still makes the include itself required.
      View layoutWithBestPercentSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithBestPercentSong == null) {
        break missingId;
      }
      // Whatever LayoutWithBestPercentBinding.bind throws propagates straight out of this method,
      // outside the missingId error path. Its message would then come from that call, not from the
      // code below.
      LayoutWithBestPercentBinding binding_layoutWithBestPercentSong = LayoutWithBestPercentBinding.bind(layoutWithBestPercentSong);

      id = R.id.layout_with_progress;
      FrameLayout layoutWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithProgress == null) {
        break missingId;
      }

      id = R.id.preview_card;
      CardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCountFinishedLesson;
      CircularProgressView progressCountFinishedLesson = ViewBindings.findChildViewById(rootView, id);
      if (progressCountFinishedLesson == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Swapping two values of the same type, such
      // as description and txtHeader, would still compile but bind the wrong views.
      return new ItemSingingHistoryV2Binding((FrameLayout) rootView, buttonPro, container,
          description, imgPreview, item, binding_layoutWithBestPercentSong, layoutWithProgress,
          previewCard, progress, progressCountFinishedLesson, txtHeader);
    }
    // id holds the identifier of the lookup that broke out, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds new_song_bottom_sheet, whose root is a ConstraintLayout, to seven typed child fields,
 * including a ViewPager2 and a ProgressBar. inflate builds the tree and hands the root to bind.
 * bind resolves each child by id in sequence and stops at the first one that is absent, so only a
 * full set reaches the private constructor. A missing child ends in a NullPointerException naming
 * its resource, so a returned binding has every field set.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class NewSongBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnToGo;

  @NonNull
  public final ImageView imgNewSong;

  /**
   * Found by the layout_content id beneath the root, so it is a separate view. The dialog
   * bindings' content field, by contrast, reuses the root.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtNewSong;

  private NewSongBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnToGo,
      @NonNull ImageView imgNewSong, @NonNull FrameLayout layoutContent,
      @NonNull ViewPager2 pager, @NonNull ProgressBar progress, @NonNull TextView txtNewSong) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnToGo = btnToGo;
    this.imgNewSong = imgNewSong;
    this.layoutContent = layoutContent;
    this.pager = pager;
    this.progress = progress;
    this.txtNewSong = txtNewSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSongBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and then added to parent only on request, so bind always
   * receives the layout root. attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static NewSongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_song_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_close, btn_to_go, img_new_song, layout_content, pager, progress,
   * txt_new_song. If pager and progress are both missing, the message names pager.
   */
  @NonNull
  public static NewSongBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_to_go;
      MaterialButton btnToGo = ViewBindings.findChildViewById(rootView, id);
      if (btnToGo == null) {
        break missingId;
      }

      id = R.id.img_new_song;
      ImageView imgNewSong = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSong == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_new_song;
      TextView txtNewSong = ViewBindings.findChildViewById(rootView, id);
      if (txtNewSong == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type then throws
      // ClassCastException instead of the missing-view error.
      return new NewSongBottomSheetBinding((ConstraintLayout) rootView, btnClose, btnToGo, imgNewSong,
          layoutContent, pager, progress, txtNewSong);
    }
    // id still holds the id of the lookup that failed, so the message reports that child's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

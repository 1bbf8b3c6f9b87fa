/*
 * Binds the item_not_collected layout and exposes fourteen typed children. These include a
 * circular preview image, title, description and count texts, an open-vote image, and three
 * progress views whose classes live in other packages of the program. inflate builds the tree and
 * passes it to bind. bind resolves each child in a fixed order and casts the ConstraintLayout root
 * last. A missing id stops binding with a NullPointerException naming that id. The private
 * constructor means every instance comes from bind with all fields non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.customView.SongVotingProgress;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.customView.CustomCircleProgress;
import ru.sollenix.drabetia.view.voting.customView.CustomLinearProgress;

public final class ItemNotCollectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutSongLayout;

  @NonNull
  public final ImageView btnOpenVote;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  /**
   * A SongVotingProgress, the program's own view class. The layout must declare this exact class
   * or a subclass under divider_progress, or bind throws ClassCastException.
   */
  @NonNull
  public final SongVotingProgress dividerProgress;

  @NonNull
  public final ConstraintLayout infoVotingLayout;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ConstraintLayout layoutWithProgress;

  /**
   * Together with progress, this holds one of the program's voting progress views. Both are found
   * by id like the stock views.
   */
  @NonNull
  public final CustomLinearProgress linearProgress;

  @NonNull
  public final CircleImageView previewSong;

  @NonNull
  public final FrameLayout previewSongLayout;

  @NonNull
  public final CustomCircleProgress progress;

  @NonNull
  public final TextView title;

  /**
   * Stores references only. Argument order must match the call in bind, since several parameters
   * share the ConstraintLayout and TextView types and a swap would still compile.
   */
  private ItemNotCollectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutSongLayout, @NonNull ImageView btnOpenVote,
      @NonNull TextView count, @NonNull TextView description, @NonNull View divider,
      @NonNull SongVotingProgress dividerProgress, @NonNull ConstraintLayout infoVotingLayout,
      @NonNull ConstraintLayout item, @NonNull ConstraintLayout layoutWithProgress,
      @NonNull CustomLinearProgress linearProgress, @NonNull CircleImageView previewSong,
      @NonNull FrameLayout previewSongLayout, @NonNull CustomCircleProgress progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutSongLayout = aboutSongLayout;
    this.btnOpenVote = btnOpenVote;
    this.count = count;
    this.description = description;
    this.divider = divider;
    this.dividerProgress = dividerProgress;
    this.infoVotingLayout = infoVotingLayout;
    this.item = item;
    this.layoutWithProgress = layoutWithProgress;
    this.linearProgress = linearProgress;
    this.previewSong = previewSong;
    this.previewSongLayout = previewSongLayout;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true. The parent must then be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_not_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotCollectedBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the lookup that failed. That lets one exit path report any
    // of the fourteen views.
    int id;
    missingId: {
      id = R.id.about_song_layout;
      // findChildViewById looks only beneath the root. The generic return is cast to LinearLayout
      // on assignment, so a view of another class under this id throws ClassCastException instead
      // of breaking.
      LinearLayout aboutSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutSongLayout == null) {
        break missingId;
      }

      id = R.id.btn_open_vote;
      ImageView btnOpenVote = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVote == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_progress;
      SongVotingProgress dividerProgress = ViewBindings.findChildViewById(rootView, id);
      if (dividerProgress == null) {
        break missingId;
      }

      id = R.id.info_voting_layout;
      ConstraintLayout infoVotingLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoVotingLayout == null) {
        break missingId;
      }

      // Looked up like the others, so a root that itself carries the item id does not count. A
      // distinct descendant is required.
      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layout_with_progress;
      ConstraintLayout layoutWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithProgress == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      CustomLinearProgress linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.preview_song;
      CircleImageView previewSong = ViewBindings.findChildViewById(rootView, id);
      if (previewSong == null) {
        break missingId;
      }

      id = R.id.preview_song_layout;
      FrameLayout previewSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewSongLayout == null) {
        break missingId;
      }

      // For example, if both progress and title are missing, the message names progress, because
      // progress is checked before title.
      id = R.id.progress;
      CustomCircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A wrong root type surfaces after any
      // missing-id error.
      return new ItemNotCollectedBinding((ConstraintLayout) rootView, aboutSongLayout, btnOpenVote,
          count, description, divider, dividerProgress, infoVotingLayout, item, layoutWithProgress,
          linearProgress, previewSong, previewSongLayout, progress, title);
    }
    // getResourceName converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

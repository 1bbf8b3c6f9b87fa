/*
 * Binds the item_new_song card layout and exposes sixteen typed child views: author and avatar
 * areas, like count, preview, song title and description, order and suggest sections, and a
 * telegram label. inflate builds the tree and passes it to bind. bind looks up every child in a
 * fixed order and casts the CardView root only at the end. The first id it cannot find becomes the
 * text of a NullPointerException. An instance therefore exists only when every listed view is
 * present. The private constructor makes inflate and bind the only entry points.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemNewSongBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot. It is the object bind received, cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout avatars;

  @NonNull
  public final TextView countLikes;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A CircleImageView from the hdodenhof library. A view with this id but another class throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ConstraintLayout layoutAuthor;

  @NonNull
  public final ConstraintLayout layoutAvatars;

  @NonNull
  public final LinearLayout layoutWithLikes;

  @NonNull
  public final FrameLayout layoutWithPreview;

  @NonNull
  public final ConstraintLayout orderSongLayout;

  @NonNull
  public final TextView orderedSong;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView suggestSong;

  @NonNull
  public final ConstraintLayout suggestSongLayout;

  @NonNull
  public final TextView telegram;

  @NonNull
  public final TextView txtSongDescription;

  @NonNull
  public final TextView txtUsers;

  /**
   * Only stores references; every argument has already been checked non-null by bind.
   */
  private ItemNewSongBinding(@NonNull CardView rootView, @NonNull FrameLayout avatars,
      @NonNull TextView countLikes, @NonNull View divider, @NonNull CircleImageView img,
      @NonNull ConstraintLayout layoutAuthor, @NonNull ConstraintLayout layoutAvatars,
      @NonNull LinearLayout layoutWithLikes, @NonNull FrameLayout layoutWithPreview,
      @NonNull ConstraintLayout orderSongLayout, @NonNull TextView orderedSong,
      @NonNull TextView songName, @NonNull TextView suggestSong,
      @NonNull ConstraintLayout suggestSongLayout, @NonNull TextView telegram,
      @NonNull TextView txtSongDescription, @NonNull TextView txtUsers) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.countLikes = countLikes;
    this.divider = divider;
    this.img = img;
    this.layoutAuthor = layoutAuthor;
    this.layoutAvatars = layoutAvatars;
    this.layoutWithLikes = layoutWithLikes;
    this.layoutWithPreview = layoutWithPreview;
    this.orderSongLayout = orderSongLayout;
    this.orderedSong = orderedSong;
    this.songName = songName;
    this.suggestSong = suggestSong;
    this.suggestSongLayout = suggestSongLayout;
    this.telegram = telegram;
    this.txtSongDescription = txtSongDescription;
    this.txtUsers = txtUsers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true. A null parent
    // with true throws at addView.
    View root = inflater.inflate(R.layout.item_new_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewSongBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.avatars;
      // findChildViewById searches beneath the root. This and every later lookup therefore need
      // the id on a descendant, not on the card itself.
      FrameLayout avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.count_likes;
      TextView countLikes = ViewBindings.findChildViewById(rootView, id);
      if (countLikes == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. For example, if count_likes and
      // telegram are both absent, the message names count_likes, because the block breaks at the
      // first miss.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_author;
      ConstraintLayout layoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthor == null) {
        break missingId;
      }

      id = R.id.layout_avatars;
      ConstraintLayout layoutAvatars = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatars == null) {
        break missingId;
      }

      id = R.id.layout_with_likes;
      LinearLayout layoutWithLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithLikes == null) {
        break missingId;
      }

      id = R.id.layout_with_preview;
      FrameLayout layoutWithPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithPreview == null) {
        break missingId;
      }

      id = R.id.order_song_layout;
      ConstraintLayout orderSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSongLayout == null) {
        break missingId;
      }

      id = R.id.ordered_song;
      TextView orderedSong = ViewBindings.findChildViewById(rootView, id);
      if (orderedSong == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // This id is camel case while most neighbours use underscores. It must match the layout's
      // spelling exactly, or the lookup returns null.
      id = R.id.suggestSong;
      TextView suggestSong = ViewBindings.findChildViewById(rootView, id);
      if (suggestSong == null) {
        break missingId;
      }

      id = R.id.suggest_song_layout;
      ConstraintLayout suggestSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestSongLayout == null) {
        break missingId;
      }

      id = R.id.telegram;
      TextView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.txt_song_description;
      TextView txtSongDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSongDescription == null) {
        break missingId;
      }

      id = R.id.txt_users;
      TextView txtUsers = ViewBindings.findChildViewById(rootView, id);
      if (txtUsers == null) {
        break missingId;
      }

      // The root is cast to CardView only here. A root of another type throws ClassCastException
      // after all child lookups have passed.
      return new ItemNewSongBinding((CardView) rootView, avatars, countLikes, divider, img,
          layoutAuthor, layoutAvatars, layoutWithLikes, layoutWithPreview, orderSongLayout,
          orderedSong, songName, suggestSong, suggestSongLayout, telegram, txtSongDescription,
          txtUsers);
    }
    // getResourceName turns the numeric id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

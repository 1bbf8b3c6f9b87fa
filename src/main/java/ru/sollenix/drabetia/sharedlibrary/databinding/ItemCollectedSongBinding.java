/*
 * Binds the item_collected_song layout: a ConstraintLayout root with an icon, a circular song
 * preview and a text layout holding the song name, artist and time. bind walks the required
 * children in a fixed order and takes item directly from the root between the first and second
 * lookups. The two inflate overloads reach the same bind after creating the view tree. The public
 * fields are final and set once in the private constructor.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemCollectedSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCollectedSong;

  /**
   * item is the root itself, so it is the same object getRoot() returns, and changes to its state
   * apply to the whole inflated layout.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout layoutInfoCollectedSong;

  @NonNull
  public final TextView nameArtistCollectedSong;

  @NonNull
  public final TextView nameCollectedSong;

  @NonNull
  public final CircleImageView previewSong;

  @NonNull
  public final TextView timeCollectedSong;

  private ItemCollectedSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCollectedSong, @NonNull ConstraintLayout item,
      @NonNull LinearLayout layoutInfoCollectedSong, @NonNull TextView nameArtistCollectedSong,
      @NonNull TextView nameCollectedSong, @NonNull CircleImageView previewSong,
      @NonNull TextView timeCollectedSong) {
    this.rootView = rootView;
    this.icCollectedSong = icCollectedSong;
    this.item = item;
    this.layoutInfoCollectedSong = layoutInfoCollectedSong;
    this.nameArtistCollectedSong = nameArtistCollectedSong;
    this.nameCollectedSong = nameCollectedSong;
    this.previewSong = previewSong;
    this.timeCollectedSong = timeCollectedSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit the root's layout params to
    // that parent without adding it. Attachment, when requested, happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collected_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedSongBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ic_collected_song;
      ImageView icCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (icCollectedSong == null) {
        break missingId;
      }

      // item needs no lookup because it is the root, and findChildViewById searches only below the
      // root. The cast comes after ic_collected_song was found, so a missing icon is reported
      // before a wrong root type is noticed.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.layout_info_collected_song;
      LinearLayout layoutInfoCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCollectedSong == null) {
        break missingId;
      }

      id = R.id.name_artist_collected_song;
      TextView nameArtistCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (nameArtistCollectedSong == null) {
        break missingId;
      }

      id = R.id.name_collected_song;
      TextView nameCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (nameCollectedSong == null) {
        break missingId;
      }

      // preview_song is also looked up in item_card_song_voting, where it is likewise a
      // CircleImageView. Each lookup stays within its own rootView, so the two layouts do not
      // clash.
      id = R.id.preview_song;
      CircleImageView previewSong = ViewBindings.findChildViewById(rootView, id);
      if (previewSong == null) {
        break missingId;
      }

      id = R.id.time_collected_song;
      TextView timeCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (timeCollectedSong == null) {
        break missingId;
      }

      return new ItemCollectedSongBinding((ConstraintLayout) rootView, icCollectedSong, item,
          layoutInfoCollectedSong, nameArtistCollectedSong, nameCollectedSong, previewSong,
          timeCollectedSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

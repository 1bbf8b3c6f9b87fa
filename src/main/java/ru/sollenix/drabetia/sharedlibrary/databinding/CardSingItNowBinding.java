/*
 * Binds the card_sing_it_now layout to typed fields: a play button, song name and description
 * texts, a LinearLayout, a circular preview image, a ConstraintLayout song area, a further text,
 * and itemCard, which is the CardView root. inflate creates the card and calls bind, which checks
 * seven child IDs one after another and constructs the object only when none is missing. The first
 * missing ID is reported by resource name in a NullPointerException, while a root that is not a
 * CardView fails with ClassCastException instead.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class CardSingItNowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnPlayGoodSong;

  /**
   * good_song_description is a TextView and good_song_descriptions a LinearLayout; the two IDs
   * differ by one letter, so swapping them in the layout causes a ClassCastException in bind.
   */
  @NonNull
  public final TextView goodSongDescription;

  @NonNull
  public final LinearLayout goodSongDescriptions;

  @NonNull
  public final TextView goodSongName;

  /**
   * The view at this ID must be the de.hdodenhof CircleImageView class or a subclass; a plain
   * ImageView there fails the cast in bind.
   */
  @NonNull
  public final CircleImageView goodSongPreview;

  /**
   * The same object as getRoot(); bind assigns the root here instead of looking up an ID.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ConstraintLayout songLayout;

  @NonNull
  public final TextView txtGoodSing;

  /**
   * Three parameters are TextViews, so the compiler cannot catch a swap among goodSongDescription,
   * goodSongName and txtGoodSing; bind must pass them in this exact order.
   */
  private CardSingItNowBinding(@NonNull CardView rootView, @NonNull ImageButton btnPlayGoodSong,
      @NonNull TextView goodSongDescription, @NonNull LinearLayout goodSongDescriptions,
      @NonNull TextView goodSongName, @NonNull CircleImageView goodSongPreview,
      @NonNull CardView itemCard, @NonNull ConstraintLayout songLayout,
      @NonNull TextView txtGoodSing) {
    this.rootView = rootView;
    this.btnPlayGoodSong = btnPlayGoodSong;
    this.goodSongDescription = goodSongDescription;
    this.goodSongDescriptions = goodSongDescriptions;
    this.goodSongName = goodSongName;
    this.goodSongPreview = goodSongPreview;
    this.itemCard = itemCard;
    this.songLayout = songLayout;
    this.txtGoodSing = txtGoodSing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSingItNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSingItNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card itself; the card is added to parent by
    // hand when requested, which needs parent non-null.
    View root = inflater.inflate(R.layout.card_sing_it_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSingItNowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_play_good_song;
      ImageButton btnPlayGoodSong = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGoodSong == null) {
        break missingId;
      }

      id = R.id.good_song_description;
      TextView goodSongDescription = ViewBindings.findChildViewById(rootView, id);
      if (goodSongDescription == null) {
        break missingId;
      }

      id = R.id.good_song_descriptions;
      LinearLayout goodSongDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (goodSongDescriptions == null) {
        break missingId;
      }

      id = R.id.good_song_name;
      TextView goodSongName = ViewBindings.findChildViewById(rootView, id);
      if (goodSongName == null) {
        break missingId;
      }

      id = R.id.good_song_preview;
      CircleImageView goodSongPreview = ViewBindings.findChildViewById(rootView, id);
      if (goodSongPreview == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.good_song_preview while this cast runs.
      CardView itemCard = (CardView) rootView;

      id = R.id.song_layout;
      ConstraintLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.txt_good_sing;
      TextView txtGoodSing = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodSing == null) {
        break missingId;
      }

      return new CardSingItNowBinding((CardView) rootView, btnPlayGoodSong, goodSongDescription,
          goodSongDescriptions, goodSongName, goodSongPreview, itemCard, songLayout, txtGoodSing);
    }
    // For a layout lacking both song_layout and txt_good_sing, only song_layout appears in the
    // message, as it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

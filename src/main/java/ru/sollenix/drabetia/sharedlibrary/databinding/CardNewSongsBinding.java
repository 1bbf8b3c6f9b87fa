/*
 * Binds the card_new_songs layout to typed fields: a button, a ConstraintLayout content area,
 * description and title texts, a FrameLayout named for avatars, and itemCard, which is the
 * CardView root. The inflate overloads inflate the card and attach it if asked, then bind resolves
 * the five child IDs in a fixed order and builds the object only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class CardNewSongsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnOpenAboutNewSongs;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView itemCard;

  /**
   * Typed as FrameLayout, so the view with ID layout_with_avatars must be a FrameLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutWithAvatars;

  @NonNull
  public final TextView title;

  private CardNewSongsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnOpenAboutNewSongs, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull CardView itemCard,
      @NonNull FrameLayout layoutWithAvatars, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOpenAboutNewSongs = btnOpenAboutNewSongs;
    this.content = content;
    this.description = description;
    this.itemCard = itemCard;
    this.layoutWithAvatars = layoutWithAvatars;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNewSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNewSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the card; parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.card_new_songs, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNewSongsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_about_new_songs;
      MaterialButton btnOpenAboutNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAboutNewSongs == null) {
        break missingId;
      }

      // This content ID comes from the library's own R class and is distinct from
      // android.R.id.content.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Unlike the other fields, itemCard is taken from the root by a cast, between the
      // description and layout_with_avatars lookups, without changing id.
      CardView itemCard = (CardView) rootView;

      id = R.id.layout_with_avatars;
      FrameLayout layoutWithAvatars = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithAvatars == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardNewSongsBinding((CardView) rootView, btnOpenAboutNewSongs, content,
          description, itemCard, layoutWithAvatars, title);
    }
    // A layout missing layout_with_avatars but not title still reports layout_with_avatars,
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card_vocalrange layout, a CardView root with a market button, description, icon and
 * title, to typed fields, where itemCard is the root itself. inflate builds the views and calls
 * bind, which finds the four child IDs in order and constructs the binding only if all exist, else
 * throws a NullPointerException with the missing view's resource name.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Holds typed references to the views of the card_vocalrange layout. It has the same fields and
 * checks as the karaoke and drabetia card bindings.
 */
public final class CardVocalrangeBinding implements ViewBinding {
  /**
   * Also stored in itemCard; because instances come only from bind, the two fields always refer to
   * the same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnGoToMarket;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance always holds views that bind has already found.
   */
  private CardVocalrangeBinding(@NonNull CardView rootView, @NonNull MaterialButton btnGoToMarket,
      @NonNull TextView description, @NonNull ImageView imgIcon, @NonNull CardView itemCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnGoToMarket = btnGoToMarket;
    this.description = description;
    this.imgIcon = imgIcon;
    this.itemCard = itemCard;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVocalrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVocalrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card rather than the parent since attachToRoot is false; parent, if given,
    // supplies the layout params.
    View root = inflater.inflate(R.layout.card_vocalrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVocalrangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_to_market;
      MaterialButton btnGoToMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMarket == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A view with this ID whose class is not ImageView or a subclass throws ClassCastException
      // on assignment.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      CardView itemCard = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardVocalrangeBinding((CardView) rootView, btnGoToMarket, description, imgIcon,
          itemCard, title);
    }
    // A missing img_icon, for example, gives a message ending in id/img_icon, since
    // btn_go_to_market and description were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

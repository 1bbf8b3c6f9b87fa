/*
 * Binds the paywall_dialog layout to typed fields. inflate() builds the tree, and bind() fetches
 * six child views by ID, then builds the object through the private constructor. The root
 * ConstraintLayout is stored twice, privately for getRoot() and publicly as root, and
 * dividerDotted is held only as a plain View.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class PaywallDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnPayRussianCard;

  @NonNull
  public final MaterialButton btnVariantSubscribes;

  @NonNull
  public final View dividerDotted;

  @NonNull
  public final ImageView iconPlay;

  /**
   * Same object as rootView, taken by casting the root in bind() rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDifficulties;

  /**
   * Private, so an instance exists only once bind() has found every view; nothing is reassigned
   * afterwards.
   */
  private PaywallDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnPayRussianCard, @NonNull MaterialButton btnVariantSubscribes,
      @NonNull View dividerDotted, @NonNull ImageView iconPlay, @NonNull ConstraintLayout root,
      @NonNull TextView txtDifficulties) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPayRussianCard = btnPayRussianCard;
    this.btnVariantSubscribes = btnVariantSubscribes;
    this.dividerDotted = dividerDotted;
    this.iconPlay = iconPlay;
    this.root = root;
    this.txtDifficulties = txtDifficulties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.paywall_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is updated before every lookup so that a break out of the labelled block leaves it
      // holding the ID that was not found; btn_close, checked first, is reported whenever it is
      // absent.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay_russian_card;
      MaterialButton btnPayRussianCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPayRussianCard == null) {
        break missingId;
      }

      id = R.id.btn_variant_subscribes;
      MaterialButton btnVariantSubscribes = ViewBindings.findChildViewById(rootView, id);
      if (btnVariantSubscribes == null) {
        break missingId;
      }

      id = R.id.divider_dotted;
      View dividerDotted = ViewBindings.findChildViewById(rootView, id);
      if (dividerDotted == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      // This cast runs before txt_difficulties is looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException even if later views are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txt_difficulties;
      TextView txtDifficulties = ViewBindings.findChildViewById(rootView, id);
      if (txtDifficulties == null) {
        break missingId;
      }

      return new PaywallDialogBinding((ConstraintLayout) rootView, btnClose, btnPayRussianCard,
          btnVariantSubscribes, dividerDotted, iconPlay, root, txtDifficulties);
    }
    // Reached only by a break; the numeric ID becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

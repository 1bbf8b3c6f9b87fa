/*
 * Binds the pay_wall_activity_layout layout, whose root is a LinearLayout, to typed fields.
 * inflate() creates the view tree and passes its root to bind(). bind() resolves each of the
 * twelve child views by ID in a fixed order and only then calls the private constructor. Unlike
 * the ConstraintLayout-rooted bindings beside it, no field here aliases the root and no included
 * sub-layout is wrapped in a nested binding.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class PayWallActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubscribeFor;

  @NonNull
  public final FrameLayout btnTryWithout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutWithAbout;

  @NonNull
  public final TextView txtCountSongs;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPurchaseProblem;

  @NonNull
  public final TextView txtSubscriptionsTerms;

  @NonNull
  public final TextView txtVotes;

  /**
   * Reached only from bind(), after every argument has passed its null check; the fields are
   * assigned once and stay final.
   */
  private PayWallActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubscribeFor, @NonNull FrameLayout btnTryWithout,
      @NonNull TextView description, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutButtons, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutWithAbout, @NonNull TextView txtCountSongs,
      @NonNull TextView txtHeader, @NonNull TextView txtPurchaseProblem,
      @NonNull TextView txtSubscriptionsTerms, @NonNull TextView txtVotes) {
    this.rootView = rootView;
    this.btnSubscribeFor = btnSubscribeFor;
    this.btnTryWithout = btnTryWithout;
    this.description = description;
    this.imgIcon = imgIcon;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.layoutWithAbout = layoutWithAbout;
    this.txtCountSongs = txtCountSongs;
    this.txtHeader = txtHeader;
    this.txtPurchaseProblem = txtPurchaseProblem;
    this.txtSubscriptionsTerms = txtSubscriptionsTerms;
    this.txtVotes = txtVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWallActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWallActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is always deferred to the
    // addView call below, so a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.pay_wall_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWallActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id naming the missing view;
      // with description and txt_votes both absent, description is reported because it is checked
      // first.
      id = R.id.btn_subscribe_for;
      // Assigning the generic result to a Button local means a view with this ID of an unrelated
      // class throws ClassCastException here instead of breaking out.
      Button btnSubscribeFor = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeFor == null) {
        break missingId;
      }

      id = R.id.btn_try_without;
      FrameLayout btnTryWithout = ViewBindings.findChildViewById(rootView, id);
      if (btnTryWithout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_with_about;
      LinearLayout layoutWithAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithAbout == null) {
        break missingId;
      }

      id = R.id.txt_count_songs;
      TextView txtCountSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSongs == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_purchase_problem;
      TextView txtPurchaseProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseProblem == null) {
        break missingId;
      }

      id = R.id.txt_subscriptions_terms;
      TextView txtSubscriptionsTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionsTerms == null) {
        break missingId;
      }

      id = R.id.txt_votes;
      TextView txtVotes = ViewBindings.findChildViewById(rootView, id);
      if (txtVotes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // still has its children checked first and then fails with ClassCastException.
      return new PayWallActivityLayoutBinding((LinearLayout) rootView, btnSubscribeFor, btnTryWithout,
          description, imgIcon, layoutButtons, layoutContent, layoutWithAbout, txtCountSongs,
          txtHeader, txtPurchaseProblem, txtSubscriptionsTerms, txtVotes);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

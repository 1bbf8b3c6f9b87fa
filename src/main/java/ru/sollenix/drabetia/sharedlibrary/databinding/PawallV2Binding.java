/*
 * Connects the pawall_v2 layout to typed Java references. inflate() builds the view tree from
 * R.layout.pawall_v2, may add it to a parent, and then hands the root to bind(). bind() finds each
 * required child by ID and passes all of them to the private constructor. Two included sub-layouts
 * are wrapped in their own binding classes, and the root itself, cast to ConstraintLayout, also
 * serves as rootContainer. The resulting object holds only final references and never looks views
 * up again, and a missing child makes bind() throw before any object is built.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class PawallV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); it is the same object as rootContainer, so
   * both references point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnFree;

  @NonNull
  public final MaterialButton btnPurchaseProblem;

  @NonNull
  public final MaterialButton btnSubscribeFor;

  @NonNull
  public final FrameLayout btnTryWithout;

  @NonNull
  public final LinearLayout contentsSubs;

  @NonNull
  public final FrameLayout layoutDaysFree;

  /**
   * Wraps the view found under R.id.layout_has_free in its own binding, so its children are
   * reached through this nested object rather than as fields here; layoutHasNotFree below works
   * the same way for R.id.layout_has_not_free.
   */
  @NonNull
  public final HasFreeLayoutBinding layoutHasFree;

  @NonNull
  public final HasNoFreeLayoutBinding layoutHasNotFree;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutWithAbout;

  @NonNull
  public final RecyclerView listItemSubscribes;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView txtCountSongs;

  @NonNull
  public final TextView txtSubscriptionTerms;

  @NonNull
  public final TextView txtVotes;

  /**
   * Private so that instances come only from bind(), which has already checked every argument for
   * null; each reference is stored once and never reassigned.
   */
  private PawallV2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnFree,
      @NonNull MaterialButton btnPurchaseProblem, @NonNull MaterialButton btnSubscribeFor,
      @NonNull FrameLayout btnTryWithout, @NonNull LinearLayout contentsSubs,
      @NonNull FrameLayout layoutDaysFree, @NonNull HasFreeLayoutBinding layoutHasFree,
      @NonNull HasNoFreeLayoutBinding layoutHasNotFree, @NonNull FrameLayout layoutHeader,
      @NonNull LinearLayout layoutWithAbout, @NonNull RecyclerView listItemSubscribes,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView txtCountSongs,
      @NonNull TextView txtSubscriptionTerms, @NonNull TextView txtVotes) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnFree = btnFree;
    this.btnPurchaseProblem = btnPurchaseProblem;
    this.btnSubscribeFor = btnSubscribeFor;
    this.btnTryWithout = btnTryWithout;
    this.contentsSubs = contentsSubs;
    this.layoutDaysFree = layoutDaysFree;
    this.layoutHasFree = layoutHasFree;
    this.layoutHasNotFree = layoutHasNotFree;
    this.layoutHeader = layoutHeader;
    this.layoutWithAbout = layoutWithAbout;
    this.listItemSubscribes = listItemSubscribes;
    this.rootContainer = rootContainer;
    this.txtCountSongs = txtCountSongs;
    this.txtSubscriptionTerms = txtSubscriptionTerms;
    this.txtVotes = txtVotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static PawallV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static PawallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its type can supply layout params for the root, but attaching is
    // always false here and done by hand below, so bind() always receives the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.pawall_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PawallV2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The id variable is set before each lookup, so when a null result breaks out of the
      // labelled block, id still names the view that was missing. The order of these steps decides
      // which ID is reported when several are absent: with both btn_free and txt_votes missing,
      // the message names btn_free.
      id = R.id.bottom_layout;
      // The generic lookup is assigned straight to a typed local, so a view with this ID but a
      // different class fails with ClassCastException rather than yielding null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_free;
      MaterialButton btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.btn_purchase_problem;
      MaterialButton btnPurchaseProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseProblem == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_for;
      MaterialButton btnSubscribeFor = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeFor == null) {
        break missingId;
      }

      id = R.id.btn_try_without;
      FrameLayout btnTryWithout = ViewBindings.findChildViewById(rootView, id);
      if (btnTryWithout == null) {
        break missingId;
      }

      id = R.id.contents_subs;
      LinearLayout contentsSubs = ViewBindings.findChildViewById(rootView, id);
      if (contentsSubs == null) {
        break missingId;
      }

      id = R.id.layout_days_free;
      FrameLayout layoutDaysFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaysFree == null) {
        break missingId;
      }

      id = R.id.layout_has_free;
      // Included sub-layout: it is fetched as a plain View and only wrapped by the nested
      // binding's bind() after the null check, so that bind() never receives null.
      View layoutHasFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasFree == null) {
        break missingId;
      }
      HasFreeLayoutBinding binding_layoutHasFree = HasFreeLayoutBinding.bind(layoutHasFree);

      id = R.id.layout_has_not_free;
      View layoutHasNotFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasNotFree == null) {
        break missingId;
      }
      HasNoFreeLayoutBinding binding_layoutHasNotFree = HasNoFreeLayoutBinding.bind(layoutHasNotFree);

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_with_about;
      LinearLayout layoutWithAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithAbout == null) {
        break missingId;
      }

      id = R.id.list_item_subscribes;
      RecyclerView listItemSubscribes = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubscribes == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, and this happens before txt_count_songs is
      // checked. A root that is not a ConstraintLayout therefore throws ClassCastException here
      // even if later views are missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.txt_count_songs;
      TextView txtCountSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSongs == null) {
        break missingId;
      }

      id = R.id.txt_subscription_terms;
      TextView txtSubscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionTerms == null) {
        break missingId;
      }

      id = R.id.txt_votes;
      TextView txtVotes = ViewBindings.findChildViewById(rootView, id);
      if (txtVotes == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // private rootView field.
      return new PawallV2Binding((ConstraintLayout) rootView, bottomLayout, btnClose, btnFree,
          btnPurchaseProblem, btnSubscribeFor, btnTryWithout, contentsSubs, layoutDaysFree,
          binding_layoutHasFree, binding_layoutHasNotFree, layoutHeader, layoutWithAbout,
          listItemSubscribes, rootContainer, txtCountSongs, txtSubscriptionTerms, txtVotes);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message, and the failure is signalled by throwing rather than by returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

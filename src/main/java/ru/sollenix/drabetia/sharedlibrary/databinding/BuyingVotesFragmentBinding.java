/*
 * Wraps the inflated buying_votes_fragment layout in an object with one typed field per view, so
 * callers reach its buttons, texts, sale image, progress bar and votes indicator without their own
 * lookups. Either inflate overload inflates the layout, attaches it if asked, and hands the root
 * to bind. bind looks up all fourteen child IDs in a fixed order and calls the private constructor
 * only when every one is found. The root itself must be a FrameLayout, because bind casts it to
 * one, and a missing child stops binding with a NullPointerException naming that child's ID.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;

public final class BuyingVotesFragmentBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot; bind casts the view it is given to
   * FrameLayout before it is stored here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout btnBuy;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final ImageButton btnProfile;

  @NonNull
  public final FrameLayout contentBuy;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView firstHeader;

  @NonNull
  public final ImageView imgSale;

  @NonNull
  public final FrameLayout profileBtnLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userPreview;

  /**
   * Typed as the app's own seek bar class, so the view with ID votes_indicator must be of that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomIndicatorSeekBar votesIndicator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private BuyingVotesFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout btnBuy, @NonNull Button btnPayment, @NonNull ImageButton btnProfile,
      @NonNull FrameLayout contentBuy, @NonNull TextView description,
      @NonNull TextView firstHeader, @NonNull ImageView imgSale,
      @NonNull FrameLayout profileBtnLayout, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout toolBarLayout, @NonNull TextView userNameShort,
      @NonNull CircleImageView userPreview, @NonNull CustomIndicatorSeekBar votesIndicator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnPayment = btnPayment;
    this.btnProfile = btnProfile;
    this.contentBuy = contentBuy;
    this.description = description;
    this.firstHeader = firstHeader;
    this.imgSale = imgSale;
    this.profileBtnLayout = profileBtnLayout;
    this.progress = progress;
    this.toolBarLayout = toolBarLayout;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
    this.votesIndicator = votesIndicator;
  }

  /**
   * Returns the exact object passed to bind, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container.
   */
  @NonNull
  public static BuyingVotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static BuyingVotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; the parent,
    // when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.buying_votes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static BuyingVotesFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labelled block to the error path, and success returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_back;
      // The found view is cast to the declared type; a view with this ID but of another class
      // throws ClassCastException instead of taking the missing-view path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      FrameLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.content_buy;
      FrameLayout contentBuy = ViewBindings.findChildViewById(rootView, id);
      if (contentBuy == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_header;
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.img_sale;
      ImageView imgSale = ViewBindings.findChildViewById(rootView, id);
      if (imgSale == null) {
        break missingId;
      }

      id = R.id.profile_btn_layout;
      FrameLayout profileBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.user_name_short;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      id = R.id.user_preview;
      CircleImageView userPreview = ViewBindings.findChildViewById(rootView, id);
      if (userPreview == null) {
        break missingId;
      }

      id = R.id.votes_indicator;
      CustomIndicatorSeekBar votesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (votesIndicator == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here even after all children were found.
      return new BuyingVotesFragmentBinding((FrameLayout) rootView, btnBack, btnBuy, btnPayment,
          btnProfile, contentBuy, description, firstHeader, imgSale, profileBtnLayout, progress,
          toolBarLayout, userNameShort, userPreview, votesIndicator);
    }
    // getResourceName turns the numeric ID into its full package:type/name form; a missing
    // user_preview, for example, gives a name ending in id/user_preview.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which ID is reported: if both btn_back and progress are missing, only
    // btn_back is named, because the first failure breaks out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_contact_developer layout: a back button,
 * seven contact options, and a toolbar with its title. inflate creates the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up each required child in a fixed order
 * and constructs the binding only when all are found. The root FrameLayout is exposed twice:
 * privately as rootView for getRoot, and publicly as root. Any layout change that removes one of
 * these ids makes bind throw at runtime rather than leaving a field null.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class ActivityContactDeveloperBinding implements ViewBinding {
  /**
   * The same object as the public root field; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout contactOptionEmail;

  @NonNull
  public final LinearLayout contactOptionInstagram;

  @NonNull
  public final LinearLayout contactOptionTelegramGroup;

  @NonNull
  public final LinearLayout contactOptionTelegramSupport;

  @NonNull
  public final LinearLayout contactOptionTiktok;

  @NonNull
  public final LinearLayout contactOptionVk;

  @NonNull
  public final LinearLayout contactOptionYoutube;

  /**
   * This is not a child view. It is the layout's root, the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as a ConstraintLayout, so code using it cannot call Toolbar widget methods on it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityContactDeveloperBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout contactOptionEmail,
      @NonNull LinearLayout contactOptionInstagram, @NonNull LinearLayout contactOptionTelegramGroup,
      @NonNull LinearLayout contactOptionTelegramSupport, @NonNull LinearLayout contactOptionTiktok,
      @NonNull LinearLayout contactOptionVk, @NonNull LinearLayout contactOptionYoutube,
      @NonNull FrameLayout root, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contactOptionEmail = contactOptionEmail;
    this.contactOptionInstagram = contactOptionInstagram;
    this.contactOptionTelegramGroup = contactOptionTelegramGroup;
    this.contactOptionTelegramSupport = contactOptionTelegramSupport;
    this.contactOptionTiktok = contactOptionTiktok;
    this.contactOptionVk = contactOptionVk;
    this.contactOptionYoutube = contactOptionYoutube;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout params while the root
    // stays detached. Adding the root by hand keeps bind working on the root that inflate
    // returned.
    View root = inflater.inflate(R.layout.activity_contact_developer, parent, false);
    // When attachToParent is true, parent must not be null. The one-argument overload avoids this
    // by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDeveloperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the child that could not be found, because the
    // success path returns inside the block. For example, if contact_option_vk is absent, the six
    // lookups before it succeed and the exception names contact_option_vk. The order of lookups
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contact_option_email;
      LinearLayout contactOptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionEmail == null) {
        break missingId;
      }

      id = R.id.contact_option_instagram;
      LinearLayout contactOptionInstagram = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionInstagram == null) {
        break missingId;
      }

      id = R.id.contact_option_telegram_group;
      LinearLayout contactOptionTelegramGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionTelegramGroup == null) {
        break missingId;
      }

      id = R.id.contact_option_telegram_support;
      LinearLayout contactOptionTelegramSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionTelegramSupport == null) {
        break missingId;
      }

      id = R.id.contact_option_tiktok;
      LinearLayout contactOptionTiktok = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionTiktok == null) {
        break missingId;
      }

      id = R.id.contact_option_vk;
      LinearLayout contactOptionVk = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionVk == null) {
        break missingId;
      }

      id = R.id.contact_option_youtube;
      LinearLayout contactOptionYoutube = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionYoutube == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not updated here. A root that is
      // not a FrameLayout throws ClassCastException at this line, before the toolbar is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public root field.
      return new ActivityContactDeveloperBinding((FrameLayout) rootView, btnBack,
          contactOptionEmail, contactOptionInstagram, contactOptionTelegramGroup,
          contactOptionTelegramSupport, contactOptionTiktok, contactOptionVk, contactOptionYoutube,
          root, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

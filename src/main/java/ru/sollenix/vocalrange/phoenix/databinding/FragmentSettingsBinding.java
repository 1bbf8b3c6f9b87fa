/*
 * Wraps R.layout.fragment_settings and keeps the layout's ten ID'd views in final fields under a
 * ConstraintLayout root. Those views are one CardView, four LinearLayouts, four TextViews and a
 * nested ConstraintLayout. Both inflate overloads funnel into bind. bind resolves every ID in turn
 * and passes the results to the private constructor only when none is null. A held instance is
 * therefore complete. A layout that lacks any of the ten IDs, or whose root is not a
 * ConstraintLayout, makes bind throw instead of returning a binding.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

/**
 * A view binding class for the layout file {@link R.layout#fragment_settings}.
 * <p>
 * Provides direct reference to all the views with an ID in the layout file.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Filled from the view bind receives, cast to ConstraintLayout. This is a different object from
   * versionPanel, which is a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAppVersion;

  @NonNull
  public final LinearLayout settingCopyFbTokenForPush;

  @NonNull
  public final LinearLayout settingProfile;

  @NonNull
  public final LinearLayout settingsAppLanguage;

  @NonNull
  public final LinearLayout settingsContactDeveloper;

  @NonNull
  public final TextView tvAppLanguage;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtUserName;

  /**
   * This ConstraintLayout is a descendant of the root, found by R.id.version_panel. It is the last
   * of the ten lookups in bind.
   */
  @NonNull
  public final ConstraintLayout versionPanel;

  /**
   * Parameters are positional and several share a type: four LinearLayouts and four TextViews.
   * Their order must match the call in bind exactly, or views would land silently in the wrong
   * fields.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAppVersion, @NonNull LinearLayout settingCopyFbTokenForPush,
      @NonNull LinearLayout settingProfile, @NonNull LinearLayout settingsAppLanguage,
      @NonNull LinearLayout settingsContactDeveloper, @NonNull TextView tvAppLanguage,
      @NonNull TextView tvAppVersion, @NonNull TextView tvVersion, @NonNull TextView txtUserName,
      @NonNull ConstraintLayout versionPanel) {
    this.rootView = rootView;
    this.cardAppVersion = cardAppVersion;
    this.settingCopyFbTokenForPush = settingCopyFbTokenForPush;
    this.settingProfile = settingProfile;
    this.settingsAppLanguage = settingsAppLanguage;
    this.settingsContactDeveloper = settingsContactDeveloper;
    this.tvAppLanguage = tvAppLanguage;
    this.tvAppVersion = tvAppVersion;
    this.tvVersion = tvVersion;
    this.txtUserName = txtUserName;
    this.versionPanel = versionPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is left without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, never by the inflater. A true attachToParent with
    // a null parent fails at addView, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // All ten lookups share one id variable, and each assignment comes before its lookup. Because
    // of this, a break always leaves the ID of the view that was not found. For example, if the
    // first six resolve but tv_app_version does not, id is R.id.tv_app_version.
    missingId: {
      id = R.id.card_app_version;
      CardView cardAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (cardAppVersion == null) {
        break missingId;
      }

      id = R.id.setting_copy_fb_token_for_push;
      LinearLayout settingCopyFbTokenForPush = ViewBindings.findChildViewById(rootView, id);
      if (settingCopyFbTokenForPush == null) {
        break missingId;
      }

      id = R.id.setting_profile;
      LinearLayout settingProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingProfile == null) {
        break missingId;
      }

      id = R.id.settings_app_language;
      LinearLayout settingsAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppLanguage == null) {
        break missingId;
      }

      id = R.id.settings_contact_developer;
      LinearLayout settingsContactDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactDeveloper == null) {
        break missingId;
      }

      id = R.id.tvAppLanguage;
      TextView tvAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLanguage == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // This is the final check. Reaching the return below means all ten views were found.
      id = R.id.version_panel;
      ConstraintLayout versionPanel = ViewBindings.findChildViewById(rootView, id);
      if (versionPanel == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, cardAppVersion,
          settingCopyFbTokenForPush, settingProfile, settingsAppLanguage, settingsContactDeveloper,
          tvAppLanguage, tvAppVersion, tvVersion, txtUserName, versionPanel);
    }
    // This line runs only after a break. getResourceName turns the stored ID into a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

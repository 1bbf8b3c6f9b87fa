/*
 * Binds the settings_vocalrange layout to typed fields for its nine child views. inflate creates
 * the layout and calls bind, which callers can also use on a root they inflated themselves. bind
 * resolves each id in turn and returns an instance only when every lookup succeeds. The ids mix
 * naming styles, such as settings_app_language beside tvAppLanguage and txtUserName, and each must
 * match the layout's own ids. An id that exists in the app but not in this layout shows up only at
 * bind time, as the missing-view NullPointerException.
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

public final class SettingsVocalrangeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAppVersion;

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
   * A nested ConstraintLayout found by id. It is separate from rootView, which is the layout's
   * root.
   */
  @NonNull
  public final ConstraintLayout versionPanel;

  private SettingsVocalrangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAppVersion, @NonNull LinearLayout settingProfile,
      @NonNull LinearLayout settingsAppLanguage, @NonNull LinearLayout settingsContactDeveloper,
      @NonNull TextView tvAppLanguage, @NonNull TextView tvAppVersion, @NonNull TextView tvVersion,
      @NonNull TextView txtUserName, @NonNull ConstraintLayout versionPanel) {
    this.rootView = rootView;
    this.cardAppVersion = cardAppVersion;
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
  public static SettingsVocalrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsVocalrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the layout root comes back rather than parent, which
    // is what bind needs. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.settings_vocalrange, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsVocalrangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go from card_app_version to version_panel. For example, if setting_profile and
    // txtUserName are both absent, only setting_profile is named in the exception.
    missingId: {
      id = R.id.card_app_version;
      CardView cardAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (cardAppVersion == null) {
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

      id = R.id.version_panel;
      ConstraintLayout versionPanel = ViewBindings.findChildViewById(rootView, id);
      if (versionPanel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new SettingsVocalrangeBinding((ConstraintLayout) rootView, cardAppVersion,
          settingProfile, settingsAppLanguage, settingsContactDeveloper, tvAppLanguage, tvAppVersion,
          tvVersion, txtUserName, versionPanel);
    }
    // The numeric id is turned into its package:type/entry resource name so the error message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

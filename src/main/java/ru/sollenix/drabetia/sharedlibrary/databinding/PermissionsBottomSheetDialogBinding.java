/*
 * Binds the permissions_bottom_sheet_dialog layout to typed fields. inflate() creates the tree and
 * hands its root to bind(). bind() resolves ten child IDs in a fixed order, wraps one included
 * sub-layout in an ItemPermissionBinding, and passes everything to the private constructor. The
 * root is a ConstraintLayout held privately and returned by getRoot(), and the two divider views
 * are kept as plain Views.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class PermissionsBottomSheetDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); no public field aliases it, unlike the other ConstraintLayout-rooted
   * bindings beside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout containerForNotification;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton goToSettings;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final RecyclerView listPermissions;

  /**
   * Not a View but a nested binding around the view found under R.id.permissionNotification; its
   * own child views are reached through it.
   */
  @NonNull
  public final ItemPermissionBinding permissionNotification;

  @NonNull
  public final View secondDevider;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtOptional;

  /**
   * Private, so instances exist only after bind() has checked every argument for null.
   */
  private PermissionsBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout containerForNotification,
      @NonNull View divider, @NonNull MaterialButton goToSettings, @NonNull ImageView imgLock,
      @NonNull RecyclerView listPermissions, @NonNull ItemPermissionBinding permissionNotification,
      @NonNull View secondDevider, @NonNull TextView txtHeader, @NonNull TextView txtOptional) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.containerForNotification = containerForNotification;
    this.divider = divider;
    this.goToSettings = goToSettings;
    this.imgLock = imgLock;
    this.listPermissions = listPermissions;
    this.permissionNotification = permissionNotification;
    this.secondDevider = secondDevider;
    this.txtHeader = txtHeader;
    this.txtOptional = txtOptional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the addView call below adds
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.permissions_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Setting id before each lookup lets a break leave it naming the missing view; because
      // btn_close comes first, it is reported whenever it is absent, whatever else is missing.
      id = R.id.btn_close;
      // The generic lookup is assigned to a typed local, so a view with this ID but an
      // incompatible class throws ClassCastException rather than breaking out.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.containerForNotification;
      FrameLayout containerForNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerForNotification == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_to_settings;
      MaterialButton goToSettings = ViewBindings.findChildViewById(rootView, id);
      if (goToSettings == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.list_permissions;
      RecyclerView listPermissions = ViewBindings.findChildViewById(rootView, id);
      if (listPermissions == null) {
        break missingId;
      }

      id = R.id.permissionNotification;
      // Fetched as a plain View and wrapped only after the null check, so
      // ItemPermissionBinding.bind never receives null.
      View permissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotification == null) {
        break missingId;
      }
      ItemPermissionBinding binding_permissionNotification = ItemPermissionBinding.bind(permissionNotification);

      id = R.id.secondDevider;
      View secondDevider = ViewBindings.findChildViewById(rootView, id);
      if (secondDevider == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtOptional;
      TextView txtOptional = ViewBindings.findChildViewById(rootView, id);
      if (txtOptional == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; a root of another
      // type then throws ClassCastException.
      return new PermissionsBottomSheetDialogBinding((ConstraintLayout) rootView, btnClose,
          containerForNotification, divider, goToSettings, imgLock, listPermissions,
          binding_permissionNotification, secondDevider, txtHeader, txtOptional);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds notification_badge, a FrameLayout root with one required child found by the badge id.
 * inflate builds the views and passes the root to bind, which throws a NullPointerException naming
 * the id when that child is absent.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badge;

  private NotificationBadgeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, then added to parent only when attachToParent is true; that case needs a
   * non-null parent.
   */
  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there is no labeled block: the check and the error sit inline.
   */
  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    int id = R.id.badge;
    FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
    if (badge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after badge is found. badge is a view beneath the root,
    // while the root itself is returned by getRoot.
    return new NotificationBadgeBinding((FrameLayout) rootView, badge);
  }
}

/*
 * Binds the critical_error_dialog layout, whose root is a RelativeLayout, to typed fields for a
 * title, content text, an image and an ok button typed as TextView. inflate builds the tree and
 * passes the root to bind. bind checks the ids in the order content, imageView, okButton, title,
 * and either returns a filled holder or throws, naming the first id it could not find.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class CriticalErrorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  private CriticalErrorDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView imageView, @NonNull TextView okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.imageView = imageView;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticalErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticalErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params but is not attached here, so the returned view is
    // the layout root. addView attaches it only on request, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.critical_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriticalErrorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup records its id before searching, so whichever check breaks out leaves the
    // failing id in id for the error below.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes only after all four lookups succeed, so a missing view is reported
      // before a wrong root type could raise ClassCastException.
      return new CriticalErrorDialogBinding((RelativeLayout) rootView, content, imageView,
          okButton, title);
    }
    // getResourceName resolves the id to a readable name; for example, a missing title produces
    // "Missing required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

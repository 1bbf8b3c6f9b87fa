/*
 * Binds the views of the problem_purchase_bottom_dialog_layout layout to typed fields. The inflate
 * methods build the view tree and pass its root to bind. bind looks up nine child views by id,
 * checks each one, and passes them with the root to the private constructor. Every field is final,
 * so a binding keeps the views it was bound to and never changes. A missing child makes bind throw
 * a NullPointerException that names the id, so no half-filled binding is ever returned.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ProblemPurchaseBottomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnToGo;

  @NonNull
  public final ImageView imgNewSong;

  @NonNull
  public final LinearLayout layoutWithContent;

  @NonNull
  public final FrameLayout layoutWithEmail;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtNewSong;

  /**
   * The constructor is private, so instances come only from bind, and by then every argument has
   * been checked against null.
   */
  private ProblemPurchaseBottomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAuth, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnToGo, @NonNull ImageView imgNewSong,
      @NonNull LinearLayout layoutWithContent, @NonNull FrameLayout layoutWithEmail,
      @NonNull TextView txtAbout, @NonNull TextView txtEmail, @NonNull TextView txtNewSong) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnClose = btnClose;
    this.btnToGo = btnToGo;
    this.imgNewSong = imgNewSong;
    this.layoutWithContent = layoutWithContent;
    this.layoutWithEmail = layoutWithEmail;
    this.txtAbout = txtAbout;
    this.txtEmail = txtEmail;
    this.txtNewSong = txtNewSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemPurchaseBottomDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout params on the root are then not resolved against a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemPurchaseBottomDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets parent supply layout params during
    // inflation, while attachToParent alone decides whether the view is attached.
    View root = inflater.inflate(R.layout.problem_purchase_bottom_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemPurchaseBottomDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The lookups run in this fixed order. If both btn_auth and btn_close are missing, the error
      // names btn_auth, because the first failure leaves the block.
      id = R.id.btn_auth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_to_go;
      MaterialButton btnToGo = ViewBindings.findChildViewById(rootView, id);
      if (btnToGo == null) {
        break missingId;
      }

      id = R.id.img_new_song;
      ImageView imgNewSong = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSong == null) {
        break missingId;
      }

      id = R.id.layout_with_content;
      LinearLayout layoutWithContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithContent == null) {
        break missingId;
      }

      id = R.id.layout_with_email;
      FrameLayout layoutWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithEmail == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_new_song;
      TextView txtNewSong = ViewBindings.findChildViewById(rootView, id);
      if (txtNewSong == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ProblemPurchaseBottomDialogLayoutBinding((ConstraintLayout) rootView, btnAuth,
          btnClose, btnToGo, imgNewSong, layoutWithContent, layoutWithEmail, txtAbout, txtEmail,
          txtNewSong);
    }
    // This line is reached only through a break, and id holds the lookup that failed. For example,
    // a missing txt_email resolves to a name of the form package:id/txt_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the avatars layout, a FrameLayout root holding three CircleImageView children, into final
 * fields. inflate builds the tree and optionally attaches it. bind then checks each child by id
 * and throws, naming the first one missing.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Use the {@link #inflate} factory methods to instantiate bindings.
 */
@SuppressWarnings("unused")
public final class AvatarsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CircleImageView imgFirst;

  public final CircleImageView imgSecond;

  public final CircleImageView imgThird;

  private AvatarsBinding(FrameLayout rootView, CircleImageView imgFirst, CircleImageView imgSecond,
      CircleImageView imgThird) {
    this.rootView = rootView;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AvatarsBinding inflate(LayoutInflater inflater) {
    // Builds a detached tree that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static AvatarsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by hand, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.avatars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarsBinding bind(View rootView) {
    int id;
    // The lookup order is img_first, img_second, img_third. id tracks the current lookup, so a
    // break reports the right one.
    missingId: {
      id = R.id.img_first;
      CircleImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_second;
      CircleImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.img_third;
      CircleImageView imgThird = ViewBindings.findChildViewById(rootView, id);
      if (imgThird == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new AvatarsBinding((FrameLayout) rootView, imgFirst, imgSecond, imgThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

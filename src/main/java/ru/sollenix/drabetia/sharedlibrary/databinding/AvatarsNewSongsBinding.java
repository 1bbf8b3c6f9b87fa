/*
 * Binds the avatars_new_songs layout, a FrameLayout root with four CircleImageView children, into
 * final fields. Lookups and constructor arguments follow the order first, fourth, second, third. A
 * missing child ends binding with a NullPointerException that carries its resource name.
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
public final class AvatarsNewSongsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CircleImageView imgFirst;

  /**
   * This field is declared and passed between imgFirst and imgSecond. All four parameters share
   * one type and the constructor is positional, so reordering them without matching the call in
   * bind would silently swap views.
   */
  public final CircleImageView imgFourth;

  public final CircleImageView imgSecond;

  public final CircleImageView imgThird;

  private AvatarsNewSongsBinding(FrameLayout rootView, CircleImageView imgFirst,
      CircleImageView imgFourth, CircleImageView imgSecond, CircleImageView imgThird) {
    this.rootView = rootView;
    this.imgFirst = imgFirst;
    this.imgFourth = imgFourth;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AvatarsNewSongsBinding inflate(LayoutInflater inflater) {
    // Builds a detached root that gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static AvatarsNewSongsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater so bind receives the layout root. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.avatars_new_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarsNewSongsBinding bind(View rootView) {
    int id;
    // Because img_fourth is checked second, it is the one reported when img_fourth and img_third
    // are both missing.
    missingId: {
      id = R.id.img_first;
      CircleImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_fourth;
      CircleImageView imgFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgFourth == null) {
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

      return new AvatarsNewSongsBinding((FrameLayout) rootView, imgFirst, imgFourth, imgSecond,
          imgThird);
    }
    // The message uses the resource name of whichever id was set when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_working_correct_fragment layout, whose root is a ConstraintLayout, to six typed
 * child views. inflate creates the tree, and bind looks up each child by id in a fixed order
 * before building the object. No field aliases the root, and the root is cast only after every
 * lookup passes, so a missing id is reported before a wrong root type would be.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.game.GameView;

/**
 * Use the {@link #inflate} factory methods to instantiate bindings.
 */
@SuppressWarnings("unused")
public final class AppWorkingCorrectFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnBackBackground;

  public final MaterialButton btnNext;

  public final MaterialButton btnSkipAll;

  /**
   * bind assigns the found view to this GameView field without an explicit cast. A view with this
   * id but of another class therefore fails with ClassCastException, not the missing-id error.
   */
  public final GameView gameView;

  public final TextView txtAppWorking;

  public final TextView txtSaySomething;

  private AppWorkingCorrectFragmentBinding(ConstraintLayout rootView,
      MaterialButton btnBackBackground, MaterialButton btnNext, MaterialButton btnSkipAll,
      GameView gameView, TextView txtAppWorking, TextView txtSaySomething) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnNext = btnNext;
    this.btnSkipAll = btnSkipAll;
    this.gameView = gameView;
    this.txtAppWorking = txtAppWorking;
    this.txtSaySomething = txtSaySomething;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppWorkingCorrectFragmentBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static AppWorkingCorrectFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. Attaching, when asked
    // for, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_working_correct_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppWorkingCorrectFragmentBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was not
    // found. For example, if only game_view is missing, the three button checks pass and the error
    // names game_view.
    missingId: {
      id = R.id.btn_back_background;
      MaterialButton btnBackBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBackground == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip_all;
      MaterialButton btnSkipAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAll == null) {
        break missingId;
      }

      id = R.id.game_view;
      GameView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.txt_app_working;
      TextView txtAppWorking = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWorking == null) {
        break missingId;
      }

      id = R.id.txt_say_something;
      TextView txtSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (txtSaySomething == null) {
        break missingId;
      }

      return new AppWorkingCorrectFragmentBinding((ConstraintLayout) rootView, btnBackBackground,
          btnNext, btnSkipAll, gameView, txtAppWorking, txtSaySomething);
    }
    // The numeric id is resolved to its resource name to give a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

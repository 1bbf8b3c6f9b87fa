/*
 * Wraps the free_subs_info_layout tree: a FrameLayout root with two close controls, two text
 * views, a content container and five included step layouts, each exposed through its own nested
 * binding. inflate builds the tree and hands it to bind. bind finds each view by id in a fixed
 * order, wraps the included ones, and passes everything to the private constructor. The first id
 * that cannot be found aborts the whole bind with a NullPointerException that names it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FreeSubsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnCloseDialog;

  /**
   * The step fields hold bindings, not views, so callers reach a step's children through these
   * objects.
   */
  @NonNull
  public final FifthStepGetFreeLayoutBinding fifthStepLayout;

  @NonNull
  public final FirstStepGetFreeLayoutBinding firstStepLayout;

  @NonNull
  public final FourthStepGetFreeLayoutBinding fourthStepLayout;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SecondStepGetFreeLayoutBinding secondStepLayout;

  @NonNull
  public final ThirdStepGetFreeLayoutBinding thirdStepLayout;

  @NonNull
  public final TextView txtDaysFree;

  @NonNull
  public final TextView txtFree;

  private FreeSubsInfoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnCloseDialog, @NonNull FifthStepGetFreeLayoutBinding fifthStepLayout,
      @NonNull FirstStepGetFreeLayoutBinding firstStepLayout,
      @NonNull FourthStepGetFreeLayoutBinding fourthStepLayout,
      @NonNull LinearLayout layoutContent, @NonNull SecondStepGetFreeLayoutBinding secondStepLayout,
      @NonNull ThirdStepGetFreeLayoutBinding thirdStepLayout, @NonNull TextView txtDaysFree,
      @NonNull TextView txtFree) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseDialog = btnCloseDialog;
    this.fifthStepLayout = fifthStepLayout;
    this.firstStepLayout = firstStepLayout;
    this.fourthStepLayout = fourthStepLayout;
    this.layoutContent = layoutContent;
    this.secondStepLayout = secondStepLayout;
    this.thirdStepLayout = thirdStepLayout;
    this.txtDaysFree = txtDaysFree;
    this.txtFree = txtFree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeSubsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeSubsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.free_subs_info_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeSubsInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      MaterialButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      // Steps are looked up in field order (fifth, first, fourth, second, third), not step order.
      // So a missing first_step_layout is reported only when fifth_step_layout was found.
      id = R.id.fifth_step_layout;
      View fifthStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthStepLayout == null) {
        break missingId;
      }
      // The included root is wrapped right away, so this nested bind runs even if a later lookup
      // in this block fails.
      FifthStepGetFreeLayoutBinding binding_fifthStepLayout = FifthStepGetFreeLayoutBinding.bind(fifthStepLayout);

      id = R.id.first_step_layout;
      View firstStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstStepLayout == null) {
        break missingId;
      }
      FirstStepGetFreeLayoutBinding binding_firstStepLayout = FirstStepGetFreeLayoutBinding.bind(firstStepLayout);

      id = R.id.fourth_step_layout;
      View fourthStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthStepLayout == null) {
        break missingId;
      }
      FourthStepGetFreeLayoutBinding binding_fourthStepLayout = FourthStepGetFreeLayoutBinding.bind(fourthStepLayout);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.second_step_layout;
      View secondStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondStepLayout == null) {
        break missingId;
      }
      SecondStepGetFreeLayoutBinding binding_secondStepLayout = SecondStepGetFreeLayoutBinding.bind(secondStepLayout);

      id = R.id.third_step_layout;
      View thirdStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepLayout == null) {
        break missingId;
      }
      ThirdStepGetFreeLayoutBinding binding_thirdStepLayout = ThirdStepGetFreeLayoutBinding.bind(thirdStepLayout);

      id = R.id.txt_days_free;
      TextView txtDaysFree = ViewBindings.findChildViewById(rootView, id);
      if (txtDaysFree == null) {
        break missingId;
      }

      id = R.id.txt_free;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FreeSubsInfoLayoutBinding((FrameLayout) rootView, btnClose, btnCloseDialog,
          binding_fifthStepLayout, binding_firstStepLayout, binding_fourthStepLayout, layoutContent,
          binding_secondStepLayout, binding_thirdStepLayout, txtDaysFree, txtFree);
    }
    // The numeric id left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_share layout, which holds three RoundedCornerLayout cards, a cards container,
 * three content LinearLayouts, a RecyclerView and five text views, all below a LinearLayout root.
 * bind looks up thirteen child views by id in a fixed order and stops at the first one missing.
 * shareView is not looked up because it is the root itself. inflate only creates the tree,
 * optionally attaches it, and delegates to bind, so both entry points share the same checks.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.rounded.RoundedCornerLayout;

public final class LayoutShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; shareView refers to this same LinearLayout.
   */
  private final LinearLayout rootView;

  public final RoundedCornerLayout cardDifference;

  public final RoundedCornerLayout cardRange;

  public final RoundedCornerLayout cardTypeOfVoice;

  public final LinearLayout cardsContainer;

  public final LinearLayout llContentDifference;

  public final LinearLayout llContentRange;

  public final LinearLayout llContentTypeOfVoice;

  /**
   * Bound as a plain view; no adapter or layout manager is set in this class.
   */
  public final RecyclerView sharePerformers;

  public final LinearLayout shareView;

  public final AppCompatTextView tvHighNote;

  public final AppCompatTextView tvLowNote;

  public final AppCompatTextView tvOctave;

  public final AppCompatTextView tvSemitones;

  public final AppCompatTextView tvTypeOfVoice;

  /**
   * Takes every view already resolved by bind. It only stores references and does no checks, which
   * is why it is private and reached only through bind.
   */
  private LayoutShareBinding(LinearLayout rootView, RoundedCornerLayout cardDifference,
      RoundedCornerLayout cardRange, RoundedCornerLayout cardTypeOfVoice,
      LinearLayout cardsContainer, LinearLayout llContentDifference, LinearLayout llContentRange,
      LinearLayout llContentTypeOfVoice, RecyclerView sharePerformers, LinearLayout shareView,
      AppCompatTextView tvHighNote, AppCompatTextView tvLowNote, AppCompatTextView tvOctave,
      AppCompatTextView tvSemitones, AppCompatTextView tvTypeOfVoice) {
    this.rootView = rootView;
    this.cardDifference = cardDifference;
    this.cardRange = cardRange;
    this.cardTypeOfVoice = cardTypeOfVoice;
    this.cardsContainer = cardsContainer;
    this.llContentDifference = llContentDifference;
    this.llContentRange = llContentRange;
    this.llContentTypeOfVoice = llContentTypeOfVoice;
    this.sharePerformers = sharePerformers;
    this.shareView = shareView;
    this.tvHighNote = tvHighNote;
    this.tvLowNote = tvLowNote;
    this.tvOctave = tvOctave;
    this.tvSemitones = tvSemitones;
    this.tvTypeOfVoice = tvTypeOfVoice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order, and the first null one breaks out with id set to
    // its resource id. For example, a layout lacking both tvOctave and tvSemitones reports only
    // tvOctave.
    missingId: {
      id = R.id.cardDifference;
      RoundedCornerLayout cardDifference = ViewBindings.findChildViewById(rootView, id);
      if (cardDifference == null) {
        break missingId;
      }

      id = R.id.cardRange;
      RoundedCornerLayout cardRange = ViewBindings.findChildViewById(rootView, id);
      if (cardRange == null) {
        break missingId;
      }

      id = R.id.cardTypeOfVoice;
      RoundedCornerLayout cardTypeOfVoice = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfVoice == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.llContentDifference;
      LinearLayout llContentDifference = ViewBindings.findChildViewById(rootView, id);
      if (llContentDifference == null) {
        break missingId;
      }

      id = R.id.llContentRange;
      LinearLayout llContentRange = ViewBindings.findChildViewById(rootView, id);
      if (llContentRange == null) {
        break missingId;
      }

      id = R.id.llContentTypeOfVoice;
      LinearLayout llContentTypeOfVoice = ViewBindings.findChildViewById(rootView, id);
      if (llContentTypeOfVoice == null) {
        break missingId;
      }

      id = R.id.sharePerformers;
      RecyclerView sharePerformers = ViewBindings.findChildViewById(rootView, id);
      if (sharePerformers == null) {
        break missingId;
      }

      // Not looked up: shareView is the root cast to LinearLayout, so it can never be missing,
      // only of the wrong type.
      LinearLayout shareView = (LinearLayout) rootView;

      id = R.id.tvHighNote;
      AppCompatTextView tvHighNote = ViewBindings.findChildViewById(rootView, id);
      if (tvHighNote == null) {
        break missingId;
      }

      id = R.id.tvLowNote;
      AppCompatTextView tvLowNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLowNote == null) {
        break missingId;
      }

      id = R.id.tvOctave;
      AppCompatTextView tvOctave = ViewBindings.findChildViewById(rootView, id);
      if (tvOctave == null) {
        break missingId;
      }

      id = R.id.tvSemitones;
      AppCompatTextView tvSemitones = ViewBindings.findChildViewById(rootView, id);
      if (tvSemitones == null) {
        break missingId;
      }

      id = R.id.tvTypeOfVoice;
      AppCompatTextView tvTypeOfVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfVoice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again for rootView,
      // giving the same object as shareView.
      return new LayoutShareBinding((LinearLayout) rootView, cardDifference, cardRange, cardTypeOfVoice,
          cardsContainer, llContentDifference, llContentRange, llContentTypeOfVoice, sharePerformers,
          shareView, tvHighNote, tvLowNote, tvOctave, tvSemitones, tvTypeOfVoice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view in layout_share is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

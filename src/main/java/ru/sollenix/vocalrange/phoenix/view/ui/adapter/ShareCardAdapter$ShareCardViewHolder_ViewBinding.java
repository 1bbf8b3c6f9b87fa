/*
 * Binds the five view fields of a ShareCardViewHolder to views found by id under a source view,
 * and clears them again on unbind. The constructor stores the holder, then looks up each view with
 * a required, typed lookup, so a missing id or a view of another class fails at bind time rather
 * than on first use. unbind may run only once per binding: it nulls the stored target before the
 * fields, and a second call throws.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.count.CountView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.gradientimage.GradientImageView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.rounded.RoundedCornerLayout;

public class ShareCardAdapter$ShareCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private ShareCardAdapter.ShareCardViewHolder target;

  @UiThread
  public ShareCardAdapter$ShareCardViewHolder_ViewBinding(ShareCardAdapter.ShareCardViewHolder target,
      View source) {
    this.target = target;

    target.ivPerformerPhoto = Utils.findRequiredViewAsType(source, R.id.ivPerformerPhoto, "field 'ivPerformerPhoto'", GradientImageView.class);
    target.tvPerformerName = Utils.findRequiredViewAsType(source, R.id.tvPerformerName, "field 'tvPerformerName'", AppCompatTextView.class);
    target.tvClosestPerformer = Utils.findRequiredViewAsType(source, R.id.tvClosestPerformer, "field 'tvClosestPerformer'", AppCompatTextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", CountView.class);
    target.performerMainContainer = Utils.findRequiredViewAsType(source, R.id.performerMainContainer, "field 'performerMainContainer'", RoundedCornerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCardAdapter.ShareCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the null check above instead of
    // touching the holder again.
    this.target = null;

    target.ivPerformerPhoto = null;
    target.tvPerformerName = null;
    target.tvClosestPerformer = null;
    target.countView = null;
    target.performerMainContainer = null;
  }
}

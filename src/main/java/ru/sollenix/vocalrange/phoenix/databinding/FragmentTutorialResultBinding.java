/*
 * Declares the data-binding wrapper for R.layout.fragment_tutorial_result, built on
 * ViewDataBinding rather than the plain ViewBinding pattern. The wrapper holds fifteen views and a
 * ResultViewModel variable. Its inflate and bind methods look up no views themselves. Each one
 * hands the layout ID and a binding component to ViewDataBinding's inflateInternal or bind. The
 * two-argument bind, the first three-argument inflate and the one-argument inflate take
 * DataBindingUtil's default component. The Deprecated overloads instead accept the component as a
 * plain Object. The class is abstract, so every instance comes from a concrete subclass that
 * implements setViewModel.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.ResultViewModel;

/**
 * The view fields are set once through the protected constructor. The model is separate state that
 * changes through setViewModel.
 */
public abstract class FragmentTutorialResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bird;

  @NonNull
  public final LinearLayout btnCompareWithPerformers;

  @NonNull
  public final LinearLayout insideButtonBar;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final AppCompatButton manual;

  @NonNull
  public final AppCompatButton market;

  @NonNull
  public final AppCompatImageButton restart;

  @NonNull
  public final TextView tvBottomBound;

  @NonNull
  public final TextView tvHalftone;

  @NonNull
  public final TextView tvOctave;

  @NonNull
  public final TextView tvPerformerName;

  @NonNull
  public final TextView tvUpperBound;

  @NonNull
  public final TextView tvVoiceType;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @Bindable
  protected ResultViewModel mViewModel;

  protected FragmentTutorialResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bird, LinearLayout btnCompareWithPerformers,
      LinearLayout insideButtonBar, LinearLayout linearLayout2, LinearLayout linearLayout3,
      AppCompatButton manual, AppCompatButton market, AppCompatImageButton restart,
      TextView tvBottomBound, TextView tvHalftone, TextView tvOctave, TextView tvPerformerName,
      TextView tvUpperBound, TextView tvVoiceType, YouTubePlayerView youtubePlayerView) {
    // _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. This class
    // stores only the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bird = bird;
    this.btnCompareWithPerformers = btnCompareWithPerformers;
    this.insideButtonBar = insideButtonBar;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.manual = manual;
    this.market = market;
    this.restart = restart;
    this.tvBottomBound = tvBottomBound;
    this.tvHalftone = tvHalftone;
    this.tvOctave = tvOctave;
    this.tvPerformerName = tvPerformerName;
    this.tvUpperBound = tvUpperBound;
    this.tvVoiceType = tvVoiceType;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Abstract here, so the concrete subclass decides how a new model, or null, is stored and
   * applied to the layout's bindings.
   */
  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  /**
   * Returns null until a model has been set, and again after setViewModel(null).
   */
  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this form and the Deprecated
    // four-argument form inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTutorialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view-binding classes, the attachToRoot flag is passed straight to the
    // data-binding inflater instead of being handled by an explicit addView.
    return ViewDataBinding.<FragmentTutorialResultBinding>inflateInternal(inflater, R.layout.fragment_tutorial_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTutorialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach=false, so the root is inflated detached.
    return ViewDataBinding.<FragmentTutorialResultBinding>inflateInternal(inflater, R.layout.fragment_tutorial_result, null, false, component);
  }

  public static FragmentTutorialResultBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTutorialResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID along with the view so the library can pair the view with this layout.
    // The result is then cast to this type.
    return (FragmentTutorialResultBinding)bind(component, view, R.layout.fragment_tutorial_result);
  }
}

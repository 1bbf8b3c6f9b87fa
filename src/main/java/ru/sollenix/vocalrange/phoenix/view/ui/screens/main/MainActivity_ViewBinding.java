/*
 * Looks up MainActivity's views by id with ButterKnife, stores them in the activity's fields and
 * wires click handling, then undoes all of it in unbind. For each id the constructor finds the
 * view under the source root, checks its type and assigns it to the matching target field.
 * Clickable views are also kept in private fields here and given a DebouncingOnClickListener that
 * forwards every click to target.onViewClicked. A missing id or a view of the wrong type makes the
 * constructor throw, with the quoted field and method description in the error. unbind nulls the
 * target's view fields and detaches the listeners, and it can succeed only once per binding.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.pager.UnscrollableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings were already
   * released.
   */
  private MainActivity target;

  /**
   * Clickable views are held here as well as in the target so that unbind can still reach them
   * after the target fields are nulled. Four of them, from btnRepeat through btnAnalyse, have no
   * target field at all.
   */
  private View btnYourVoiceClickView;

  private View cardTypeOfVoiceClickView;

  private View cardRangeClickView;

  private View cardDifferenceClickView;

  private View btnProClickView;

  private View btnAnalyzePerformersClickView;

  private View btnAnalyzeSongsClickView;

  private View btnRangeFilterClickView;

  private View btnGlobalFilterClickView;

  private View btnCenterProClickView;

  private View btnRepeatClickView;

  private View btnSetManuallyClickView;

  private View btnShareClickView;

  private View btnAnalyseClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the lookups find their ids only once the
    // activity's layout has been placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets both a field and a click listener.
    View view;
    // Each findRequiredViewAsType call either returns a view of the given class or throws with the
    // quoted field name. No binding here is optional.
    target.llContentTypeOfVoice = Utils.findRequiredViewAsType(source, R.id.llContentTypeOfVoice, "field 'llContentTypeOfVoice'", LinearLayout.class);
    target.llContentRange = Utils.findRequiredViewAsType(source, R.id.llContentRange, "field 'llContentRange'", LinearLayout.class);
    target.llContentDifference = Utils.findRequiredViewAsType(source, R.id.llContentDifference, "field 'llContentDifference'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardScrollView = Utils.findRequiredViewAsType(source, R.id.cardScrollView, "field 'cardScrollView'", HorizontalScrollView.class);
    // The lookup and the cast are split so that the same View object both fills the field and
    // receives the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnYourVoice, "field 'btnYourVoice' and method 'onViewClicked'");
    target.btnYourVoice = Utils.castView(view, R.id.btnYourVoice, "field 'btnYourVoice'", LinearLayout.class);
    btnYourVoiceClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, which is posted to
    // the main thread, has run. In ButterKnife that flag is shared by all these listeners, so a
    // quick second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view routes to this one method, so onViewClicked has to tell the views apart
        // by the clickedView it receives, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTypeOfVoice, "field 'cardTypeOfVoice' and method 'onViewClicked'");
    target.cardTypeOfVoice = Utils.castView(view, R.id.cardTypeOfVoice, "field 'cardTypeOfVoice'", CardView.class);
    cardTypeOfVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardRange, "field 'cardRange' and method 'onViewClicked'");
    target.cardRange = Utils.castView(view, R.id.cardRange, "field 'cardRange'", CardView.class);
    cardRangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardDifference, "field 'cardDifference' and method 'onViewClicked'");
    target.cardDifference = Utils.castView(view, R.id.cardDifference, "field 'cardDifference'", CardView.class);
    cardDifferenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cardsContainer = Utils.findRequiredViewAsType(source, R.id.cardsContainer, "field 'cardsContainer'", LinearLayout.class);
    target.tvHighNote = Utils.findRequiredViewAsType(source, R.id.tvHighNote, "field 'tvHighNote'", AppCompatTextView.class);
    target.tvLowNote = Utils.findRequiredViewAsType(source, R.id.tvLowNote, "field 'tvLowNote'", AppCompatTextView.class);
    target.tvOctave = Utils.findRequiredViewAsType(source, R.id.tvOctave, "field 'tvOctave'", AppCompatTextView.class);
    target.tvSemitones = Utils.findRequiredViewAsType(source, R.id.tvSemitones, "field 'tvSemitones'", AppCompatTextView.class);
    target.tvTypeOfVoice = Utils.findRequiredViewAsType(source, R.id.tvTypeOfVoice, "field 'tvTypeOfVoice'", AppCompatTextView.class);
    target.ivYourVoice = Utils.findRequiredViewAsType(source, R.id.ivYourVoice, "field 'ivYourVoice'", AppCompatImageView.class);
    target.tvYourVoice = Utils.findRequiredViewAsType(source, R.id.tvYourVoice, "field 'tvYourVoice'", AppCompatTextView.class);
    target.ivAnalyze = Utils.findRequiredViewAsType(source, R.id.ivAnalyze, "field 'ivAnalyze'", AppCompatImageView.class);
    target.tvAnalyse = Utils.findRequiredViewAsType(source, R.id.tvAnalyse, "field 'tvAnalyse'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnPro, "field 'btnPro' and method 'onViewClicked'");
    target.btnPro = Utils.castView(view, R.id.btnPro, "field 'btnPro'", AppCompatImageView.class);
    btnProClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name differs from the layout id here. Renaming the id in the layout means updating
    // the id on this line, not the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'viewPager'", UnscrollableViewPager.class);
    target.analyzeBottomSheetPeek = Utils.findRequiredViewAsType(source, R.id.analyzeBottomSheetPeek, "field 'analyzeBottomSheetPeek'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAnalyzePerformers, "field 'btnAnalyzePerformers' and method 'onViewClicked'");
    target.btnAnalyzePerformers = Utils.castView(view, R.id.btnAnalyzePerformers, "field 'btnAnalyzePerformers'", AppCompatTextView.class);
    btnAnalyzePerformersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnalyzeSongs, "field 'btnAnalyzeSongs' and method 'onViewClicked'");
    target.btnAnalyzeSongs = Utils.castView(view, R.id.btnAnalyzeSongs, "field 'btnAnalyzeSongs'", AppCompatTextView.class);
    btnAnalyzeSongsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The btnRangeFilter field is bound to the btnSortFilter id.
    view = Utils.findRequiredView(source, R.id.btnSortFilter, "field 'btnRangeFilter' and method 'onViewClicked'");
    target.btnRangeFilter = Utils.castView(view, R.id.btnSortFilter, "field 'btnRangeFilter'", LinearLayout.class);
    btnRangeFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The btnGlobalFilter field is bound to the btnGeneralFilter id.
    view = Utils.findRequiredView(source, R.id.btnGeneralFilter, "field 'btnGlobalFilter' and method 'onViewClicked'");
    target.btnGlobalFilter = Utils.castView(view, R.id.btnGeneralFilter, "field 'btnGlobalFilter'", LinearLayout.class);
    btnGlobalFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRangeFilter = Utils.findRequiredViewAsType(source, R.id.ivRangeFilter, "field 'ivRangeFilter'", AppCompatImageView.class);
    target.ivGlobalFilter = Utils.findRequiredViewAsType(source, R.id.ivGlobalFilter, "field 'ivGlobalFilter'", AppCompatImageView.class);
    target.viewPagerAnalyze = Utils.findRequiredViewAsType(source, R.id.viewPagerAnalyze, "field 'viewPagerAnalyze'", UnscrollableViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCenterPro, "field 'btnCenterPro' and method 'onViewClicked'");
    target.btnCenterPro = Utils.castView(view, R.id.btnCenterPro, "field 'btnCenterPro'", AppCompatImageView.class);
    btnCenterProClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.rootContainer, "field 'rootContainer'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    // This view and the three after it get a click handler but no field. The activity can reach
    // them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnRepeat, "method 'onViewClicked'");
    btnRepeatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetManually, "method 'onViewClicked'");
    btnSetManuallyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnalyse, "method 'onViewClicked'");
    btnAnalyseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guard that makes a second unbind call fail, instead of running again on a binding that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above holds even if a later step throws.
    this.target = null;

    // After this block every bound view field of the activity is null. Activity code that runs
    // after unbind must not dereference them.
    target.llContentTypeOfVoice = null;
    target.llContentRange = null;
    target.llContentDifference = null;
    target.toolbar = null;
    target.cardScrollView = null;
    target.btnYourVoice = null;
    target.cardTypeOfVoice = null;
    target.cardRange = null;
    target.cardDifference = null;
    target.cardsContainer = null;
    target.tvHighNote = null;
    target.tvLowNote = null;
    target.tvOctave = null;
    target.tvSemitones = null;
    target.tvTypeOfVoice = null;
    target.ivYourVoice = null;
    target.tvYourVoice = null;
    target.ivAnalyze = null;
    target.tvAnalyse = null;
    target.btnPro = null;
    target.viewPager = null;
    target.analyzeBottomSheetPeek = null;
    target.btnAnalyzePerformers = null;
    target.btnAnalyzeSongs = null;
    target.btnRangeFilter = null;
    target.btnGlobalFilter = null;
    target.ivRangeFilter = null;
    target.ivGlobalFilter = null;
    target.viewPagerAnalyze = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.btnCenterPro = null;
    target.rootContainer = null;
    target.bottomNavigationView = null;

    // Detaching the listeners stops later clicks from reaching the released activity. The views
    // themselves stay alive as long as the layout that owns them does.
    btnYourVoiceClickView.setOnClickListener(null);
    btnYourVoiceClickView = null;
    cardTypeOfVoiceClickView.setOnClickListener(null);
    cardTypeOfVoiceClickView = null;
    cardRangeClickView.setOnClickListener(null);
    cardRangeClickView = null;
    cardDifferenceClickView.setOnClickListener(null);
    cardDifferenceClickView = null;
    btnProClickView.setOnClickListener(null);
    btnProClickView = null;
    btnAnalyzePerformersClickView.setOnClickListener(null);
    btnAnalyzePerformersClickView = null;
    btnAnalyzeSongsClickView.setOnClickListener(null);
    btnAnalyzeSongsClickView = null;
    btnRangeFilterClickView.setOnClickListener(null);
    btnRangeFilterClickView = null;
    btnGlobalFilterClickView.setOnClickListener(null);
    btnGlobalFilterClickView = null;
    btnCenterProClickView.setOnClickListener(null);
    btnCenterProClickView = null;
    btnRepeatClickView.setOnClickListener(null);
    btnRepeatClickView = null;
    btnSetManuallyClickView.setOnClickListener(null);
    btnSetManuallyClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnAnalyseClickView.setOnClickListener(null);
    btnAnalyseClickView = null;
  }
}

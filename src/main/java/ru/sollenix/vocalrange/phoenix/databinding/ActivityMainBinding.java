/*
 * Binds the activity_main layout to typed, final fields so callers reach its views without their
 * own findViewById calls. Either inflate overload builds the tree from R.layout.activity_main and
 * hands its root to bind. bind looks up every required view by ID and calls the private
 * constructor only once all of them were found, so no public field of an instance is null. The
 * root must be a FrameLayout and is stored twice, as the private value getRoot returns and as the
 * public rootContainer. Nothing changes after construction; the binding only holds these
 * references.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.pager.UnscrollableViewPager;

/**
 * Implementing ViewBinding lets code written for any binding ask for the root view; this class
 * adds one public final field per view it requires.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root; bind passes the same object here and as rootContainer, so getRoot and
   * rootContainer always return one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout btnAnalyse;

  @NonNull
  public final AppCompatImageView btnCenterPro;

  @NonNull
  public final AppCompatImageView btnPro;

  @NonNull
  public final AppCompatImageButton btnRepeat;

  @NonNull
  public final AppCompatImageButton btnSetManually;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final LinearLayout btnYourVoice;

  @NonNull
  public final CardView cardDifference;

  @NonNull
  public final CardView cardRange;

  @NonNull
  public final HorizontalScrollView cardScrollView;

  @NonNull
  public final CardView cardTypeOfVoice;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout containerTab;

  /**
   * Looked up by ID under the root, unlike rootContainer; since the root must cast to FrameLayout,
   * this CoordinatorLayout is a different view inside it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivAnalyze;

  @NonNull
  public final AppCompatImageView ivYourVoice;

  @NonNull
  public final LinearLayout llContentDifference;

  @NonNull
  public final LinearLayout llContentRange;

  @NonNull
  public final LinearLayout llContentTypeOfVoice;

  /**
   * Declared with the app's own UnscrollableViewPager type; bind assigns its lookup result to a
   * local of that type, so a view of another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final UnscrollableViewPager mainViewPager;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field refers to the same
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAnalyse;

  @NonNull
  public final AppCompatTextView tvHighNote;

  @NonNull
  public final AppCompatTextView tvLowNote;

  @NonNull
  public final AppCompatTextView tvOctave;

  @NonNull
  public final AppCompatTextView tvSemitones;

  @NonNull
  public final AppCompatTextView tvTypeOfVoice;

  @NonNull
  public final AppCompatTextView tvYourVoice;

  /**
   * Private, so instances come only from bind, which supplies every argument after its lookups
   * succeed; the constructor itself checks nothing and just stores each reference in the field of
   * the same name.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatTextView appCompatTextView4,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout btnAnalyse,
      @NonNull AppCompatImageView btnCenterPro, @NonNull AppCompatImageView btnPro,
      @NonNull AppCompatImageButton btnRepeat, @NonNull AppCompatImageButton btnSetManually,
      @NonNull AppCompatImageButton btnShare, @NonNull LinearLayout btnYourVoice,
      @NonNull CardView cardDifference, @NonNull CardView cardRange,
      @NonNull HorizontalScrollView cardScrollView, @NonNull CardView cardTypeOfVoice,
      @NonNull LinearLayout cardsContainer, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout containerTab, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView ivAnalyze, @NonNull AppCompatImageView ivYourVoice,
      @NonNull LinearLayout llContentDifference, @NonNull LinearLayout llContentRange,
      @NonNull LinearLayout llContentTypeOfVoice, @NonNull UnscrollableViewPager mainViewPager,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout rootContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAnalyse,
      @NonNull AppCompatTextView tvHighNote, @NonNull AppCompatTextView tvLowNote,
      @NonNull AppCompatTextView tvOctave, @NonNull AppCompatTextView tvSemitones,
      @NonNull AppCompatTextView tvTypeOfVoice, @NonNull AppCompatTextView tvYourVoice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appCompatTextView4 = appCompatTextView4;
    this.bottomNavigation = bottomNavigation;
    this.btnAnalyse = btnAnalyse;
    this.btnCenterPro = btnCenterPro;
    this.btnPro = btnPro;
    this.btnRepeat = btnRepeat;
    this.btnSetManually = btnSetManually;
    this.btnShare = btnShare;
    this.btnYourVoice = btnYourVoice;
    this.cardDifference = cardDifference;
    this.cardRange = cardRange;
    this.cardScrollView = cardScrollView;
    this.cardTypeOfVoice = cardTypeOfVoice;
    this.cardsContainer = cardsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.containerTab = containerTab;
    this.coordinator = coordinator;
    this.ivAnalyze = ivAnalyze;
    this.ivYourVoice = ivYourVoice;
    this.llContentDifference = llContentDifference;
    this.llContentRange = llContentRange;
    this.llContentTypeOfVoice = llContentTypeOfVoice;
    this.mainViewPager = mainViewPager;
    this.nestedScrollView = nestedScrollView;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.tvAnalyse = tvAnalyse;
    this.tvHighNote = tvHighNote;
    this.tvLowNote = tvLowNote;
    this.tvOctave = tvOctave;
    this.tvSemitones = tvSemitones;
    this.tvTypeOfVoice = tvTypeOfVoice;
    this.tvYourVoice = tvYourVoice;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached; the caller must put getRoot on screen
   * itself, and the root's layout_ attributes have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand, because with true the
   * inflater would return the parent instead of the layout root and bind would search the wrong
   * view. A non-null parent still lets the inflater build fitting LayoutParams. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root was added, so a missing view throws while the tree is already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent. The
   * labeled block gives a single error path: a break skips the constructor and falls through to
   * the throw below, while reaching its end returns the finished binding. Example: if btnPro is
   * absent, id holds R.id.btnPro when the break runs, the later lookups never happen and the
   * message names that ID.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup and read only after a break, so it always holds the ID of the first
    // missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView; assigning its generic result to a
      // typed local casts it, so a view of the wrong class throws ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      // The lookup uses the underscored ID bottom_navigation even though the field is camelCase;
      // only the R.id name ties this view to the layout.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnAnalyse;
      LinearLayout btnAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyse == null) {
        break missingId;
      }

      id = R.id.btnCenterPro;
      AppCompatImageView btnCenterPro = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterPro == null) {
        break missingId;
      }

      id = R.id.btnPro;
      AppCompatImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      AppCompatImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSetManually;
      AppCompatImageButton btnSetManually = ViewBindings.findChildViewById(rootView, id);
      if (btnSetManually == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnYourVoice;
      LinearLayout btnYourVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnYourVoice == null) {
        break missingId;
      }

      id = R.id.cardDifference;
      CardView cardDifference = ViewBindings.findChildViewById(rootView, id);
      if (cardDifference == null) {
        break missingId;
      }

      id = R.id.cardRange;
      CardView cardRange = ViewBindings.findChildViewById(rootView, id);
      if (cardRange == null) {
        break missingId;
      }

      id = R.id.cardScrollView;
      HorizontalScrollView cardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardScrollView == null) {
        break missingId;
      }

      id = R.id.cardTypeOfVoice;
      CardView cardTypeOfVoice = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfVoice == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      // As with bottom_navigation, the ID collapsing_toolbar is underscored and differs from the
      // field name.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.containerTab;
      LinearLayout containerTab = ViewBindings.findChildViewById(rootView, id);
      if (containerTab == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ivAnalyze;
      AppCompatImageView ivAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyze == null) {
        break missingId;
      }

      id = R.id.ivYourVoice;
      AppCompatImageView ivYourVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivYourVoice == null) {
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

      id = R.id.mainViewPager;
      UnscrollableViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. A root that is not a FrameLayout throws
      // ClassCastException here, and only after every earlier lookup succeeded; if one of them
      // failed, the missing-view error is thrown instead.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAnalyse;
      AppCompatTextView tvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyse == null) {
        break missingId;
      }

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

      id = R.id.tvYourVoice;
      AppCompatTextView tvYourVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvYourVoice == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the first argument and rootContainer
      // are the same object.
      return new ActivityMainBinding((FrameLayout) rootView, appBarLayout, appCompatTextView4,
          bottomNavigation, btnAnalyse, btnCenterPro, btnPro, btnRepeat, btnSetManually, btnShare,
          btnYourVoice, cardDifference, cardRange, cardScrollView, cardTypeOfVoice, cardsContainer,
          collapsingToolbar, containerTab, coordinator, ivAnalyze, ivYourVoice, llContentDifference,
          llContentRange, llContentTypeOfVoice, mainViewPager, nestedScrollView, rootContainer,
          toolbar, tvAnalyse, tvHighNote, tvLowNote, tvOctave, tvSemitones, tvTypeOfVoice,
          tvYourVoice);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the message being the fixed prefix plus
    // that name, for example ending in id/btnPro when btnPro is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

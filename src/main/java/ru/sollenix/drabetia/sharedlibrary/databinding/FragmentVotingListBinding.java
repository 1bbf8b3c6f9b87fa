/*
 * Gives typed access to the views of the fragment_voting_list layout, including three included
 * layouts exposed as their own binding objects. inflate creates the tree and delegates to bind.
 * bind resolves twenty-three children by ID in a fixed order, wraps each included layout in its
 * binding as soon as it is found, and reuses the root itself as mainContent. The first absent ID
 * stops the lookup and is reported by name in a NullPointerException. Otherwise the private
 * constructor stores every reference in final fields.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FragmentVotingListBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind stores the same object in mainContent, so these
   * two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnProfile;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final LinearLayout btnTools;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Holds the HeaderVotingBinding built from the view found under R.id.layoutHeader, not that view
   * itself.
   */
  @NonNull
  public final HeaderVotingBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView listVotingModels;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final FrameLayout profileBtnLayout;

  @NonNull
  public final RecyclerView resultSearchList;

  @NonNull
  public final FrameLayout searchLayout;

  /**
   * Binding built from the view found under search_not_found_layout. Its bind runs as soon as that
   * view is found, so anything it throws propagates before the remaining lookups run.
   */
  @NonNull
  public final EmptySearchResultLayoutBinding searchNotFoundLayout;

  @NonNull
  public final EditText searchView;

  /**
   * Binding built from the view found under R.id.timerContentLayout, kept in place of the raw
   * view.
   */
  @NonNull
  public final TimerContentLayoutBinding timerContentLayout;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userPreview;

  @NonNull
  public final ProgressBar votingProgress;

  /**
   * Private and reached only from bind, which has already checked that every looked-up view is
   * non-null.
   */
  private FragmentVotingListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnInfo, @NonNull ImageButton btnProfile,
      @NonNull ImageButton btnSearch, @NonNull LinearLayout btnTools,
      @NonNull ConstraintLayout headerLayout, @NonNull HeaderVotingBinding layoutHeader,
      @NonNull ConstraintLayout layoutTool, @NonNull RecyclerView listVotingModels,
      @NonNull LinearLayout mainContent, @NonNull ConstraintLayout mainContentLayout,
      @NonNull FrameLayout profileBtnLayout, @NonNull RecyclerView resultSearchList,
      @NonNull FrameLayout searchLayout, @NonNull EmptySearchResultLayoutBinding searchNotFoundLayout,
      @NonNull EditText searchView, @NonNull TimerContentLayoutBinding timerContentLayout,
      @NonNull TextView titleToolbar, @NonNull ConstraintLayout toolBarLayout,
      @NonNull TextView userNameShort, @NonNull CircleImageView userPreview,
      @NonNull ProgressBar votingProgress) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.btnProfile = btnProfile;
    this.btnSearch = btnSearch;
    this.btnTools = btnTools;
    this.headerLayout = headerLayout;
    this.layoutHeader = layoutHeader;
    this.layoutTool = layoutTool;
    this.listVotingModels = listVotingModels;
    this.mainContent = mainContent;
    this.mainContentLayout = mainContentLayout;
    this.profileBtnLayout = profileBtnLayout;
    this.resultSearchList = resultSearchList;
    this.searchLayout = searchLayout;
    this.searchNotFoundLayout = searchNotFoundLayout;
    this.searchView = searchView;
    this.timerContentLayout = timerContentLayout;
    this.titleToolbar = titleToolbar;
    this.toolBarLayout = toolBarLayout;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
    this.votingProgress = votingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVotingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVotingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added to parent only through addView
    // below. When attachToParent is true, parent must be non-null, since addView is called on it.
    // Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_voting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVotingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID assigned before each search is what the code after the block reports if the view is
      // absent. Lookups follow this order, so the first absent view in it is the one named, even
      // if later ones are missing too.
      id = R.id.btn_add;
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_tools;
      LinearLayout btnTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Included layouts are found as a plain View, because only the binding built from them on
      // the next line is kept.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // HeaderVotingBinding.bind runs immediately, before layout_tool and the later IDs are
      // checked, so any exception it throws escapes ahead of this method's own missing-ID report.
      HeaderVotingBinding binding_layoutHeader = HeaderVotingBinding.bind(layoutHeader);

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.list_voting_models;
      RecyclerView listVotingModels = ViewBindings.findChildViewById(rootView, id);
      if (listVotingModels == null) {
        break missingId;
      }

      // The root is taken as mainContent by a cast, not by findChildViewById, which looks only
      // among the root's children and so could not return the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.main_content_layout;
      ConstraintLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.profile_btn_layout;
      FrameLayout profileBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnLayout == null) {
        break missingId;
      }

      id = R.id.result_search_list;
      RecyclerView resultSearchList = ViewBindings.findChildViewById(rootView, id);
      if (resultSearchList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_not_found_layout;
      View searchNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundLayout == null) {
        break missingId;
      }
      // As with the header, the nested bind runs before search_view and the remaining IDs are
      // checked.
      EmptySearchResultLayoutBinding binding_searchNotFoundLayout = EmptySearchResultLayoutBinding.bind(searchNotFoundLayout);

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.timerContentLayout;
      View timerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerContentLayout == null) {
        break missingId;
      }
      // The timer layout's binding is built here, before title_toolbar and the IDs after it are
      // looked up.
      TimerContentLayoutBinding binding_timerContentLayout = TimerContentLayoutBinding.bind(timerContentLayout);

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.user_name_short;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      id = R.id.user_preview;
      CircleImageView userPreview = ViewBindings.findChildViewById(rootView, id);
      if (userPreview == null) {
        break missingId;
      }

      id = R.id.voting_progress;
      ProgressBar votingProgress = ViewBindings.findChildViewById(rootView, id);
      if (votingProgress == null) {
        break missingId;
      }

      // The cast rootView and mainContent are the same object, passed twice so both the root field
      // and mainContent are set.
      return new FragmentVotingListBinding((LinearLayout) rootView, btnAdd, btnBack, btnClose,
          btnInfo, btnProfile, btnSearch, btnTools, headerLayout, binding_layoutHeader,
          layoutTool, listVotingModels, mainContent, mainContentLayout, profileBtnLayout,
          resultSearchList, searchLayout, binding_searchNotFoundLayout, searchView,
          binding_timerContentLayout, titleToolbar, toolBarLayout, userNameShort, userPreview,
          votingProgress);
    }
    // Only a break reaches here. getResourceName maps the numeric id to its full resource name, so
    // a missing search_view gives a message ending in search_view. Because btn_add is checked
    // first, a tree lacking both btn_add and voting_progress reports btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_voting_list_new layout and gives typed references to its
 * toolbar, search, profile, list and progress views. Callers get an instance from inflate, which
 * builds the tree from the layout resource and passes it to bind, or they call bind directly on a
 * tree inflated elsewhere. bind resolves every reference once, in a fixed order, and the private
 * constructor only stores them, so once an instance exists every field is set and final. A missing
 * view stops construction with a NullPointerException that names the absent id.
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

public final class FragmentVotingListNewBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree; getRoot returns it, and mainContent refers
   * to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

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

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final FrameLayout profileBtnLayout;

  /**
   * A nested binding for the included empty-result layout rather than a plain view, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final EmptySearchResultLayoutBinding searchNotFoundLayout;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userPreview;

  @NonNull
  public final RecyclerView voteList;

  @NonNull
  public final ProgressBar votingProgress;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already been found or derived there.
   */
  private FragmentVotingListNewBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnInfo, @NonNull ImageButton btnProfile, @NonNull ImageButton btnSearch,
      @NonNull LinearLayout btnTools, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout layoutTool, @NonNull LinearLayout mainContent,
      @NonNull FrameLayout profileBtnLayout,
      @NonNull EmptySearchResultLayoutBinding searchNotFoundLayout, @NonNull EditText searchView,
      @NonNull TextView titleToolbar, @NonNull ConstraintLayout toolBarLayout,
      @NonNull TextView userNameShort, @NonNull CircleImageView userPreview,
      @NonNull RecyclerView voteList, @NonNull ProgressBar votingProgress) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.btnProfile = btnProfile;
    this.btnSearch = btnSearch;
    this.btnTools = btnTools;
    this.headerLayout = headerLayout;
    this.layoutTool = layoutTool;
    this.mainContent = mainContent;
    this.profileBtnLayout = profileBtnLayout;
    this.searchNotFoundLayout = searchNotFoundLayout;
    this.searchView = searchView;
    this.titleToolbar = titleToolbar;
    this.toolBarLayout = toolBarLayout;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
    this.voteList = voteList;
    this.votingProgress = votingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentVotingListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVotingListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // stays false so the returned View is the layout's own root and not the parent, which is the
    // view bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_voting_list_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVotingListNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and lands on the
    // throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_add;
      // Lookups run in field order and stop at the first miss. For example, if both btn_close and
      // vote_list are absent, the exception names only btn_close.
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      // The root itself serves as mainContent, so there is no lookup or null check here and id
      // keeps the layout_tool value. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.profile_btn_layout;
      FrameLayout profileBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnLayout == null) {
        break missingId;
      }

      id = R.id.search_not_found_layout;
      // Fetched as a plain View and then wrapped by the nested binding's own bind on the next
      // step, before any later lookup runs.
      View searchNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundLayout == null) {
        break missingId;
      }
      EmptySearchResultLayoutBinding binding_searchNotFoundLayout = EmptySearchResultLayoutBinding.bind(searchNotFoundLayout);

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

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

      id = R.id.vote_list;
      RecyclerView voteList = ViewBindings.findChildViewById(rootView, id);
      if (voteList == null) {
        break missingId;
      }

      id = R.id.voting_progress;
      ProgressBar votingProgress = ViewBindings.findChildViewById(rootView, id);
      if (votingProgress == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentVotingListNewBinding((LinearLayout) rootView, btnAdd, btnClose, btnInfo,
          btnProfile, btnSearch, btnTools, headerLayout, layoutTool, mainContent, profileBtnLayout,
          binding_searchNotFoundLayout, searchView, titleToolbar, toolBarLayout, userNameShort,
          userPreview, voteList, votingProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

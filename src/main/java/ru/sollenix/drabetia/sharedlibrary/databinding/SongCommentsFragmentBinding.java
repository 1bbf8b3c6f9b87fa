/*
 * Binds the song_comments_fragment layout, exposing thirty-five of its views as public final
 * fields. The inflate overloads build the tree from that layout and pass its root to bind. bind
 * resolves thirty-four children by id, in alphabetical order of their ids, and treats the root
 * itself as mainContent. Only then does it call the private constructor, so a binding exists only
 * for a complete tree. A missing child stops binding with a NullPointerException that names the
 * first absent id in that order.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.customView.CustomCircleProgress;
import ru.sollenix.drabetia.view.voting.customView.CustomLinearProgress;

public final class SongCommentsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as mainContent, so both
   * give the one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnProfile;

  @NonNull
  public final ImageButton btnShareSong;

  @NonNull
  public final LinearLayout btnTools;

  @NonNull
  public final Button btnVote;

  @NonNull
  public final CustomCircleProgress circleProgress;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView icCollectedSong;

  @NonNull
  public final ImageView imgLogoYoutube;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ConstraintLayout layoutCollectedSong;

  @NonNull
  public final LinearLayout layoutInfoCollectedSong;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final ConstraintLayout layoutYoutubeInfo;

  @NonNull
  public final CustomLinearProgress linearProgress;

  @NonNull
  public final RecyclerView listComments;

  /**
   * Not looked up by id: bind assigns the root view here, so mainContent and getRoot() return the
   * same view for every instance.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ConstraintLayout mainToolBarLayout;

  @NonNull
  public final TextView nameArtistCollectedSong;

  @NonNull
  public final TextView nameCollectedSong;

  @NonNull
  public final CircleImageView previewCollectedSong;

  @NonNull
  public final CircleImageView previewSong;

  @NonNull
  public final FrameLayout profileBtnLayout;

  @NonNull
  public final TextView timeCollectedSong;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView txtArtistName;

  @NonNull
  public final TextView txtSongName;

  @NonNull
  public final TextView txtWatchYoutube;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userPreview;

  @NonNull
  public final ConstraintLayout versionPanel;

  @NonNull
  public final ProgressBar votingProgress;

  /**
   * Positional, with thirty-six parameters, many of the same type. Swapping two TextView or
   * ConstraintLayout arguments would still compile yet bind the wrong views, so the call in bind
   * must keep exactly this order.
   */
  private SongCommentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnProfile,
      @NonNull ImageButton btnShareSong, @NonNull LinearLayout btnTools, @NonNull Button btnVote,
      @NonNull CustomCircleProgress circleProgress, @NonNull NestedScrollView contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView icCollectedSong,
      @NonNull ImageView imgLogoYoutube, @NonNull CardView infoCard,
      @NonNull ConstraintLayout layoutCollectedSong, @NonNull LinearLayout layoutInfoCollectedSong,
      @NonNull FrameLayout layoutPreview, @NonNull ConstraintLayout layoutTool,
      @NonNull ConstraintLayout layoutYoutubeInfo, @NonNull CustomLinearProgress linearProgress,
      @NonNull RecyclerView listComments, @NonNull ConstraintLayout mainContent,
      @NonNull ConstraintLayout mainToolBarLayout, @NonNull TextView nameArtistCollectedSong,
      @NonNull TextView nameCollectedSong, @NonNull CircleImageView previewCollectedSong,
      @NonNull CircleImageView previewSong, @NonNull FrameLayout profileBtnLayout,
      @NonNull TextView timeCollectedSong, @NonNull TextView titleToolbar,
      @NonNull ConstraintLayout toolBarLayout, @NonNull TextView txtArtistName,
      @NonNull TextView txtSongName, @NonNull TextView txtWatchYoutube,
      @NonNull TextView userNameShort, @NonNull CircleImageView userPreview,
      @NonNull ConstraintLayout versionPanel, @NonNull ProgressBar votingProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProfile = btnProfile;
    this.btnShareSong = btnShareSong;
    this.btnTools = btnTools;
    this.btnVote = btnVote;
    this.circleProgress = circleProgress;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.icCollectedSong = icCollectedSong;
    this.imgLogoYoutube = imgLogoYoutube;
    this.infoCard = infoCard;
    this.layoutCollectedSong = layoutCollectedSong;
    this.layoutInfoCollectedSong = layoutInfoCollectedSong;
    this.layoutPreview = layoutPreview;
    this.layoutTool = layoutTool;
    this.layoutYoutubeInfo = layoutYoutubeInfo;
    this.linearProgress = linearProgress;
    this.listComments = listComments;
    this.mainContent = mainContent;
    this.mainToolBarLayout = mainToolBarLayout;
    this.nameArtistCollectedSong = nameArtistCollectedSong;
    this.nameCollectedSong = nameCollectedSong;
    this.previewCollectedSong = previewCollectedSong;
    this.previewSong = previewSong;
    this.profileBtnLayout = profileBtnLayout;
    this.timeCollectedSong = timeCollectedSong;
    this.titleToolbar = titleToolbar;
    this.toolBarLayout = toolBarLayout;
    this.txtArtistName = txtArtistName;
    this.txtSongName = txtSongName;
    this.txtWatchYoutube = txtWatchYoutube;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
    this.versionPanel = versionPanel;
    this.votingProgress = votingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root gets no container layout params, and the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so parent only
    // supplies layout params for the root. Attachment, when asked for, is done next by hand, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.song_comments_fragment, parent, false);
    // Requires a non-null parent when true. The one-argument inflate passes false, so it never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongCommentsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, which also fixes which id is reported. If
      // both btn_vote and list_comments are missing, btn_vote is named.
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      id = R.id.btn_back;
      // The found view is cast to the declared local type on assignment. An id declared in the
      // layout with an incompatible view class therefore throws ClassCastException here, not the
      // missing-view exception.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_share_song;
      ImageButton btnShareSong = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSong == null) {
        break missingId;
      }

      id = R.id.btn_tools;
      LinearLayout btnTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      Button btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      // Same rule for the custom progress view types: the layout must declare circle_progress, and
      // linear_progress below, with these classes or subclasses of them.
      CustomCircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ic_collected_song;
      ImageView icCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (icCollectedSong == null) {
        break missingId;
      }

      id = R.id.img_logo_youtube;
      ImageView imgLogoYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoYoutube == null) {
        break missingId;
      }

      id = R.id.info_card;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.layout_collected_song;
      ConstraintLayout layoutCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectedSong == null) {
        break missingId;
      }

      id = R.id.layout_info_collected_song;
      LinearLayout layoutInfoCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCollectedSong == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      FrameLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.layout_youtube_info;
      ConstraintLayout layoutYoutubeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeInfo == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      CustomLinearProgress linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.list_comments;
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      // The root is itself the mainContent view, so it is cast rather than searched for, and this
      // step never leaves the block. It sits where main_content falls in the alphabetical order.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.main_tool_bar_layout;
      ConstraintLayout mainToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBarLayout == null) {
        break missingId;
      }

      id = R.id.name_artist_collected_song;
      TextView nameArtistCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (nameArtistCollectedSong == null) {
        break missingId;
      }

      id = R.id.name_collected_song;
      TextView nameCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (nameCollectedSong == null) {
        break missingId;
      }

      id = R.id.preview_collected_song;
      CircleImageView previewCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (previewCollectedSong == null) {
        break missingId;
      }

      id = R.id.preview_song;
      CircleImageView previewSong = ViewBindings.findChildViewById(rootView, id);
      if (previewSong == null) {
        break missingId;
      }

      id = R.id.profile_btn_layout;
      FrameLayout profileBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnLayout == null) {
        break missingId;
      }

      id = R.id.time_collected_song;
      TextView timeCollectedSong = ViewBindings.findChildViewById(rootView, id);
      if (timeCollectedSong == null) {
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

      id = R.id.txt_artist_name;
      TextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txt_song_name;
      TextView txtSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtSongName == null) {
        break missingId;
      }

      id = R.id.txt_watch_youtube;
      TextView txtWatchYoutube = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchYoutube == null) {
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

      id = R.id.version_panel;
      ConstraintLayout versionPanel = ViewBindings.findChildViewById(rootView, id);
      if (versionPanel == null) {
        break missingId;
      }

      id = R.id.voting_progress;
      ProgressBar votingProgress = ViewBindings.findChildViewById(rootView, id);
      // Last of the thirty-four checks. Past it every local is non-null, which the @NonNull fields
      // rely on.
      if (votingProgress == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The first argument and
      // mainContent are the same object.
      return new SongCommentsFragmentBinding((ConstraintLayout) rootView, btnBack, btnProfile,
          btnShareSong, btnTools, btnVote, circleProgress, contentLayout, headerLayout,
          icCollectedSong, imgLogoYoutube, infoCard, layoutCollectedSong, layoutInfoCollectedSong,
          layoutPreview, layoutTool, layoutYoutubeInfo, linearProgress, listComments, mainContent,
          mainToolBarLayout, nameArtistCollectedSong, nameCollectedSong, previewCollectedSong,
          previewSong, profileBtnLayout, timeCollectedSong, titleToolbar, toolBarLayout,
          txtArtistName, txtSongName, txtWatchYoutube, userNameShort, userPreview, versionPanel,
          votingProgress);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. Example:
    // R.id.btn_back when the very first lookup fails, which getResourceName turns into
    // package:id/btn_back form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

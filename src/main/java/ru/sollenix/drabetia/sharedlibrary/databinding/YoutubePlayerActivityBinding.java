/*
 * Binds the youtube_player_activity tree: a FrameLayout root with three ConstraintLayout children,
 * a LinearLayout, a NestedScrollView and a YouTubePlayerView. Both inflate overloads inflate the
 * layout, optionally attach it to a parent and pass the root to bind. bind resolves the six
 * children by id in declaration order, and the first one missing aborts with a
 * NullPointerException. Every field of a constructed instance is therefore non-null.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class YoutubePlayerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnFullScreen;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private YoutubePlayerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnFullScreen,
      @NonNull ConstraintLayout layoutAction, @NonNull LinearLayout mainContent,
      @NonNull NestedScrollView scrollLayout, @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFullScreen = btnFullScreen;
    this.layoutAction = layoutAction;
    this.mainContent = mainContent;
    this.scrollLayout = scrollLayout;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of the parent, so bind receives the
    // right view. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.youtube_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it identifies the failing view. For
    // example, if btnClose, btnFullScreen and layoutAction resolve but main_content does not, the
    // message names main_content.
    int id;
    missingId: {
      // btnClose is typed ConstraintLayout. If a view of another type carries this id, this
      // assignment throws ClassCastException rather than returning null.
      id = R.id.btnClose;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      ConstraintLayout btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // The field mainContent is bound to id main_content, and scrollLayout is bound to
      // scroll_layout below.
      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.youtubePlayer;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all the child
      // lookups have passed.
      return new YoutubePlayerActivityBinding((FrameLayout) rootView, btnClose, btnFullScreen,
          layoutAction, mainContent, scrollLayout, youtubePlayer);
    }
    // This is reached only through a break; the message carries the readable resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the listen_song_fragment layout to typed view references: each inflate overload inflates
 * the layout and passes its root to bind. bind looks up thirty-seven child views by resource ID in
 * a fixed order and, only if every one is found, hands them to the private constructor. The
 * resulting object never changes; callers reach the buttons, seek bars, progress bars, text views
 * and containers through its public final fields and getRoot. A layout lacking any listed ID makes
 * bind throw a NullPointerException naming the first absent ID, so the layout and this class must
 * change together.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.CenteredSeekBar;

/**
 * Instances exist only through bind, because the constructor is private, so every field of a
 * returned binding refers to a view that was found in the given hierarchy.
 */
public final class ListenSongFragmentBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once bind returns, so callers read them directly
   * instead of searching the hierarchy again.
   */
  @NonNull
  public final LinearLayout additionalButtonsLayout;

  @NonNull
  public final MaterialButton btnBuyPro;

  @NonNull
  public final MaterialButton btnClearMusic;

  @NonNull
  public final MaterialButton btnClearRecord;

  @NonNull
  public final FloatingActionButton btnDownloadRecord;

  @NonNull
  public final FloatingActionButton btnPause;

  @NonNull
  public final FloatingActionButton btnPlay;

  @NonNull
  public final MaterialButton btnRecordWithDelay;

  @NonNull
  public final FloatingActionButton btnShareRecord;

  @NonNull
  public final LinearLayout delayOffsetLayout;

  @NonNull
  public final FrameLayout equalizer;

  @NonNull
  public final RelativeLayout equalizerMainContent;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutEqualizer;

  @NonNull
  public final FrameLayout layoutSaveAction;

  @NonNull
  public final ConstraintLayout layoutSeekBar;

  @NonNull
  public final LinearLayout layoutWithTxt;

  @NonNull
  public final AppCompatSeekBar mp3Progress;

  @NonNull
  public final TextView musicVolume;

  @NonNull
  public final LinearLayout musicVolumeLayout;

  @NonNull
  public final AppCompatSeekBar musicVolumeSeekbar;

  @NonNull
  public final LinearLayout offetLayout;

  @NonNull
  public final ConstraintLayout proInfoLayout;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final ProgressBar progressRecreate;

  /**
   * Typed as the project's own CenteredSeekBar class, so the view under seek_offset in the layout
   * must be an instance of it for bind to succeed.
   */
  @NonNull
  public final CenteredSeekBar seekOffset;

  @NonNull
  public final TextView seekValue;

  @NonNull
  public final ProgressBar shareProgress;

  @NonNull
  public final LinearLayout soundSettingsLayout;

  @NonNull
  public final FrameLayout titlePro;

  @NonNull
  public final TextView voiceVolume;

  @NonNull
  public final LinearLayout voiceVolumeLayout;

  @NonNull
  public final AppCompatSeekBar voiceVolumeSeekbar;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final AppCompatSeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeValue;

  @NonNull
  public final TextView wholeTime;

  /**
   * Only stores its arguments, one per field. Many arguments share a type, such as the four
   * MaterialButtons or the AppCompatSeekBars, so swapping two at the call in bind would still
   * compile and quietly bind the wrong view.
   */
  private ListenSongFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalButtonsLayout, @NonNull MaterialButton btnBuyPro,
      @NonNull MaterialButton btnClearMusic, @NonNull MaterialButton btnClearRecord,
      @NonNull FloatingActionButton btnDownloadRecord, @NonNull FloatingActionButton btnPause,
      @NonNull FloatingActionButton btnPlay, @NonNull MaterialButton btnRecordWithDelay,
      @NonNull FloatingActionButton btnShareRecord, @NonNull LinearLayout delayOffsetLayout,
      @NonNull FrameLayout equalizer, @NonNull RelativeLayout equalizerMainContent,
      @NonNull LinearLayout layoutAction, @NonNull ConstraintLayout layoutEqualizer,
      @NonNull FrameLayout layoutSaveAction, @NonNull ConstraintLayout layoutSeekBar,
      @NonNull LinearLayout layoutWithTxt, @NonNull AppCompatSeekBar mp3Progress,
      @NonNull TextView musicVolume, @NonNull LinearLayout musicVolumeLayout,
      @NonNull AppCompatSeekBar musicVolumeSeekbar, @NonNull LinearLayout offetLayout,
      @NonNull ConstraintLayout proInfoLayout, @NonNull ProgressBar progressDownload,
      @NonNull ProgressBar progressRecreate, @NonNull CenteredSeekBar seekOffset,
      @NonNull TextView seekValue, @NonNull ProgressBar shareProgress,
      @NonNull LinearLayout soundSettingsLayout, @NonNull FrameLayout titlePro,
      @NonNull TextView voiceVolume, @NonNull LinearLayout voiceVolumeLayout,
      @NonNull AppCompatSeekBar voiceVolumeSeekbar, @NonNull LinearLayout volumeLayout,
      @NonNull AppCompatSeekBar volumeSeekbar, @NonNull TextView volumeValue,
      @NonNull TextView wholeTime) {
    this.rootView = rootView;
    this.additionalButtonsLayout = additionalButtonsLayout;
    this.btnBuyPro = btnBuyPro;
    this.btnClearMusic = btnClearMusic;
    this.btnClearRecord = btnClearRecord;
    this.btnDownloadRecord = btnDownloadRecord;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnRecordWithDelay = btnRecordWithDelay;
    this.btnShareRecord = btnShareRecord;
    this.delayOffsetLayout = delayOffsetLayout;
    this.equalizer = equalizer;
    this.equalizerMainContent = equalizerMainContent;
    this.layoutAction = layoutAction;
    this.layoutEqualizer = layoutEqualizer;
    this.layoutSaveAction = layoutSaveAction;
    this.layoutSeekBar = layoutSeekBar;
    this.layoutWithTxt = layoutWithTxt;
    this.mp3Progress = mp3Progress;
    this.musicVolume = musicVolume;
    this.musicVolumeLayout = musicVolumeLayout;
    this.musicVolumeSeekbar = musicVolumeSeekbar;
    this.offetLayout = offetLayout;
    this.proInfoLayout = proInfoLayout;
    this.progressDownload = progressDownload;
    this.progressRecreate = progressRecreate;
    this.seekOffset = seekOffset;
    this.seekValue = seekValue;
    this.shareProgress = shareProgress;
    this.soundSettingsLayout = soundSettingsLayout;
    this.titlePro = titlePro;
    this.voiceVolume = voiceVolume;
    this.voiceVolumeLayout = voiceVolumeLayout;
    this.voiceVolumeSeekbar = voiceVolumeSeekbar;
    this.volumeLayout = volumeLayout;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeValue = volumeValue;
    this.wholeTime = wholeTime;
  }

  /**
   * Returns the root as ConstraintLayout, narrower than the View the ViewBinding interface
   * requires, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes produce no LayoutParams and
   * the caller must supply them when adding the view to a container.
   */
  @NonNull
  public static ListenSongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; if attachToParent is true, parent must be non-null
   * or the addView call throws a NullPointerException.
   */
  @NonNull
  public static ListenSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies LayoutParams, and inflating straight
    // into parent would return parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.listen_song_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the inflated view stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block, and a null result
   * breaks out with id still holding that lookup's ID. The code after the block turns that ID into
   * an exception. For example, if every view through btn_play is present but btnRecordWithDelay is
   * not, id equals R.id.btnRecordWithDelay at the break and the message names that entry.
   */
  @NonNull
  public static ListenSongFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.additionalButtonsLayout;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view with the right ID but
      // the wrong class throws ClassCastException instead of being reported as missing.
      LinearLayout additionalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalButtonsLayout == null) {
        break missingId;
      }

      // Resource IDs here mix snake_case and camelCase; each must be written exactly as declared
      // in R.id, while the field name keeps its own camelCase form.
      id = R.id.btn_buy_pro;
      MaterialButton btnBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPro == null) {
        break missingId;
      }

      id = R.id.btnClearMusic;
      MaterialButton btnClearMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMusic == null) {
        break missingId;
      }

      id = R.id.btnClearRecord;
      MaterialButton btnClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRecord == null) {
        break missingId;
      }

      id = R.id.btn_download_record;
      FloatingActionButton btnDownloadRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadRecord == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      FloatingActionButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      FloatingActionButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnRecordWithDelay;
      MaterialButton btnRecordWithDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordWithDelay == null) {
        break missingId;
      }

      id = R.id.btn_share_record;
      FloatingActionButton btnShareRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnShareRecord == null) {
        break missingId;
      }

      id = R.id.delay_offset_layout;
      LinearLayout delayOffsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayOffsetLayout == null) {
        break missingId;
      }

      id = R.id.equalizer;
      FrameLayout equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.equalizer_main_content;
      RelativeLayout equalizerMainContent = ViewBindings.findChildViewById(rootView, id);
      if (equalizerMainContent == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_equalizer;
      ConstraintLayout layoutEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEqualizer == null) {
        break missingId;
      }

      id = R.id.layout_save_action;
      FrameLayout layoutSaveAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveAction == null) {
        break missingId;
      }

      id = R.id.layout_seek_bar;
      ConstraintLayout layoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBar == null) {
        break missingId;
      }

      id = R.id.layout_with_txt;
      LinearLayout layoutWithTxt = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithTxt == null) {
        break missingId;
      }

      id = R.id.mp3Progress;
      AppCompatSeekBar mp3Progress = ViewBindings.findChildViewById(rootView, id);
      if (mp3Progress == null) {
        break missingId;
      }

      id = R.id.music_volume;
      TextView musicVolume = ViewBindings.findChildViewById(rootView, id);
      if (musicVolume == null) {
        break missingId;
      }

      id = R.id.music_volume_layout;
      LinearLayout musicVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeLayout == null) {
        break missingId;
      }

      id = R.id.music_volume_seekbar;
      AppCompatSeekBar musicVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeSeekbar == null) {
        break missingId;
      }

      // The ID is looked up as spelled, offet_layout, so renaming it in the layout requires
      // renaming it here too.
      id = R.id.offet_layout;
      LinearLayout offetLayout = ViewBindings.findChildViewById(rootView, id);
      if (offetLayout == null) {
        break missingId;
      }

      id = R.id.pro_info_layout;
      ConstraintLayout proInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (proInfoLayout == null) {
        break missingId;
      }

      id = R.id.progress_download;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progressRecreate;
      ProgressBar progressRecreate = ViewBindings.findChildViewById(rootView, id);
      if (progressRecreate == null) {
        break missingId;
      }

      // If the view with seek_offset is some other class, the implicit cast throws
      // ClassCastException at this assignment.
      id = R.id.seek_offset;
      CenteredSeekBar seekOffset = ViewBindings.findChildViewById(rootView, id);
      if (seekOffset == null) {
        break missingId;
      }

      id = R.id.seekValue;
      TextView seekValue = ViewBindings.findChildViewById(rootView, id);
      if (seekValue == null) {
        break missingId;
      }

      id = R.id.share_progress;
      ProgressBar shareProgress = ViewBindings.findChildViewById(rootView, id);
      if (shareProgress == null) {
        break missingId;
      }

      id = R.id.sound_settings_layout;
      LinearLayout soundSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingsLayout == null) {
        break missingId;
      }

      id = R.id.title_pro;
      FrameLayout titlePro = ViewBindings.findChildViewById(rootView, id);
      if (titlePro == null) {
        break missingId;
      }

      id = R.id.voice_volume;
      TextView voiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (voiceVolume == null) {
        break missingId;
      }

      id = R.id.voice_volume_layout;
      LinearLayout voiceVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceVolumeLayout == null) {
        break missingId;
      }

      id = R.id.voice_volume_seekbar;
      AppCompatSeekBar voiceVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      AppCompatSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volumeValue;
      TextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      id = R.id.whole_time;
      TextView wholeTime = ViewBindings.findChildViewById(rootView, id);
      if (wholeTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView throws ClassCastException if
      // the layout's root is not a ConstraintLayout, and the arguments must follow the
      // constructor's parameter order exactly.
      return new ListenSongFragmentBinding((ConstraintLayout) rootView, additionalButtonsLayout,
          btnBuyPro, btnClearMusic, btnClearRecord, btnDownloadRecord, btnPause, btnPlay,
          btnRecordWithDelay, btnShareRecord, delayOffsetLayout, equalizer, equalizerMainContent,
          layoutAction, layoutEqualizer, layoutSaveAction, layoutSeekBar, layoutWithTxt,
          mp3Progress, musicVolume, musicVolumeLayout, musicVolumeSeekbar, offetLayout,
          proInfoLayout, progressDownload, progressRecreate, seekOffset, seekValue, shareProgress,
          soundSettingsLayout, titlePro, voiceVolume, voiceVolumeLayout, voiceVolumeSeekbar,
          volumeLayout, volumeSeekbar, volumeValue, wholeTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows the ID as written in the layout rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no handler and a layout mismatch
    // surfaces as a crash at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

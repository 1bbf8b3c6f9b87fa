// Stand-in for EasyVideoPlayer's EasyVideoCallback (com.afollestad.easyvideoplayer is not served by any registry here).
package com.afollestad.easyvideoplayer;

import android.net.Uri;

/** Playback events of an EasyVideoPlayer. */
public interface EasyVideoCallback {

    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    /** Not called by this replacement, which has no retry button. */
    void onRetry(EasyVideoPlayer player, Uri source);

    /** Not called by this replacement, which has no submit button. */
    void onSubmit(EasyVideoPlayer player, Uri source);
}

/*
 * Two-way outcome: each executed task calls exactly one of these methods from onPostExecute.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.model.youtube;

import ru.sollenix.vocalrange.phoenix.view.model.youtube.YoutubeResponse;

/**
 * Result of a YoutubeRequestTask, delivered on the main thread.
 */
public interface OnYoutubeResponseGetListener {
    void onSuccessResponse(YoutubeResponse response);

    void onError();
}

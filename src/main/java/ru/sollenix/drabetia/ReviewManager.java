/*
 * Decides whether to start the Google Play in-app review flow and starts it. For the exact package
 * "ru.sollenix.drabetia.karaoke" the highest stored finished-song state must be at least 4; for
 * any other package at least 2 finished lessons are required. In both cases the review starts only
 * when the stored show-review flag is set. A successful launch logs an analytics event and calls
 * revertIsNeedShowReviewDialog on the preference manager.
 */
package ru.sollenix.drabetia;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Map;

import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.AnalyticEvents;

public class ReviewManager {
    public void requestReviewIfNeed(Activity activity, String packageName) {
        // Read up front but only consulted after the progress threshold is met.
        boolean isNeedShow = SharedPreferenceManager.getInstance().isNeedShowReviewDialog();
        if (packageName.equals("ru.sollenix.drabetia.karaoke")) {
            Map<String, Object> finishedSong = SharedPreferenceManager.getInstance().getFinishedSong();
            // Starts at -1, so an empty map leaves it at -1 and the method returns without
            // reviewing.
            int count = -1;
            for (String key : finishedSong.keySet()) {
                int songState = -1;
                Object state = finishedSong.get(key);
                // Values may be Double or Integer; anything else, including null, counts as -1.
                // For example, states {a: 2.0, b: 5} give count 5.
                if (state != null && state instanceof Double) {
                    Double stateDouble = (Double) state;
                    // intValue truncates, so 3.9 becomes 3 and stays below the threshold.
                    songState = stateDouble.intValue();
                } else if (state != null && state instanceof Integer) {
                    songState = (int) state;
                }
                if (count < songState) {
                    count = songState;
                }
            }
            // The best song state must reach 4 before a review is considered.
            if (count < 4) {
                return;
            }
        } else {
            int finished = SharedPreferenceManager.getInstance().getFinishedLessons().size();
            // At least two finished lessons are needed, so 0 or 1 returns early.
            if (finished < 2) {
                return;
            }
        }
        if (isNeedShow) {
            startReview(activity);
        }
    }

    private void startReview(Activity activity) {
        com.google.android.play.core.review.ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            // If the review info request fails nothing happens and the flag is left unchanged, so
            // a later call can try again.
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnSuccessListener(activity, success -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown.
                    AnalyticEvents.getInstance().showReviewDialog();
                    // Runs only after the flow completes successfully, so a failed launch does not
                    // change the flag.
                    SharedPreferenceManager.getInstance().revertIsNeedShowReviewDialog();
                });
            }
        });
    }
}

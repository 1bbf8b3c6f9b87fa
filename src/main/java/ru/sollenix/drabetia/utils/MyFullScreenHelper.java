/*
 * Hides and shows an activity's status and navigation bars through the AndroidX insets controller,
 * together with a list of the app's own views, so both follow one switch. The controller is
 * fetched anew on each call, so the helper keeps no window state of its own.
 */
package ru.sollenix.drabetia.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.List;

/**
 * Switches an activity in and out of full screen: the system bars are hidden (swipe to show them
 * for a moment) and the given extra views are hidden with them.
 */
public class MyFullScreenHelper {

    private final Activity activity;
    private final List<View> additionalViews;

    public MyFullScreenHelper(Activity activity, List<View> additionalViews) {
        this.activity = activity;
        this.additionalViews = additionalViews;
    }

    public void enterFullScreen() {
        WindowInsetsControllerCompat controller = controller();
        // Bars hidden this way come back briefly on a swipe from the edge and hide again by
        // themselves.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        for (View view : additionalViews) {
            // GONE rather than INVISIBLE, so the views give up their space and the layout grows
            // into it.
            view.setVisibility(View.GONE);
        }
    }

    public void exitFullScreen() {
        controller().show(WindowInsetsCompat.Type.systemBars());
        for (View view : additionalViews) {
            // Every listed view is made visible, even one that was already hidden before entering
            // full screen.
            view.setVisibility(View.VISIBLE);
        }
    }

    private WindowInsetsControllerCompat controller() {
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    }
}

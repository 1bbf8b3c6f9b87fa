/*
 * Keeps views clear of the system bars by adding the bar insets to their padding, through an
 * insets listener that reruns on every insets change, or reads the current insets once and hands
 * them to a callback.
 */
package ru.sollenix.drabetia

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads views by the system bar insets, so content drawn edge-to-edge stays clear of the status and
 * navigation bars.
 */
object SystemPaddingHelper {

    /**
     * Adds the system bar insets on all four sides to the view's own padding. The padding the
     * view had when this was called is kept as the base, so repeated insets do not add up.
     */
    fun applySystemBarsPadding(view: View) {
        // The padding is read once, before the listener exists, so every later dispatch adds to
        // this base: a top padding of 8 px with a 24 px status bar gives 32 px each time, not 56
        // after a second dispatch.
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Asks for a dispatch now, so the padding is applied without waiting for the next insets
        // change.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Like applySystemBarsPadding, for the top (status bar) inset only.
     */
    fun applyTopSystemBarPadding(view: View) {
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left, right and bottom are read from the view at dispatch time, so only the top is
            // recomputed from its base.
            v.setPadding(v.paddingLeft, top + bars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Calls back once with the system bar insets (left, top, right, bottom) in px. Without a
     * window yet, the call waits until the view has been laid out; all zero when the window has
     * no insets. No insets listener is set, so one already on the view stays.
     */
    fun getSystemBarsInsets(view: View, callback: (Int, Int, Int, Int) -> Unit) {
        val insets = ViewCompat.getRootWindowInsets(view)
        if (insets != null) {
            deliver(insets, callback)
        } else {
            view.post {
                val laidOutInsets = ViewCompat.getRootWindowInsets(view)
                if (laidOutInsets != null) deliver(laidOutInsets, callback) else callback(0, 0, 0, 0)
            }
        }
    }

    private fun deliver(insets: WindowInsetsCompat, callback: (Int, Int, Int, Int) -> Unit) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        callback(bars.left, bars.top, bars.right, bars.bottom)
    }
}

/*
 * Wraps an inflated layout in one view and exposes two setters that pass values straight to the
 * divider and the count text.
 */
package ru.sollenix.drabetia.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.voting.customView.DividerProgress

/**
 * A song's vote bar (song_voting_progress): the filled divider and the number of votes.
 */
class SongVotingProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dividerProgress: DividerProgress
    private val txtCount: TextView

    /**
     * The layout must be inflated into this view before the lookups, or findViewById finds neither
     * child.
     */
    init {
        inflate(context, R.layout.song_voting_progress, this)
        dividerProgress = findViewById(R.id.progress_divider)
        txtCount = findViewById(R.id.txt_count)
    }

    /**
     * Width of the filled part in pixels.
     */
    fun setDividerProgress(progress: Float) {
        // No scaling happens here; the value reaches DividerProgress unchanged.
        dividerProgress.setCurrentWidth(progress)
    }

    /**
     * The text is shown as given.
     */
    fun serUserVotes(userVotes: String) {
        txtCount.text = userVotes
    }
}

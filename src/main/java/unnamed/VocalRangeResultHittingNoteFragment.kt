/*
 * Shows the result of a note-hitting tutorial step for a percentage score read from a ViewModel
 * scoped to the host activity. onViewCreated binds the views, routes the back, skip and next
 * buttons to the host when it implements NavigationTutorial, paints the score title with a
 * gradient, and then passes the score to setParamsToUI once. setParamsToUI logs the score, shows
 * it as text and on the chart, and picks a header, a description and the retry button's visibility
 * by score band. Clicks do nothing when the host is not a NavigationTutorial.
 */
package unnamed

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.ramijemli.percentagechartview.PercentageChartView
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.vocalrange.phoenix.R

class VocalRangeResultHittingNoteFragment : Fragment(R.layout.reuslt_hitting_note_result) {

    private lateinit var txtHeader: TextView
    private lateinit var txtDescription: TextView
    private lateinit var progress: PercentageChartView
    private lateinit var btnSpokenVoiceAgain: MaterialButton
    private lateinit var titleProgress: TextView

    /**
     * Scoped to the activity, so it shares one instance with anything else that requests this
     * ViewModel from the same activity; because it resolves lazily, first use must happen while
     * the fragment is attached, which onViewCreated ensures.
     */
    private val videoChantViewModel: DrabetiaVideoChantViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DrabetiaVideoChantViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleProgress = view.findViewById(R.id.progress_title)
        progress = view.findViewById(R.id.progress)
        txtHeader = view.findViewById(R.id.txt_header)
        txtDescription = view.findViewById(R.id.txt_description)
        btnSpokenVoiceAgain = view.findViewById(R.id.btn_spoken_voice_again)

        val btnBack = view.findViewById<ImageButton>(R.id.btn_back)
        val btnSkip = view.findViewById<MaterialButton>(R.id.btn_skip)
        val btnNext = view.findViewById<MaterialButton>(R.id.btn_next)


        btnNext.setOnClickListener {
            val activity = requireActivity()
            if (activity is NavigationTutorial) {
                activity.openFutureActivity(true)
            }
        }

        btnSkip.setOnClickListener {
            onBackPressed()
        }
        btnBack.setOnClickListener {
            onBackPressed()
        }
        // Runs before setParamsToUI replaces the text, so the gradient width is measured from the
        // title text set in the layout.
        setGradientProgressTxt(titleProgress)

        // The score is read once here, so later changes to percent do not reach the screen.
        videoChantViewModel.percent.run {
            setParamsToUI(this)
        }

    }

    /**
     * Skip and back both land here and both delegate to the host's onBack.
     */
    private fun onBackPressed() {
        val activity = requireActivity()
        if (activity is NavigationTutorial) {
            activity.onBack()
        }
    }

    private fun setGradientProgressTxt(txt: TextView) {
        val paint = txt.paint
        val width = paint.measureText(txt.text.toString())
        // The gradient runs diagonally from the top-left to (text width, text size); the five
        // colours sit at the given fractional stops, and CLAMP repeats the end colours beyond that
        // span.
        val textShader: Shader = LinearGradient(
            0f, 0f, width, txt.textSize, intArrayOf(
                Color.parseColor("#FD6161"),
                Color.parseColor("#FF7BBA"),
                Color.parseColor("#EF61A5"),
                Color.parseColor("#EF3E92"),
                Color.parseColor("#A158D2")
            ), floatArrayOf(0f, 0.4f, 0.53f, 0.65f, 1f), Shader.TileMode.CLAMP
        )
        txt.paint.shader = textShader

    }

    private fun setParamsToUI(percent: Int) {
        // Each call logs the event again.
        AnalyticEvents.getInstance().tutorialWarmupResult(percent)
        titleProgress.text = "$percent%"
        progress.setProgress(percent, false)
        btnSpokenVoiceAgain.setOnClickListener {
           val activity = requireActivity()
            if (activity is NavigationTutorial) {
                activity.definitionSpokenNoteAgain()
            }
        }
        // The ranges are inclusive: 35 shows the retry button, 36 and 75 both fall in the middle
        // band, and 76 or any negative score reaches else.
        when (percent) {
            in 0..35 -> {
                btnSpokenVoiceAgain.visibility = View.VISIBLE
                txtHeader.text = resources.getString(R.string.lets_sing_often)
                txtDescription.text = resources.getString(R.string.you_need_more_practice)
            }
            in 36..75 -> {
                // INVISIBLE hides the button but keeps its space in the layout.
                btnSpokenVoiceAgain.visibility = View.INVISIBLE
                txtHeader.text = resources.getString(R.string.well_done_good)
                txtDescription.text = resources.getString(R.string.singing_is_a_skill)
            }
            else -> {
                btnSpokenVoiceAgain.visibility = View.INVISIBLE
                txtHeader.text = resources.getString(R.string.we_want_to_listen)
                txtDescription.text = resources.getString(R.string.its_time_to_glitter)
            }
        }
    }

}

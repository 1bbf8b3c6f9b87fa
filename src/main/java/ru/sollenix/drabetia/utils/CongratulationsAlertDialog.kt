/*
 * Shows a congratulation popup for a finished activity or a purchase and, when the headphones flag
 * is true, first credits the user with voices and reports analytics. The init block runs the award
 * before createDialog builds the view, so the award happens as soon as the object is constructed,
 * even if show is never called. The body text then follows the user's live voice count until the
 * dialog is dismissed; without headphones it is fixed text. Both buttons close the dialog, and the
 * action button also hands control to the callback's vote screen.
 */
package ru.sollenix.drabetia.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton

import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.repository.CongratsDialogueRepository
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository

class CongratulationsAlertDialog(context: Context, private var eventCongratulations: EventCongratulations, private var lessonName: String, private val iCongratulationsAlertDialog: ICongratulationsAlertDialog, isHasConnectionHeadphones: Boolean = true, var subscribeVotes: Int = 0) {

    private var dialog: Dialog?

    private fun getRelease(eventCongratulations: EventCongratulations): String {
        return when (eventCongratulations) {
            EventCongratulations.FinishDayZeroCourseEvent -> "FINISHED_DAY_FROM_ZERO"
            EventCongratulations.FinishLessonEvent -> "FINISHED_LESSON"
            EventCongratulations.FinishDefineVoiceNote -> "FINISHED_DEFINE_VOICE_NOTE"
            EventCongratulations.FinishHowItWorkEvent -> "FINISHED_HOW_IT_WORK"
            EventCongratulations.SuccessFinishKaraokeSong -> "SUCCESS_FINISH_KARAOKE_LESSON"
            EventCongratulations.SuccessfulSubscriptionPurchase -> "SUCCESSFUL_SUBSCRIPTION_PURCHASE"
        }
    }

    /**
     * Maps each event to the label sent with the congratulation analytics event; like getRelease,
     * it must cover every enum constant.
     */
    private fun getWhen(eventCongratulations: EventCongratulations): String {
        return when (eventCongratulations) {
            EventCongratulations.FinishDayZeroCourseEvent -> "from_zero"
            EventCongratulations.FinishLessonEvent -> "finished_lesson"
            EventCongratulations.FinishDefineVoiceNote -> "define_voice_note"
            EventCongratulations.FinishHowItWorkEvent -> "how_it_works"
            EventCongratulations.SuccessFinishKaraokeSong -> "finish_song"
            EventCongratulations.SuccessfulSubscriptionPurchase -> "successful_subscription_purchase"
        }
    }

    fun show() {
        dialog?.show()
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Returns null when no dialog was created, otherwise Unit.
     */
    fun dismiss(): Unit? {
        return dialog?.dismiss()
    }

    private fun createDialog(context: Context, isHasConnectionHeadphones: Boolean): Dialog? {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        val mDialogView: View = LayoutInflater.from(context)
            .inflate(R.layout.congratulations_alert_dialog, null, false)
        val btnAction = mDialogView.findViewById<MaterialButton>(R.id.btn_action)
        val btnClose = mDialogView.findViewById<ImageButton>(R.id.btn_close)
        val header = mDialogView.findViewById<TextView>(R.id.header)
        var body = mDialogView.findViewById<TextView>(R.id.description)

        // observeForever is not bound to any lifecycle, so the dismiss listener below is what
        // detaches the observer; both buttons go through dismiss(), which fires that listener.
        if (isHasConnectionHeadphones) {
            // Keep the body text in sync with the user's current voice count
            val voicesLiveData = UserRepository.getInstance().getLiveVoices()
            val voicesObserver = Observer<Int?> { value ->
                if(value != null && body != null){
                    body?.text =  getValueVoices(value)
                }
            }
            voicesLiveData.observeForever(voicesObserver)
            builder.setOnDismissListener { voicesLiveData.removeObserver(voicesObserver) }
        } else {
            body?.text = getBodyText()
        }

        header.text = when {
            isHasConnectionHeadphones -> getHeaderTitle()
            else -> getHeaderTitleWithoutHeadphones()
        }

        // Back presses and outside touches do not close the dialog; the buttons call dismiss().
        builder.setCancelable(false)

        btnClose.setOnClickListener {
            dismiss()
        }

        btnAction.text = getBtnTxt(isHasConnectionHeadphones)
        // The action button opens the vote screen even when it reads "proceed" in the
        // no-headphones case.
        btnAction.setOnClickListener {
            dismiss()
            iCongratulationsAlertDialog.goToVoteScreen()
        }

        builder.setView(mDialogView)
        return builder.create()
    }

    /**
     * The karaoke event formats the count as a String and the others as an Int, so each call must
     * match its plural's placeholder type; for voices = 3, quantity 3 picks the plural form and 3
     * fills the placeholder. Any exception is reported to analytics and gives an empty body.
     */
    private fun getValueVoices(voices: Int): String {
        return try {
            if (eventCongratulations == EventCongratulations.SuccessFinishKaraokeSong)
                LibApp.context().resources.getQuantityString(R.plurals.you_have_voices, voices, voices.toString())
            else
                LibApp.context().resources.getQuantityString(R.plurals.now_you_have, voices, voices)
        } catch (e: Exception) {
            AnalyticEvents.getInstance().exception(e)
            ""
        }
    }

    private fun getHeaderTitleWithoutHeadphones(): String {
        return LibApp.context().getString(R.string.you_sang_perfectly)
    }

    private fun getBtnTxt(isHasConnectionHeadphones: Boolean): String {
        return LibApp.context().resources.getString(if (isHasConnectionHeadphones) R.string.to_vote else R.string.proceed)
    }

    private fun getBodyText(): String {
        return LibApp.context().getString(R.string.you_could_get_voice)
    }

    /**
     * For most events the voice count from CongratsDialogueRepository serves as both the plural
     * quantity and the formatted number; the subscription branch uses subscribeVotes instead.
     */
    private fun getHeaderTitle(): String {
        return when (eventCongratulations) {
            // Joins the lesson-name sentence and the voice plural with a single space.
            EventCongratulations.FinishDayZeroCourseEvent -> LibApp.context().resources
                .getString(R.string.you_passed_day_from_zero,
                    lessonName) + " " + LibApp.context().resources
                .getQuantityString(R.plurals.finish_day_from_zero, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations), CongratsDialogueRepository.getInstance().getVoice(eventCongratulations).toString())
            EventCongratulations.FinishLessonEvent -> LibApp.context().resources
                .getQuantityString(R.plurals.finish_lesson, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations), CongratsDialogueRepository.getInstance().getVoice(eventCongratulations).toString())
            EventCongratulations.FinishDefineVoiceNote -> LibApp.context().resources
                .getQuantityString(R.plurals.you_defined_speaking_pitch, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations),CongratsDialogueRepository.getInstance().getVoice(eventCongratulations))
            EventCongratulations.FinishHowItWorkEvent -> LibApp.context().resources
                .getQuantityString(R.plurals.finish_how_it_work, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations), CongratsDialogueRepository.getInstance().getVoice(eventCongratulations).toString())
            // Shows the karaoke percent with "%" appended, then a new line and the plural with a
            // fixed quantity of 1.
            EventCongratulations.SuccessFinishKaraokeSong -> {
                val karaokeCongratsVote = KaraokeHelper.getInstance().getKaraokeCongratsVoteSongPercent()
                LibApp.context().resources.getString(R.string.you_sang_the_song_more, karaokeCongratsVote.toString() + "%") + "\n" + LibApp.context().resources.getQuantityString(R.plurals.give_one_voice, 1, "1")
            }
            EventCongratulations.SuccessfulSubscriptionPurchase -> LibApp.context().resources.getQuantityString(R.plurals.we_give_you_vote, subscribeVotes, subscribeVotes)
        }
    }

    init {
        if (isHasConnectionHeadphones) {
            // For example, a subscription purchase with subscribeVotes = 5 awards 5, while
            // subscribeVotes = 0, or any other event, falls back to the repository's count for the
            // event.
            val voice =
                if (subscribeVotes != 0 && eventCongratulations == EventCongratulations.SuccessfulSubscriptionPurchase) subscribeVotes else CongratsDialogueRepository.getInstance().getVoice(eventCongratulations)
            UserRepository.getInstance().addVoiceWithCoefficient(context, getRelease(eventCongratulations), voice)
            AnalyticEvents.getInstance().sendCongratsWithVotes(voice, getWhen(eventCongratulations))
        }
        dialog = createDialog(context, isHasConnectionHeadphones)
    }
}

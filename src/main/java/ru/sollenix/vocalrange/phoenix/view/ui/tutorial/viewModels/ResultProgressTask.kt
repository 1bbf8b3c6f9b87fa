/*
 * Reads tone and tempo accuracy percentages from the engine's progress for a given Long argument
 * on a background thread. onPostExecute posts them to the default EventBus as a
 * VbExerciseResultEvent on the main thread.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels

import android.os.AsyncTask

import org.greenrobot.eventbus.EventBus

import ru.sollenix.drabetia.sound.DrabeTiaEngine
import ru.sollenix.drabetia.view.game.event.VbExerciseResultEvent

class ResultProgressTask(private val engine: DrabeTiaEngine) : AsyncTask<Long?, Unit, VbExerciseResultEvent>() {

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg longs: Long?): VbExerciseResultEvent {
        // Only the first argument is used. A null argument, result, tone value or tempo value
        // throws NullPointerException.
        val result = engine.exerciseProgress().resultBeforeStop(longs[0]!!)!!
        val tonePercent = result.exerciseAccuracy().tonePercent()
        val tempoPercent = result.exerciseAccuracy().tempoPercent()
        return VbExerciseResultEvent(tonePercent!!, tempoPercent!!)
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(event: VbExerciseResultEvent?) {
        super.onPostExecute(event)
        EventBus.getDefault().post(event)
    }

}

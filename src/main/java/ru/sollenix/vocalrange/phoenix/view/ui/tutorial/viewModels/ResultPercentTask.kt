/*
 * Reads the engine's exercise accuracy percentage for a given Long argument on a background
 * thread. onPostExecute then posts the result to the default EventBus on the main thread.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels

import android.os.AsyncTask

import org.greenrobot.eventbus.EventBus

import ru.sollenix.drabetia.sound.VbExerciseResult
import ru.sollenix.drabetia.sound.DrabeTiaEngine

class ResultPercentTask(private val engine: DrabeTiaEngine) : AsyncTask<Long?, Void?, PercentResultEvent>() {
    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg longs: Long?): PercentResultEvent {
        // Only the first argument is used. A null argument, result or accuracy throws
        // NullPointerException.
        val result: VbExerciseResult = engine.exerciseProgress().resultBeforeStop(longs[0]!!)!!

        val tonePercent: Long = result.exerciseAccuracy()!!.percent()
        return PercentResultEvent(tonePercent)
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(event: PercentResultEvent?) {
        super.onPostExecute(event)
        EventBus.getDefault().post(event)
    }
}

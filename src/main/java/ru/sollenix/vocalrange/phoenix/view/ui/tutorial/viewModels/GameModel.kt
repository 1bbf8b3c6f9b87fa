/*
 * Converts EventBus events into display strings and hands them to four callbacks. Once registered
 * on an EventBus, its subscriber methods run on the main thread. Result and percent deliveries are
 * deferred through a main-looper Handler. Time and FPS values are delivered directly. After
 * clear(), pending deferred deliveries are dropped and the callbacks are nulled, so a later event
 * throws IllegalStateException or a null error until the setters install new callbacks.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels

import android.os.Handler
import android.os.Looper

import androidx.core.util.Pair

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.sollenix.drabetia.view.game.event.CurrentTimeChangedEvent
import ru.sollenix.drabetia.view.game.event.EventCallback
import ru.sollenix.drabetia.view.game.event.FpsEvent
import ru.sollenix.drabetia.view.game.event.VbExerciseResultEvent

class GameModel(
    resultEventCallback: EventCallback<Pair<String, String>>,
    currentTimeEventCallback: EventCallback<Pair<String, Boolean>>,
    fpsEventCallback: EventCallback<String>,
    percentCallback: EventCallback<String>
) {

    private var resultEventCallback: EventCallback<Pair<String, String>>? = null
    private var currentTimeEventCallback: EventCallback<Pair<String, Boolean>>? = null
    private var fpsEventCallback: EventCallback<String>? = null
    /**
     * Uses UTC so a millisecond count formats as elapsed time without a local offset. For example,
     * 75000 gives "01:15". Minutes wrap at an hour, so 3600000 gives "00:00".
     */
    private val TIME_FORMATTER = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var percentCallback: EventCallback<String>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        this.resultEventCallback = resultEventCallback
        this.fpsEventCallback = fpsEventCallback
        this.currentTimeEventCallback = currentTimeEventCallback
        this.percentCallback = percentCallback
    }

    fun clear() {
        // Pending posts must be removed before the callbacks are nulled, because a queued lambda
        // dereferences its callback with !!.
        mainHandler.removeCallbacksAndMessages(null)
        resultEventCallback = null
        currentTimeEventCallback = null
        fpsEventCallback = null
        percentCallback = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VbExerciseResultEvent?) {
        // A null event fails with IllegalArgumentException before anything is posted.
        requireNotNull(event) { "Event might not be null" }
        if (resultEventCallback == null) {
            throw IllegalStateException("Callback might not be null")
        }

        val first = event.tone().toString() + ""
        val second = event.tempo().toString() + ""
        // The pair is posted on a later loop turn, and the callback field is read only when the
        // post runs.
        mainHandler.post {
            resultEventCallback!!.post(Pair.create(first, second))
        }
    }

    /**
     * Sticky, so a registration receives the last FpsEvent posted before it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FpsEvent?) {
        requireNotNull(event) { "Event might not be null" }
        if (fpsEventCallback == null) {
            throw IllegalStateException("Callback might not be null")
        } else {
            fpsEventCallback!!.post(event.value().toString() + "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CurrentTimeChangedEvent?) {
        requireNotNull(event) { "Event might not be null" }
        if (currentTimeEventCallback == null) {
            throw IllegalStateException("Callback might not be null")
        }

        // The event's currentTime is treated as milliseconds since zero, for example 5000 becomes
        // "00:05".
        val first = TIME_FORMATTER.format(Date(event.currentTime))

        currentTimeEventCallback!!.post(Pair.create(first, event.isFromUserTouch))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PercentResultEvent) {
        if (resultEventCallback == null) {
            throw IllegalStateException("Callback might not be null")
        }

        // The Long percentage becomes a plain decimal string, for example 87 becomes "87".
        val percent = event.percent.toString()
        mainHandler.post {
            percentCallback!!.post(percent)
        }
    }

    /**
     * This and the next setter let callbacks be restored after clear(). The FPS and percent
     * callbacks have no setter.
     */
    fun setResultEventCallback(resultEventCallback: EventCallback<Pair<String, String>>) {
        this.resultEventCallback = resultEventCallback
    }

    fun setCurrentTimeEventCallback(currentTimeEventCallback: EventCallback<Pair<String, Boolean>>?) {
        this.currentTimeEventCallback = currentTimeEventCallback
    }
}

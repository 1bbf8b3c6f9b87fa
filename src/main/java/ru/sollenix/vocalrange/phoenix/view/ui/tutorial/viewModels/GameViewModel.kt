/*
 * Holds observable strings for an exercise screen. A GameModel fills them through four lambdas.
 * The siFirstStart flag blocks result and percent updates until start() has run once. Time updates
 * made before that are accepted only when they come from a user touch. start and pause switch the
 * started flag, start or stop the live audio effect, and send analytics. clear() resets the
 * displayed values and re-arms the first-start gating.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels

import android.app.Application
import android.content.Context
import android.media.AudioManager

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.greenrobot.eventbus.EventBus

import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.oboe.LiveEffect
import ru.sollenix.drabetia.oboe.LiveEffectWithoutWiredHeadset
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.game.event.PauseEvent

class GameViewModel(application: Application) : AndroidViewModel(application) {

    val tone: ObservableField<String> = ObservableField("0")
    val percent: ObservableField<String> = ObservableField("0")
    val livePercent = MutableLiveData<String>()
    /**
     * Read-only view of livePercent for observers.
     */
    val livePercent_2: LiveData<String> get() = livePercent


    val tempo: ObservableField<String> = ObservableField("0")
    val currentTime: ObservableField<String> = ObservableField("")
    val fps: ObservableField<String> = ObservableField("00")
    private var started = ObservableField(false)

    /**
     * True before the first start() and again after clear().
     */
    private var siFirstStart = true

    private val gameModel: GameModel = GameModel({ stringPair ->
        if (!siFirstStart && stringPair != null) {
            tone.set(stringPair.first)
            tempo.set(stringPair.second)
        }
    }, { stringBooleanPair ->
        if (!siFirstStart || stringBooleanPair.second) {
            currentTime.set(stringBooleanPair.first)
        }
    }, { eventFps ->
        fps.set(eventFps)
    }, { percentEventFps ->
        if (!siFirstStart && percentEventFps != null) {
            // postValue may be called from any thread. It appends a percent sign, so "42" is
            // posted as "42%".
            livePercent.postValue("$percentEventFps%")
            percent?.set(percentEventFps)
        }
    }
    )

    fun gameModel(): GameModel = gameModel


    fun start(context: Context, iSongPlayerView: ISongPlayerView) {
        started.set(true)

        // The view receives the flag before it is cleared, so only the first call after creation
        // or clear() passes true.
        iSongPlayerView.onStartSong(siFirstStart)

        siFirstStart = false
        startLiveEffect(context)

        AnalyticEvents.getInstance().sendClickEvent("play_in_exercise")
    }


    /**
     * The effect starts only when LibApp reports headphones connected and either a wired headset
     * is on or the no-wired-headset status is ENABLED.
     */
    fun startLiveEffect(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val libApp = LibApp.context() as LibApp
        val headphoneConnect = libApp.isHeadphonesIsConnect
        var isTurnedOn = false
        if (audioManager.isWiredHeadsetOn) {
            isTurnedOn = true
        } else {
            if (LiveEffectWithoutWiredHeadset.current == LiveEffectWithoutWiredHeadset.Status.ENABLED) {
                isTurnedOn = true
            }
        }
        if (headphoneConnect && isTurnedOn) {
            LiveEffect.start(context)
        }
    }

    fun pause() {
        started.set(false)

        // This overload pauses through a PauseEvent on the default bus. The overload with a view
        // calls onPauseSong instead.
        EventBus.getDefault().post(PauseEvent())

        stopLiveEffect()

        AnalyticEvents.getInstance().sendClickEvent("pause_an_exercise")
    }

    fun pause(iSongPlayerView: ISongPlayerView) {
        started.set(false)

        stopLiveEffect()

        AnalyticEvents.getInstance().sendClickEvent("pause_an_exercise")
        iSongPlayerView.onPauseSong()
    }

    private fun stopLiveEffect() {
        LiveEffect.stop()
    }


    private fun clearCurrentTime() {
        currentTime.set("00:00")
    }

    fun clear() {
        tone.set("0")
        tempo.set("0")
        started.set(false)
        // The percent and fps fields keep their last values here.
        siFirstStart = true
        clearCurrentTime()
    }

}

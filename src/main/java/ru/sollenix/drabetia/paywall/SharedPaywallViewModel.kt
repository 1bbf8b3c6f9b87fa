/*
 * Runs a countdown that ticks once a minute and exposes it as LiveData. Each tick posts the
 * remaining milliseconds to liveMills, and the finish posts true to liveFinish, which stays null
 * until then.
 */
package ru.sollenix.drabetia.paywall

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedPaywallViewModel : ViewModel() {

    private val _liveMills = MutableLiveData<Long>(0)
    val liveMills: LiveData<Long> get() = _liveMills

    private val _liveFinish = MutableLiveData<Boolean>(null)
    val liveFinish: LiveData<Boolean> get() = _liveFinish

    private var timerMinute: CountDownTimer? = null

    fun cancelTimer() {
        timerMinute?.cancel()
    }

    fun initNewTimer(initTime: Long) {
        // An existing timer is reused, so a new initTime is ignored and start() restarts it from
        // its original duration; cancelTimer keeps the instance, so this also holds after
        // cancelling.
        if (timerMinute == null) {
            timerMinute = object : CountDownTimer(initTime, 60 * 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    _liveMills.postValue(millisUntilFinished)
                }

                override fun onFinish() {
                    _liveFinish.postValue(true)
                    timerMinute = null
                }
            }
        }
        timerMinute?.start()
    }

    override fun onCleared() {
        timerMinute?.cancel()
        timerMinute = null
        super.onCleared()
    }
}

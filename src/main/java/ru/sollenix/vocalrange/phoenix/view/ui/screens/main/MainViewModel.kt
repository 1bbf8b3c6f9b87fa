/*
 * Keeps the user's vocal range in observable LiveData for the main screen. The initial value is
 * read once from the stored user data in SharedPreferenceManager when the view model is created.
 * Callers then replace it through one of two setters, and only the main-thread setter skips values
 * that are equal.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.sollenix.drabetia.domain.userdata.VbVocalRange
import ru.sollenix.drabetia.utils.SharedPreferenceManager

class MainViewModel : ViewModel() {
    private val _liveVbVocalRange = MutableLiveData(SharedPreferenceManager.getInstance().vbUserDataValue.vocalRange)
    val liveVbVocalRange: LiveData<VbVocalRange> get() = _liveVbVocalRange

    /**
     * Uses postValue, which can be called from any thread. It posts even when the value is equal,
     * so observers may be notified again.
     */
    fun postVbVocalRange(vbVocalRange: VbVocalRange) {
        _liveVbVocalRange.postValue(vbVocalRange)
    }

    fun setVbVocalRange(vbVocalRange: VbVocalRange) {
        val currentValue = _liveVbVocalRange.value
        // Compares with != (equals), so an equal but distinct VbVocalRange instance does not
        // notify observers. This path uses setValue and must run on the main thread.
        val shouldUpdate = currentValue != vbVocalRange
        Log.d("MainViewModel", "setVbVocalRange called. Current: $currentValue, New: $vbVocalRange, Equal: ${!shouldUpdate}")
        
        if (shouldUpdate) {
            Log.d("MainViewModel", "Updating LiveData value")
            _liveVbVocalRange.value = vbVocalRange
        } else {
            Log.d("MainViewModel", "Skipping update - values are equal")
        }
    }
}

/*
 * Holds the working low and high notes, the chosen gender and the derived voice type for a vocal
 * range tutorial. The notes are first seeded from saved user data in init, and
 * initParametersFromIntent may then replace them from intent extras. The note setters, the
 * speaking-note setter and the gender feed HumanVoiceRange.byNoteRange, whose result is exposed as
 * LiveData. setPitch forwards pitch readings as note events. saveUserNote persists the final
 * range: saveVoiceNote either sends analytics or falls back to C_3..C_4, and then saveUserData
 * stores the range as JSON in shared preferences.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.viewModel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import ru.sollenix.drabetia.domain.music.NoteSign
import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange
import ru.sollenix.drabetia.domain.userdata.VbUserData
import ru.sollenix.drabetia.domain.userdata.VbVocalRange
import ru.sollenix.drabetia.enums.Gender
import ru.sollenix.drabetia.sound.Pitch
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent
import ru.sollenix.vocalrange.phoenix.view.utils.VoiceNoteManger

class VocalRangeTutorialViewModel : ViewModel() {
    private val _liveGender = MutableLiveData<Gender?>(null)
    /**
     * Starts as BARITONE, so observers see a voice type even before any note or gender has been
     * supplied.
     */
    private val _liveDefinedVoiceType = MutableLiveData<HumanVoiceRange?>(HumanVoiceRange.BARITONE)
    private val _liveDispatcherNoteEvent = MutableLiveData<DispatcherNoteEvent>()

    var inputVbVocalRange: VbVocalRange? = null
    private var _lowNote: NoteSign? = null
    private var _highNote: NoteSign? = null

    /**
     * Falls back to C_3 while nothing has set a low note; the backing field itself stays null.
     */
    val lowNote: NoteSign
        get() = _lowNote ?: NoteSign.C_3

    val highNote: NoteSign
        get() = _highNote ?: NoteSign.C_4

    /**
     * Saved data is applied first; a later initParametersFromIntent call can overwrite these
     * notes.
     */
    init {
        val vbUserData = SharedPreferenceManager.getInstance().vbUserDataValue
        vbUserData?.let {
            _lowNote = it.vocalRange.lowNote
            _highNote = it.vocalRange.highNote
        }
    }

    fun changeGender(gender: Gender) {
        _liveGender.value = gender
    }

    fun getLiveDispatcherNoteEvent(): LiveData<DispatcherNoteEvent> {
        return _liveDispatcherNoteEvent
    }

    fun initParametersFromIntent(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("VOCAL_RANGE")) {
                try {
                    // A failed read or cast is reported to analytics and leaves the notes
                    // unchanged; the result flag below is still read either way.
                    inputVbVocalRange = intent.getSerializableExtra("VOCAL_RANGE") as VbVocalRange
                    inputVbVocalRange?.let {
                        _highNote = it.highNote
                        _lowNote = it.lowNote
                    }
                } catch (e: Exception) {
                    AnalyticEvents.getInstance().exception(e)
                }
            }
            isNeedReturnResult = bundle.getBoolean("IS_NEED_RETURN_RESULT", false)
        }
    }

    private var isNeedReturnResult: Boolean = false

    val liveDefinedVoiceType: LiveData<HumanVoiceRange?>
        get() = _liveDefinedVoiceType

    val liveGender: LiveData<Gender?>
        get() = _liveGender

    fun saveGender() {
        // Does nothing while no gender has been chosen.
        liveGender.value?.let {selectedGender ->
            AnalyticEvents.getInstance().setGender(selectedGender.title)
            SharedPreferenceManager.getInstance().saveSelectedGender(selectedGender.title)
        }
    }

    private fun saveVoiceNote() {
        // Analytics is sent only when both notes were set explicitly; otherwise both are reset to
        // the same C_3/C_4 pair the getters already report.
        if (_lowNote != null && _highNote != null) {
            SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false)
            AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(VbVocalRange(_lowNote!!, _highNote!!))
        } else {
            _lowNote = NoteSign.C_3
            _highNote = NoteSign.C_4
        }
    }

    fun saveUserData(userLowNote: NoteSign, userHighNote: NoteSign): String? {
        var dataStr: String?
        val vbVocalRange = VbVocalRange(userLowNote, userHighNote).swapToNormal()
        val vbUserData = VbUserData(vbVocalRange)
        // Any serialization or storage exception is reported and turned into a null return instead
        // of propagating; on success the stored JSON string is returned.
        try {
            dataStr = Gson().toJson(vbUserData)
            SharedPreferenceManager.getInstance().setVbUserData(dataStr)
            Log.e(VocalRangeTutorialViewModel::class.java.simpleName, "saveUserData: $dataStr")
            return dataStr
        } catch (e: Exception) {
            AnalyticEvents.getInstance().exception(e)
            return null
        }
    }

    fun saveUserNote() {
        // Must run before saveUserData so that unset notes become C_3/C_4 before saveUserData
        // reads them through the getters.
        saveVoiceNote()
        saveUserData(lowNote, highNote)
    }

    fun setVoiceNote(voiceNote: NoteSign?) {
        // The manager is updated even with null, but a null note leaves the range and the voice
        // type untouched.
        VoiceNoteManger.voiceNote = voiceNote
        if (voiceNote != null) {
            // The range is built around the speaking note using offsets of 3 below and 16 above.
            _lowNote = voiceNote.someLower(3)
            _highNote = voiceNote.someHigher(16)
            AnalyticEvents.getInstance().setSpeakingNote(voiceNote)
            // Unlike the note setters, this recomputes the voice type even when no gender is
            // chosen, passing "Male" in that case.
            _liveDefinedVoiceType.value =
                HumanVoiceRange.byNoteRange(_lowNote, _highNote, _liveGender.value?.title ?: "Male")
        }
    }

    fun setHighNote(highNote: NoteSign) {
        _highNote = highNote
        // Without a selected gender only the note changes, and the voice type keeps its previous
        // value.
        _liveGender.value?.let {
            _liveDefinedVoiceType.value = HumanVoiceRange.byNoteRange(
                _lowNote,
                _highNote,
                it.title
            )
        }
    }

    fun setLoweNote(loweNote: NoteSign) {
        _lowNote = loweNote
        _liveGender.value?.let {
            _liveDefinedVoiceType.value = HumanVoiceRange.byNoteRange(
                _lowNote,
                _highNote,
                it.title
            )
        }
    }

    fun setPitch(pitch: Pitch) {
        // postValue allows calls from a background thread, but several posts made before the main
        // thread handles them collapse to the latest one.
        _liveDispatcherNoteEvent.postValue(DispatcherNoteEvent(pitch))
    }
}

/*
 * Holds the vocal-range tutorial's state: a low and a high note, loaded from saved user data and
 * optionally replaced by an intent extra or by a detected speaking note, then persisted. Gender,
 * the detected note and pitch events are exposed as LiveData for screens to observe. The expected
 * order is initParametersFromIntent at start, then setVoiceNote or the note setters during the
 * tutorial, then saveUserNote, which fills an incomplete range with C_3 and C_4 before writing
 * JSON user data. isNeedReturnResult decides which fragment comes next.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import ru.sollenix.drabetia.domain.music.NoteSign
import ru.sollenix.drabetia.domain.userdata.VbUserData
import ru.sollenix.drabetia.domain.userdata.VbVocalRange
import ru.sollenix.drabetia.enums.FragmentTutorialType
import ru.sollenix.drabetia.enums.Gender
import ru.sollenix.drabetia.sound.Pitch
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent
import ru.sollenix.vocalrange.phoenix.view.App

class VocalRangeTutorialViewModel : ViewModel() {

    /**
     * Set only from the intent. isChangeVocalRange compares against it to tell whether the user
     * altered the range.
     */
    var inputVbVocalRange: VbVocalRange? = null
        private set
    var isNeedReturnResult: Boolean = false

    private val _liveGender = MutableLiveData<Gender?>(null)
    private val _liveDefineNoteName = MutableLiveData<NoteSign?>()
    private val _liveDispatcherNoteEvent = MutableLiveData<DispatcherNoteEvent?>()
    private val languagesCode = mutableListOf<String>()

    // The voice note itself is kept application-wide in App.
    val voiceNote: NoteSign?
        get() = App.instance().voiceNote
    /**
     * Stays null until it is loaded from saved data, the intent or a detected note. The getters
     * fall back to C_3 and C_4 while it is null.
     */
    private var _lowNote: NoteSign? = null
    private var _highNote: NoteSign? = null

    init {
        // Stored values are read at construction, so a range passed later through the intent
        // overrides them.
        val vbUserData = SharedPreferenceManager.getInstance().vbUserDataValue
        if (vbUserData != null) {
            _lowNote = vbUserData.vocalRange.lowNote
            _highNote = vbUserData.vocalRange.highNote
        }
    }

    fun getLowNote(): NoteSign {
        return _lowNote ?: NoteSign.C_3
    }

    fun getHighNote(): NoteSign {
        return _highNote ?: NoteSign.C_4
    }

    fun getLiveDispatcherNoteEvent(): LiveData<DispatcherNoteEvent?> {
        return _liveDispatcherNoteEvent
    }

    fun changeGender(gender: Gender) {
        _liveGender.value = gender
    }

    /**
     * If the extra exists but is not a VbVocalRange, the cast throws and the error is reported.
     * The previously loaded notes then remain, and the return flag is still read.
     */
    fun initParametersFromIntent(intent: Intent) {
        val bundle: Bundle? = intent.extras
        bundle?.let { extras ->
            if (extras.containsKey("VOCAL_RANGE")) {
                try {
                    inputVbVocalRange =
                        intent.getSerializableExtra("VOCAL_RANGE") as VbVocalRange
                    inputVbVocalRange?.apply {
                        _lowNote = lowNote
                        _highNote = highNote
                    }
                } catch (e: Exception) {
                    AnalyticEvents.getInstance().exception(e)
                }
            }
            // A missing key yields false, which makes the result screen the next fragment.
            isNeedReturnResult =
                extras.getBoolean("IS_NEED_RETURN_RESULT", false)
        }
    }

    val liveDefineNoteName: LiveData<NoteSign?>
        get() {
            return _liveDefineNoteName
        }

    val liveGender: LiveData<Gender?>
        get() {
            return _liveGender
        }

    /**
     * Does nothing when no gender has been chosen. The gender's title is what gets reported and
     * stored.
     */
    fun saveGender() {
        liveGender.value?.apply {
            AnalyticEvents.getInstance().setGender(this.title)
            SharedPreferenceManager.getInstance().saveSelectedGender(this.title)
        }
    }

    fun setSelectedLanguages(codes: List<String>) {
        this.languagesCode.clear()
        this.languagesCode.addAll(codes)
    }

    fun saveSelectedLanguages() {
        // An empty selection leaves previously saved languages untouched.
        if (languagesCode.isNotEmpty()) {

            AnalyticEvents.getInstance().chooseSongsLang(languagesCode.toTypedArray())

            App.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .edit()
                .putStringSet(
                    "SAVED_LANGUAGES_PREFERENCES_SET",
                    languagesCode.toSet()
                )
                .apply()
        }
    }

    private fun saveVoiceNote() {
        // With both notes present, the not-set flag is cleared and the range is reported. If only
        // one is present, both are reset to C_3 and C_4, so a low note set without a high note is
        // discarded.
        if (_lowNote != null && _highNote != null) {
            SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false)
            AnalyticEvents.getInstance()
                    .sendChangeVoiceRangeEvent(
                            VbVocalRange(
                                    _lowNote, _highNote
                            )
                    )
        } else {
            _lowNote = NoteSign.C_3
            _highNote = NoteSign.C_4
        }
    }

    /**
     * The range is normalized with swapToNormal before serializing. If serializing or storing
     * throws, the error is reported and null is returned.
     */
    private fun saveUserData(lowNote: NoteSign, highNote: NoteSign): String? {
        val vbUserData =
                VbUserData(
                        VbVocalRange(
                                lowNote, highNote
                        ).swapToNormal()
                )
        var json: String? = null
        try {
            json = Gson().toJson(vbUserData)
            SharedPreferenceManager.getInstance().setVbUserData(json)
        } catch (e: Exception) {
            AnalyticEvents.getInstance().exception(e)
            json = null
        }
        return json
    }

    fun saveUserNote() {
        // This must run before the getters are read, so that an incomplete range is already
        // replaced by the defaults.
        saveVoiceNote()
        saveUserData(getLowNote(), getHighNote())
    }

    fun isChangeVocalRange(resultVocalRange: VbVocalRange): Boolean {
        // When there is no input range, any result counts as a change. Otherwise the result is
        // compared with VbVocalRange equality.
        return inputVbVocalRange?.run {
            resultVocalRange != inputVbVocalRange
        } ?: true
    }

    fun getNextFragmentTutorialType(): FragmentTutorialType {
        return if (isNeedReturnResult) FragmentTutorialType.SETTING_VOCAL_RANGE
        else FragmentTutorialType.DEFINITION_SPOKEN_NOTE_RESULT_FRAGMENT
    }

    /**
     * A null note only clears the app-wide value; the local notes and the LiveData keep their
     * values. A non-null note becomes the low note, and the high note is derived from it with
     * someHigher(15).
     */
    fun setVoiceNote(voiceNote: NoteSign?) {
        App.instance().voiceNote = voiceNote
        if (voiceNote != null) {
            _lowNote = voiceNote
            _highNote  = voiceNote.someHigher(15)

            AnalyticEvents.getInstance().setSpeakingNote(voiceNote)
            _liveDefineNoteName.value = voiceNote
        }
    }

    fun getVoiceNoteMidi(): Int {
        // Returns 0 until a note has been detected.
        return _liveDefineNoteName.value?.midi ?: 0
    }

    fun setHighNote(highNote: NoteSign) {
        _highNote = highNote
    }

    fun setLoweNote(loweNote: NoteSign) {
        _lowNote = loweNote
    }

    fun setPitch(pitch: Pitch) {
        // postValue can be called off the main thread. Rapid successive posts may be merged, so
        // observers may see only the latest pitch.
        _liveDispatcherNoteEvent.postValue(DispatcherNoteEvent(pitch))
    }

}

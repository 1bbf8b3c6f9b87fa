/*
 * Lets the user adjust five note-hit difficulty parameters with seek bars and saves them when the
 * screen is left. On creation it binds the views, fills the labels and bars from the shared
 * difficulty object, and only then registers itself as every bar's listener, so each later bar
 * movement updates its own label. Three of the values are stored as fractions and shown multiplied
 * by 100. Leaving the screen by the back button or system back runs saveValue, which writes the
 * bar values back only if at least one of them differs.
 */
package ru.sollenix.drabetia.view

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import ru.sollenix.drabetia.BaseActivity
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.utils.AndroidHitNoteDifficulty
import ru.sollenix.drabetia.utils.AndroidHitNoteDifficultyManager
import ru.sollenix.drabetia.utils.SharedPreferenceManager

/**
 * One instance serves as the listener for all five bars; onRangeChanged tells them apart by view
 * id.
 */
class SettingDifficultyNotesActivity : BaseActivity(R.id.rootContainer), OnRangeChangedListener {

    private lateinit var btnBack: ImageButton
    private lateinit var seekNoteStartHit: RangeSeekBar
    private lateinit var txtValueNoteStartHit: TextView

    private lateinit var seekHoldNote: RangeSeekBar
    private lateinit var txtValueHoldNote: TextView

    private lateinit var seekShortNotes: RangeSeekBar
    private lateinit var txtValueShortNotes: TextView

    private lateinit var seekByFrequency: RangeSeekBar
    private lateinit var txtByFrequency: TextView

    private lateinit var seekByVolume: RangeSeekBar
    private lateinit var txtValueByVolume: TextView

    /**
     * Read once when the activity is created; saveValue writes the new values into this same
     * instance before handing it to the manager.
     */
    private val androidHitNoteDifficulty = AndroidHitNoteDifficultyManager.localAndroidHitNoteDifficulty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_setting_difficulty_notes)

        initGUI()
    }

    private fun initGUI() {

        btnBack = findViewById(R.id.btn_back)
        txtValueNoteStartHit = findViewById(R.id.txt_value_note_start_hit)
        txtValueHoldNote = findViewById(R.id.txt_value_hold_note)
        txtValueShortNotes = findViewById(R.id.txt_value_short_notes)
        txtByFrequency = findViewById(R.id.txt_by_frequency)
        txtValueByVolume = findViewById(R.id.txt_value_by_volume)

        seekNoteStartHit = findViewById(R.id.seek_note_start_hit)
        seekHoldNote = findViewById(R.id.seek_hold_note)
        seekShortNotes = findViewById(R.id.seek_short_notes)
        seekByFrequency = findViewById(R.id.seek_by_frequency)
        seekByVolume = findViewById(R.id.seek_by_volume)

        // Routes the on-screen button through onBackPressed, so both ways of leaving save the
        // values.
        btnBack.setOnClickListener {
            onBackPressed()
        }

        // Runs before any listener is attached, so the labels are filled here directly rather than
        // by onRangeChanged.
        setParametersInView(androidHitNoteDifficulty)

        seekNoteStartHit.setOnRangeChangedListener(this)
        seekHoldNote.setOnRangeChangedListener(this)
        seekShortNotes.setOnRangeChangedListener(this)
        seekByFrequency.setOnRangeChangedListener(this)
        seekByVolume.setOnRangeChangedListener(this)
    }


    //Заполняем значения в текущей View из difficulty
    private fun setParametersInView(difficulty: AndroidHitNoteDifficulty) {
        val startHit: Int = difficulty.startMs
        // The fraction is scaled to the bar's range; for example, 0.5 becomes 50.0, and the label
        // shows "50".
        val holdNote: Double = difficulty.durationPercent * 100
        val shortNotes: Int = difficulty.shortNotesMs
        val byFrequency: Double = difficulty.freqPercent * 100
        val byVolume: Double = difficulty.hitPercent * 100

        txtValueNoteStartHit.text = startHit.toString()
        seekNoteStartHit.setProgress(startHit.toFloat())

        txtValueHoldNote.text = holdNote.toInt().toString()
        seekHoldNote.setProgress(holdNote.toFloat())

        txtValueShortNotes.text = shortNotes.toString()
        seekShortNotes.setProgress(shortNotes.toFloat())

        txtByFrequency.text = byFrequency.toInt().toString()
        seekByFrequency.setProgress(byFrequency.toFloat())

        txtValueByVolume.text = byVolume.toInt().toString()
        seekByVolume.setProgress(byVolume.toFloat())
    }

    //Сохраняем значения при выходе с активити
    private fun saveValue(androidHitNoteDifficulty: AndroidHitNoteDifficulty) {

        val startHit: Int = androidHitNoteDifficulty.startMs
        val holdNote: Double = androidHitNoteDifficulty.durationPercent * 100
        val shortNotes: Int = androidHitNoteDifficulty.shortNotesMs
        val byFrequency: Double = androidHitNoteDifficulty.freqPercent * 100
        val byVolume: Double = androidHitNoteDifficulty.hitPercent * 100

        // Starts as true and is cleared only when the comparison below finds all five values
        // equal.
        var isChanged = true

        //Проверяем нужно ли сохранять данные
        if (startHit == seekNoteStartHit.getLeftSeekBar().getProgress().toInt() &&
            holdNote.toInt() == seekHoldNote.getLeftSeekBar().getProgress().toInt() &&
            shortNotes == seekShortNotes.getLeftSeekBar().getProgress().toInt() &&
            byFrequency.toInt() == seekByFrequency.getLeftSeekBar().getProgress().toInt() &&
            byVolume.toInt() == seekByVolume.getLeftSeekBar().getProgress().toInt()
        ) {
            // Both sides are cut to Int before comparing, so moving a bar by less than a whole
            // unit does not count as a change: a stored 0.5 (50.0) and a bar at 50.7 both give 50.
            isChanged = false
        }

        if (isChanged) {
            androidHitNoteDifficulty.startMs = seekNoteStartHit.getLeftSeekBar().getProgress().toInt()
            // The reverse of the scaling in setParametersInView: a bar at 50 becomes 0.5. The
            // division is done in Float and then widened to Double.
            androidHitNoteDifficulty.durationPercent = (seekHoldNote.getLeftSeekBar().getProgress() / 100f).toDouble()
            androidHitNoteDifficulty.shortNotesMs = seekShortNotes.getLeftSeekBar().getProgress().toInt()
            androidHitNoteDifficulty.freqPercent = (seekByFrequency.getLeftSeekBar().getProgress() / 100f).toDouble()
            androidHitNoteDifficulty.hitPercent = (seekByVolume.getLeftSeekBar().getProgress() / 100f).toDouble()

            // The manager receives the object's string form only after all five fields are
            // updated.
            AndroidHitNoteDifficultyManager.saveAndroidHitNoteDifficulty(androidHitNoteDifficulty.toString())
            // isChanged is always true at this point, because this block runs only when a change
            // was found.
            SharedPreferenceManager.getInstance().saveChangeLocalHitDifficultyLocal(isChanged)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Saves before super.onBackPressed so the values are written from the bars before the
        // activity closes.
        saveValue(androidHitNoteDifficulty)
        super.onBackPressed()
    }

    override fun onRangeChanged(
        view: RangeSeekBar?,
        leftValue: Float,
        rightValue: Float,
        isFromUser: Boolean
    ) {
        // Only the left thumb's value is used. A null view or an unknown id changes nothing.
        // Because isFromUser is ignored, changes made in code also update the labels.
        when (view?.id) {
            R.id.seek_note_start_hit -> txtValueNoteStartHit.text = leftValue.toInt().toString()
            R.id.seek_hold_note -> txtValueHoldNote.text = leftValue.toInt().toString()
            R.id.seek_short_notes -> txtValueShortNotes.text = leftValue.toInt().toString()
            R.id.seek_by_frequency -> txtByFrequency.text = leftValue.toInt().toString()
            R.id.seek_by_volume -> txtValueByVolume.text = leftValue.toInt().toString()
        }
    }

    /**
     * Required by OnRangeChangedListener. Starting a touch needs no action.
     */
    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

    }

    /**
     * Stopping a touch needs no action either, since saving happens only when the screen is left.
     */
    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

    }
}

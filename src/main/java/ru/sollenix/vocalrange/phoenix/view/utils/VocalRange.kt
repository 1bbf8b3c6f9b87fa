package ru.sollenix.vocalrange.phoenix.view.utils

import ru.sollenix.drabetia.domain.music.NoteSign

/**
 * Pairs a low and high `NoteSign`; the secondary constructor builds both from MIDI note numbers.
 */
data class VocalRange(val lowNote: NoteSign, val highNote: NoteSign) {

    constructor(lowNoteMidi: Int, highNoteMidi: Int) : this(
        NoteSign.fromMidiNumber(lowNoteMidi),
        NoteSign.fromMidiNumber(highNoteMidi)
    )
}

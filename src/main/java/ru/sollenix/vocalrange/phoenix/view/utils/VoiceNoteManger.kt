package ru.sollenix.vocalrange.phoenix.view.utils

import ru.sollenix.drabetia.domain.music.NoteSign

/**
 * Process-wide mutable holder for one `NoteSign`, null until some code assigns it.
 */
object VoiceNoteManger {
    var voiceNote: NoteSign?=null
}

/*
 * Names each tutorial screen, so that navigation can ask for the next one by type.
 */
package ru.sollenix.drabetia.enums

enum class FragmentTutorialType {

    GENDER_FRAGMENT, DEFINITION_SPOKEN_NOTE_FRAGMENT, SELECTION_LANGUAGE,
    DEFINITION_SPOKEN_NOTE_RESULT_FRAGMENT, SETTING_VOCAL_RANGE, INFO_CHANT, VIDEO_CHANT,
    SONG_TUTORIAL_FRAGMENT, SONG_RESULT_HITTING_VOICE
}

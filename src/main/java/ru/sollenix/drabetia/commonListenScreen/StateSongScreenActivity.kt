/*
 * The states that setStateActivityToolBar can put the song screen's toolbar in.
 */
package ru.sollenix.drabetia.commonListenScreen

enum class StateSongScreenActivity {
    OPENED_VIDEO, OPEN_SONG, OPEN_RESULT, OPEN_LISTEN
}

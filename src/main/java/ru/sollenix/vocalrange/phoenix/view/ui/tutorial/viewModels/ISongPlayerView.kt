/*
 * Callbacks a song player screen implements for GameViewModel's start and pause calls.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels

interface ISongPlayerView {
    fun onStartSong(isFirstStart: Boolean)
    fun onPauseSong()
    fun onStopSong()
}

/*
 * The states a video chant screen can be in, from loading through playback.
 */
package ru.sollenix.drabetia.enums

enum class VideoChantFragmentState {

    LOAD_VIDEO, VIDEO_LOADED, VIDEO_PLAYED, VIDEO_PAUSED, VIDEO_FINISHED
}

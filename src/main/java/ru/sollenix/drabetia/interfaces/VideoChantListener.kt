/*
 * Receives left and right swipes once registered through setVideoChantListener.
 */
package ru.sollenix.drabetia.interfaces

interface VideoChantListener {

    fun onRightSwipe()

    fun onLeftSwipe()
}

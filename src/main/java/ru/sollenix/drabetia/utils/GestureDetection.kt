package ru.sollenix.drabetia.utils

/**
 * Gesture detection handed out by a tutorial host (NavigationTutorial.getGestureDetection); no
 * caller uses any member of it yet.
 */
class GestureDetection

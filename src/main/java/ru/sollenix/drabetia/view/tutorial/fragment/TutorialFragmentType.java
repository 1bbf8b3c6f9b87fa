/*
 * Three tutorial steps: picking the low note, picking the high note, and the whole voice range.
 */
package ru.sollenix.drabetia.view.tutorial.fragment;

/**
 * Which step of the vocal range tutorial a page is.
 */
public enum TutorialFragmentType {
    LOW_NOTE,
    HIGH_NOTE,
    VOICE_RANGE
}

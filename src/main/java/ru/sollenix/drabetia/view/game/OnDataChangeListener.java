/*
 * One callback with no arguments, so the listener must read the new state on its own.
 */
package ru.sollenix.drabetia.view.game;

/**
 * Told by GameAdapter that its data moved on and the view should be redrawn.
 */
public interface OnDataChangeListener {
    void onChange();
}

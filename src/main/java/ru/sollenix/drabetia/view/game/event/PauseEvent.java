package ru.sollenix.drabetia.view.game.event;

/**
 * Asks the exercise to pause.
 */
public class PauseEvent {
}

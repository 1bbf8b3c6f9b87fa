/*
 * Receives one TimeModel per tick of the countdown.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import ru.sollenix.drabetia.view.voting.models.TimeModel;

/**
 * Receives each tick of the countdown to the end of the voting week.
 */
public interface TimerListener {
    void onTick(TimeModel timeModel);
}

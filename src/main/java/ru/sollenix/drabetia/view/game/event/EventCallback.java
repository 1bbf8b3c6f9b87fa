/*
 * Single-method callback, so it can be given as a lambda; T is the type of the delivered value.
 */
package ru.sollenix.drabetia.view.game.event;

/**
 * Receives values derived from game events.
 */
public interface EventCallback<T> {
    void post(T value);
}

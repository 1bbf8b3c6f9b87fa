/*
 * Immutable event object carrying one boolean flag fixed at construction.
 */
package ru.sollenix.vocalrange.phoenix.view.events;

public class ProStatusChangedEvent {

    private final boolean isPro;

    public ProStatusChangedEvent(boolean isPro) {
        this.isPro = isPro;
    }

    public boolean isPro() {
        return isPro;
    }
}

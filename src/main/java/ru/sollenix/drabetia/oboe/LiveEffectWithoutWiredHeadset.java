/*
 * A single public static field holds the choice for the whole process. Any code may read or assign
 * it, and it starts as DISABLED.
 */
package ru.sollenix.drabetia.oboe;

/**
 * Whether hearing one's own voice is allowed when the headphones are not wired (for example
 * Bluetooth, where the delay is large). Off unless something turns it on.
 */
public class LiveEffectWithoutWiredHeadset {

    public enum Status {
        ENABLED,
        DISABLED
    }

    public static Status current = Status.DISABLED;
}

/*
 * Two values, LOW and HIGH, telling which range knob is meant.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

/**
 * Which end of the vocal range a knob moves.
 */
public enum RangeHandlerType {
    LOW,
    HIGH
}

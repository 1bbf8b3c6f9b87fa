/*
 * The mode part of a VbChordSign; fromString gives UNDEFINED only for text it cannot read.
 */
package ru.sollenix.drabetia.sound;

/**
 * Quality of a chord; UNDEFINED where a chord marker has no sign.
 */
public enum ChordMode {
    MAJOR,
    MINOR,
    UNDEFINED
}

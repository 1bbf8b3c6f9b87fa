/*
 * Tells whether one value is higher than, lower than, or the same as another.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

public enum DifferenceType {
    HIGHER, LOWER, NONE
}

/*
 * Gives pitch ratios in octaves; the class has no instances.
 */
package ru.sollenix.drabetia.view.game;

/**
 * Logarithm helpers for pitch ratios.
 */
public class Logarithm {

    private Logarithm() {
    }

    /**
     * Base-2 logarithm rounded to three decimals: 1.5 gives 0.585, 2 gives 1.0.
     */
    public static double log2Round1000(float value) {
        // A value at or below 0 gives no usable result: log of 0 is -Infinity and of a negative
        // number NaN, which Math.round turns into Long.MIN_VALUE and 0.
        return Math.round(Math.log(value) / Math.log(2) * 1000) / 1000d;
    }
}

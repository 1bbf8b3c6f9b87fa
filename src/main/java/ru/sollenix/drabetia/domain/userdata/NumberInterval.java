/*
 * Immutable interval compared through compareTo. If start is greater than end, the interval
 * contains nothing, since no value is at once at or above start and at or below end.
 */
package ru.sollenix.drabetia.domain.userdata;

/**
 * The closed interval start..end; both ends belong to it.
 */
public class NumberInterval<T extends Comparable<T>> {

    private final T start;
    private final T end;

    public NumberInterval(T start, T end) {
        this.start = start;
        this.end = end;
    }

    public T start() {
        return start;
    }

    public boolean contains(T value) {
        return start.compareTo(value) <= 0 && end.compareTo(value) >= 0;
    }
}

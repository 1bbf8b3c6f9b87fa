/*
 * Eager singleton that holds a fixed threshold. count is final and comes from DEFAULT_COUNT, so
 * getCount always returns 100, and dividing by it never divides by zero.
 */
package ru.sollenix.drabetia.view.voting.repository;

/**
 * Number of votes a song has to collect to be taken; the song screens show a song's votes as a
 * percentage of it, so it is never 0.
 */
public class NumberOfVotes {

    private static final int DEFAULT_COUNT = 100;

    /**
     * Created when the class loads, so getInstance needs no locking or null check.
     */
    private static final NumberOfVotes instance = new NumberOfVotes();

    private final int count = DEFAULT_COUNT;

    private NumberOfVotes() {
    }

    public static NumberOfVotes getInstance() {
        return instance;
    }

    public int getCount() {
        return count;
    }
}

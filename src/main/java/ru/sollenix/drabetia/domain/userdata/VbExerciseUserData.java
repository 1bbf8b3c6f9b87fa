/*
 * Serializable record that holds only the exercise id; the one-argument constructor sets it, and
 * the empty constructor leaves it null.
 */
package ru.sollenix.drabetia.domain.userdata;

import java.io.Serializable;

/**
 * The user's saved data for one exercise, stored in SnappyDB under "exercise:" + its id, so it
 * keeps a no-argument constructor.
 */
public class VbExerciseUserData implements Serializable {

    private String exerciseId;

    public VbExerciseUserData() {
    }

    public VbExerciseUserData(String exerciseId) {
        this.exerciseId = exerciseId;
    }
}

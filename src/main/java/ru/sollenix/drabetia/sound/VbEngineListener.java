/*
 * Callbacks that receive the exercise result on finish or pause, plus milliseconds to show.
 */
package ru.sollenix.drabetia.sound;

public interface VbEngineListener {

    void onFinish(VbExerciseResult result);

    void onPause(VbExerciseResult result);

    void onShow(long ms);
}

/*
 * Process-wide holder of a flag telling whether the vocal range has been set; it starts as the
 * inverse of the stored preference, checkDefined re-reads it and setNoteDefined overwrites it.
 */
package ru.sollenix.drabetia.utils;

public class GameActivityHelper {
    private static GameActivityHelper instance = new GameActivityHelper();
    private boolean isNoteDefined = !SharedPreferenceManager.getInstance().getVocalRangeWasntSet();

    public void checkDefined() {
        isNoteDefined = !SharedPreferenceManager.getInstance().getVocalRangeWasntSet();
    }

    public static GameActivityHelper getInstance() {
        return instance;
    }

    public boolean isNoteDefined() {
        return isNoteDefined;
    }

    public void setNoteDefined(boolean noteDefined) {
        isNoteDefined = noteDefined;
    }
}

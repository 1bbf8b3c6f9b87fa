/*
 * Serializable holder of a single VbVocalRange. The empty constructor leaves the range null, so
 * getVocalRange returns null for data built that way.
 */
package ru.sollenix.drabetia.domain.userdata;

import java.io.Serializable;

/**
 * The user's saved data: the vocal range. Stored as Gson JSON in SharedPreferences and as an
 * object in SnappyDB, so it keeps a no-argument constructor.
 */
public class VbUserData implements Serializable {

    private VbVocalRange vocalRange;

    public VbUserData() {
    }

    public VbUserData(VbVocalRange vocalRange) {
        this.vocalRange = vocalRange;
    }

    public VbVocalRange getVocalRange() {
        return vocalRange;
    }
}

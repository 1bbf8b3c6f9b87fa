/*
 * Immutable event carrying the VbVocalRange instance that changed; VoiceRangeView compares it by
 * identity with the range it shows.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;

/**
 * Posted by VbVocalRange whenever one of its notes is set.
 */
public class VocalRangeChangedMessageEvent {

    private final VbVocalRange vbVocalRange;

    public VocalRangeChangedMessageEvent(VbVocalRange vbVocalRange) {
        this.vbVocalRange = vbVocalRange;
    }

    public VbVocalRange vbVocalRange() {
        return vbVocalRange;
    }
}

/*
 * Single-method listener that receives a new vocal range.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;

public interface VoiceRangeChangedListener {
    void voiceRangeChanged(VbVocalRange newRange);
}

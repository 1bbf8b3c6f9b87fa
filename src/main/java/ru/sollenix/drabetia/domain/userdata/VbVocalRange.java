/*
 * A changeable low and high note pair describing a user's vocal range. Every setter call posts a
 * range-changed event carrying this object on the default EventBus. It also gives a midpoint MIDI
 * number, a voice-type string resource through HumanVoiceRange, and a NoteRange. swapToNormal
 * reorders bounds that are reversed.
 */
package ru.sollenix.drabetia.domain.userdata;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.drabetia.view.voicerange.drawable.VocalRangeChangedMessageEvent;

public class VbVocalRange implements Serializable {

    private NoteSign lowNote;
    private NoteSign highNote;

    public VbVocalRange(NoteSign lowNote, NoteSign highNote) {
        this.lowNote = lowNote;
        this.highNote = highNote;
    }

    public VbVocalRange() {
    }

    /**
     * Assigns the fields directly through the two-note constructor, so copying posts no event.
     */
    public VbVocalRange(VbVocalRange vocalRange) {
        this(vocalRange.lowNote, vocalRange.highNote);
    }

    public static VbVocalRange defaultRange(){
        return new VbVocalRange(NoteSign.C_3, NoteSign.C_4);
    }

    public NoteSign getLowNote() {
        return lowNote;
    }

    public NoteSign getHighNote() {
        return highNote;
    }

    public void setLowNote(NoteSign lowNote) {
        this.lowNote = lowNote;
        EventBus.getDefault().post(new VocalRangeChangedMessageEvent(this));
    }

    public void setHighNote(NoteSign highNote) {
        this.highNote = highNote;
        EventBus.getDefault().post(new VocalRangeChangedMessageEvent(this));
    }

    public Integer middleNoteMidiNumber(){
        // Integer division moves the midpoint toward the high note: low 48 and high 53 give 53 −
        // 5/2 = 51.
        return getHighNote().getMidi() - (getHighNote().getMidi()- getLowNote().getMidi())/2;
    }

    @Override
    public String toString() {
        return "VbVocalRange{" +
                "lowNote=" + lowNote +
                ", highNote=" + highNote +
                '}';
    }

    public int humanRangeTextIndicatorRes() {

        // The voice type follows the stored gender preference, falling back to male when none is
        // stored.
        return HumanVoiceRange.byNoteRange(lowNote, highNote).getStringRes();
    }

    public int humanRangeTextIndicatorRes(String gender) {
        return HumanVoiceRange.byNoteRange(lowNote, highNote, gender).getStringRes();
    }

    public NoteRange toNoteRange(){
        return new NoteRange(lowNote, highNote);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VbVocalRange that = (VbVocalRange) o;

        if (lowNote != that.lowNote) return false;
        return highNote == that.highNote;

    }

    @Override
    public int hashCode() {
        int result = lowNote != null ? lowNote.hashCode() : 0;
        result = 31 * result + (highNote != null ? highNote.hashCode() : 0);
        return result;
    }

    public VbVocalRange swapToNormal() {
        // Only swaps when low is strictly higher, so equal notes are left alone. The two setters
        // post two events, and during the first one both bounds hold the lower note.
        if (lowNote.getMidi()>highNote.getMidi()){
            NoteSign t = lowNote;
            setLowNote(highNote);
            setHighNote(t);
        }
        return this;
    }
}

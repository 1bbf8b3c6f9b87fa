/*
 * Pairs a detected pitch with its time on the exercise timeline; pitch and time are fixed, while
 * the cached y is set from outside once computed.
 */
package ru.sollenix.drabetia.sound;

/**
 * One sung pitch placed on the exercise timeline: frequency in Hz at a position in ms. The y of the
 * voice on the game view is cached on it once computed.
 */
public class VbVoice {

    private final float pitchInHz;
    private final long ms;
    /**
     * Boxed so null marks a y not yet computed; setCacheY(null) puts it back in that state.
     */
    private Float cacheY;

    public VbVoice(float pitchInHz, long ms) {
        this.pitchInHz = pitchInHz;
        this.ms = ms;
    }

    public float pitchInHz() {
        return pitchInHz;
    }

    public long ms() {
        return ms;
    }

    /**
     * Null until set.
     */
    public Float cacheY() {
        return cacheY;
    }

    public void setCacheY(Float cacheY) {
        this.cacheY = cacheY;
    }
}

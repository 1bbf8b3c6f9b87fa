// Stand-in for RangeSeekBar's thumb class SeekBar (com.jaygoo.widget is not served by any registry here).
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar; reports the value it stands at. */
public class SeekBar {

    private final RangeSeekBar owner;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public float getProgress() {
        return owner.getValue();
    }
}

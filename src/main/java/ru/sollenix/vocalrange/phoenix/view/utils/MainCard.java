/*
 * Keeps each card's gradient settings as fixed enum data. Callers read them through getters that
 * return copies of the arrays, so changing a returned array never alters the values shared by
 * every user of the constant.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import androidx.annotation.ColorRes;

import ru.sollenix.vocalrange.phoenix.R;

/**
 * The three summary cards of the main screen and the share image (voice type, range, interval),
 * each with the linear gradient painted behind its content: color resources in drawing order,
 * the gradient angle in degrees and one offset (0..1) per color.
 */
public enum MainCard {

    TYPE_OF_VOICE(45f, new float[]{0f, 1f},
            R.color.colorTypeOfVoiceCardStart, R.color.colorTypeOfVoiceCardEnd),
    RANGE(45f, new float[]{0f, 1f},
            R.color.colorRangeCardStart, R.color.colorRangeCardEnd),
    DIFFERENCE(45f, new float[]{0f, 1f},
            R.color.colorDifferenceCardStart, R.color.colorDifferenceCardEnd);

    private final float gradientAngle;
    private final float[] offsets;
    private final int[] colorRes;

    /**
     * Stores the arrays as passed, without copying. Only these constants call the constructor,
     * each with freshly built arrays, and the getters copy on the way out, so no outside code
     * holds the stored arrays.
     */
    MainCard(float gradientAngle, float[] offsets, @ColorRes int... colorRes) {
        this.gradientAngle = gradientAngle;
        this.offsets = offsets;
        this.colorRes = colorRes;
    }

    @ColorRes
    public int[] getColorRes() {
        return colorRes.clone();
    }

    public float getGradientAngle() {
        return gradientAngle;
    }

    public float[] getOffsets() {
        return offsets.clone();
    }
}

/*
 * Builds two fill paints from the performer colours once and picks one for each voice type. All
 * types in a group get the same paint instance, so a change to it shows for every type in that
 * group.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange;
import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Dot paints of the standard voice types: the female performer colour for soprano, mezzo-soprano
 * and contralto, the male one for tenor, baritone and bass.
 */
public class RangePaints {

    private final Paint femalePaint;
    private final Paint malePaint;

    public RangePaints(Context context) {
        femalePaint = createPaint(ContextCompat.getColor(context, R.color.colorFemalePerformer));
        malePaint = createPaint(ContextCompat.getColor(context, R.color.colorMalePerformer));
    }

    private static Paint createPaint(int color) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public Paint paint(HumanVoiceRange humanVoiceRange) {
        switch (humanVoiceRange) {
            case SOPRANO:
            case MEZZO_SOPRANO:
            case CONTRALTO:
                return femalePaint;
            // Any other HumanVoiceRange value, tenor, baritone, bass or otherwise, gets the male
            // paint.
            default:
                return malePaint;
        }
    }
}

/*
 * Draws a vertical scale with the current vocal range marked on it: solid ends, a dashed stretch
 * between the high and low notes, a dot and name at each note, and the voice type labels beside
 * the scale, with the current type's label drawn again in the accent color. yOfType places each
 * item by its index in a list, either notes from C_2 to C_6 or voice types, between
 * CoordinateUtil.startY and endY. The range starts from an XML attribute and is replaced through
 * setVocalRange or setRange.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.drabetia.view.DensityUtil;
import ru.sollenix.vocalrange.phoenix.R;

public class VoiceRangeResultView extends View {

    /**
     * Offset in dp added to every voice type label's y; converted to pixels on each draw.
     */
    private static float MARGIN_DP = 10f;

    private VbVocalRange vocalRange;
    /**
     * String resource ids of every HumanVoiceRange in enum order; a label's index sets its height.
     */
    private List<Integer> vocalTypes;
    /**
     * Note signs with MIDI numbers from C_2 to C_6 inclusive, in enum order, used to place the
     * range's notes.
     */
    private List<NoteSign> noteSigns;

    private Paint linePaint;
    private Paint dottedLinePaint;
    private Paint borderDotPaint;
    private Paint vocalTypesPaint;
    private Paint currentVocalTypePaint;
    private Paint currentRangePaint;
    /**
     * init multiplies this by scaledDensity, so 19 sp at density 2.0 becomes 38 px.
     */
    private final float spTextSize = 19f;
    private Path dottedLine;
    private float noteRadius;

    public VoiceRangeResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * An unknown name (IllegalArgumentException) or a null description (NullPointerException) is
     * logged and falls back to C_3 to C_5.
     */
    public VbVocalRange fromString(final String description) {
        try {
            final NoteRange noteRange = HumanVoiceRange.valueOf(description.toUpperCase()).getNoteRange();
            return new VbVocalRange(noteRange.low(), noteRange.high());
        } catch (RuntimeException e) {
            Log.e(".VocalRangeResultView", e.toString());
            return new VbVocalRange(NoteSign.C_3, NoteSign.C_5);
        }
    }

    public void setRange(String description) {
        setVocalRange(fromString(description));
    }

    public VbVocalRange getVocalRange() {
        return vocalRange;
    }

    /**
     * invalidate schedules a redraw and requestLayout a new measure pass; onDraw reads the range
     * each time.
     */
    public void setVocalRange(VbVocalRange range) {
        vocalRange = range;
        invalidate();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later calls paint over earlier ones, so note dots cover the line ends and the current
        // type's label covers its gray copy.
        drawLine(canvas);
        drawBorderDots(canvas);
        drawVocalTypes(canvas);
        drawCurrentVocalType(canvas);
        drawCurrentRange(canvas);
    }

    private void init(Context context, AttributeSet attrs) {
        // Runs first so vocalRange is set before any draw.
        initAttrs(context, attrs);

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.colorTextOnVocalRange));
        linePaint.setStrokeWidth(5f);

        dottedLine = new Path();
        dottedLinePaint = new Paint();
        dottedLinePaint.setStyle(Paint.Style.STROKE);
        dottedLinePaint.setStrokeWidth(5f);
        dottedLinePaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5f, 10f}, 10f);
        dottedLinePaint.setPathEffect(dashPathEffect);

        borderDotPaint = new Paint();
        borderDotPaint.setColor(context.getResources().getColor(R.color.colorWhite));

        float textSizePx = spTextSize * context.getResources().getDisplayMetrics().scaledDensity;
        vocalTypesPaint = new Paint();
        vocalTypesPaint.setColor(context.getResources().getColor(R.color.colorGray));
        vocalTypesPaint.setTextSize(textSizePx);

        currentVocalTypePaint = new Paint();
        currentVocalTypePaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        currentVocalTypePaint.setTextSize(textSizePx);

        currentRangePaint = new Paint();
        currentRangePaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        currentRangePaint.setTextSize(textSizePx);

        // Note dot radius: 4 dp converted to pixels.
        noteRadius = DensityUtil.dip2px2(context, 4f);

        vocalTypes = Stream.of(HumanVoiceRange.values())
                .map(v -> v.getStringRes())
                .collect(Collectors.toList());

        noteSigns = Stream.of(NoteSign.values())
                .filter(n -> n.getMidi() >= NoteSign.C_2.getMidi() && n.getMidi() <= NoteSign.C_6.getMidi())
                .collect(Collectors.toList());

        // Stream.of on the list streams its six paints, so each gets anti-aliasing.
        Stream.of(Arrays.asList(linePaint,
                dottedLinePaint,
                borderDotPaint,
                vocalTypesPaint,
                currentVocalTypePaint,
                currentRangePaint)).forEach(p -> p.setAntiAlias(true));
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in finally even if reading the attribute fails.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VoiceRangeResultView, 0, 0);
        // Voice type index used when the attribute is absent.
        int humanVoiceRange = 4;
        try {
            humanVoiceRange = typedArray.getInteger(0, humanVoiceRange);
        } finally {
            typedArray.recycle();
        }
        // An index past the last HumanVoiceRange falls back to C_3 to C_5 rather than reading
        // outside the array.
        if (HumanVoiceRange.values().length > humanVoiceRange) {
            NoteRange noteRange = HumanVoiceRange.values()[humanVoiceRange].getNoteRange();
            vocalRange = new VbVocalRange(noteRange.low(), noteRange.high());
        } else {
            vocalRange = new VbVocalRange(NoteSign.C_3, NoteSign.C_5);
        }
    }

    private void drawLine(Canvas canvas) {
        float highY = yOfType(canvas, vocalRange.getHighNote(), noteSigns, 0);
        float lowY = yOfType(canvas, vocalRange.getLowNote(), noteSigns, 0);
        // Solid segments run from the scale top to the high note and from the low note to the
        // scale bottom.
        canvas.drawLine(CoordinateUtil.startX(canvas), CoordinateUtil.startY(canvas), CoordinateUtil.startX(canvas), highY, linePaint);
        canvas.drawLine(CoordinateUtil.startX(canvas), lowY, CoordinateUtil.startX(canvas), CoordinateUtil.endY(canvas), linePaint);

        // The shared Path is cleared on each draw so segments from earlier frames do not pile up.
        dottedLine.reset();
        dottedLine.moveTo(CoordinateUtil.startX(canvas), highY);
        dottedLine.lineTo(CoordinateUtil.startX(canvas), lowY);
        canvas.drawPath(dottedLine, dottedLinePaint);
    }

    private void drawBorderDots(Canvas canvas) {
        canvas.drawCircle(CoordinateUtil.startX(canvas), CoordinateUtil.startY(canvas), noteRadius, borderDotPaint);
        canvas.drawCircle(CoordinateUtil.startX(canvas), CoordinateUtil.endY(canvas), noteRadius, borderDotPaint);
    }

    private void drawVocalTypes(Canvas canvas) {
        // A nonzero margin makes yOfType use the height/9 spacing and shifts each label down by 10
        // dp.
        Stream.of(vocalTypes)
                .forEach(vocalType -> canvas.drawText(String.valueOf(getContext().getResources().getText(vocalType)),
                        CoordinateUtil.startX(canvas) + CoordinateUtil.vocalTypeMarginX(canvas),
                        yOfType(canvas, vocalType, vocalTypes, DensityUtil.dip2px2(getContext(), MARGIN_DP)),
                        vocalTypesPaint));
    }

    private void drawCurrentVocalType(Canvas canvas) {
        // Same x and y rule as drawVocalTypes, so a gray label with this id is overdrawn in the
        // accent color.
        canvas.drawText(String.valueOf(getContext().getResources().getText(vocalRange.humanRangeTextIndicatorRes())),
                CoordinateUtil.startX(canvas) + CoordinateUtil.vocalTypeMarginX(canvas),
                yOfType(canvas, vocalRange.humanRangeTextIndicatorRes(), vocalTypes, DensityUtil.dip2px2(getContext(), MARGIN_DP)),
                currentVocalTypePaint);
    }

    private void drawCurrentRange(Canvas canvas) {
        // Margin zero gives the same y values drawLine used for the dashed stretch's ends.
        drawNote(canvas, vocalRange.getHighNote(), yOfType(canvas, vocalRange.getHighNote(), noteSigns, 0));
        drawNote(canvas, vocalRange.getLowNote(), yOfType(canvas, vocalRange.getLowNote(), noteSigns, 0));
    }

    /**
     * Draws the dot on the scale and the note name width/8 to its left; serves both the high and
     * the low note.
     */
    private void drawNote(Canvas canvas, NoteSign highNote, float highY) {
        canvas.drawCircle(CoordinateUtil.startX(canvas), highY, noteRadius, currentRangePaint);
        canvas.drawText(highNote.fullName(),
                CoordinateUtil.startX(canvas) - CoordinateUtil.noteSignMarginX(canvas),
                highY,
                currentRangePaint);
    }

    /**
     * y is index × (betweenSpaceY / list size) + margin + startY, clamped to startY..endY. At
     * height 1200 and margin 0 the space is 429, so offsets beyond 400 px are pinned at endY 1000.
     * A missing item has index -1 and, with margin 0, is pinned at startY.
     */
    private <T> float yOfType(Canvas canvas, T obj, List<T> objList, float margin) {
        float result = objList.indexOf(obj) * getBetweenByY(CoordinateUtil.betweenSpaceY(canvas, margin), objList.size(), margin) + margin + CoordinateUtil.startY(canvas);
        if (result > CoordinateUtil.endY(canvas)) return CoordinateUtil.endY(canvas);
        if (result < CoordinateUtil.startY(canvas)) return CoordinateUtil.startY(canvas);
        return result;
    }

    /**
     * Float division gives one step per list entry.
     */
    private float getBetweenByY(int betweenSpaceY, int spaceIndices, float margin) {
        return (float) betweenSpaceY / spaceIndices;
    }
}

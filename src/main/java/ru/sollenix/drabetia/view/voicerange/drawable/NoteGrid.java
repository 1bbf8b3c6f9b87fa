/*
 * Defines the coordinate system shared by every voice-range drawable. Notes in the range become
 * rows ordered from highest frequency at the top. Columns use the same spacing as rows and start
 * after a margin plus room for note names. The background dot grid is rendered once into a cached
 * bitmap, and that first render also records each row's y so getClosestNote can turn a touch y
 * into a note. Until onDraw has run, getClosestNote has no positions and returns null. The other
 * drawables call yOfNote, xOfDotByNumber, getXCount and calculateEffectiveColumnIndex to align
 * with this grid.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.BitmapUtil;
import ru.sollenix.drabetia.view.DensityUtil;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;

public class NoteGrid extends VbDrawable {

    /**
     * Margin in dp, applied above and below the rows and twice on the left before the first
     * column.
     */
    private static final Integer MARGIN_DP = 10;
    private final Context context;
    private final Paint dotPaint;
    /**
     * Maps each row's pixel y to its note; filled only while the cached bitmap is built.
     */
    private final Map<Float, NoteSign> noteLastPosition;
    private final List<NoteSign> notesInRange;
    /**
     * Number of column slots dropped from the middle of the column sequence by
     * calculateEffectiveColumnIndex.
     */
    public static final int COUNT_COLUMNS_TO_SHIFT_VERTICALLY = 6;
    /**
     * Built once from the first canvas's size and reused for every later draw.
     */
    private Bitmap cacheImage;

    public NoteGrid(Context context, NoteSign low, NoteSign high) {
        this.context = context;
        // Sorted by descending frequency, so index 0 is the highest note and sits on the top row.
        this.notesInRange = Stream.ofNullable(NoteSign.notesInRange(low, high))
                .sorted((o1, o2) -> o2.getFrequencyHz().compareTo(o1.getFrequencyHz()))
                .toList();

        dotPaint = new Paint();
        dotPaint.setColor(context.getResources().getColor(R.color.colorNoteText));
        dotPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.vocal_range_canvas_note_text));
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        noteLastPosition = new HashMap<>();
    }

    public List<NoteSign> notesInRange() {
        return notesInRange;
    }

    /**
     * Row spacing is the usable height divided by the note count. For example, height 1000px, a
     * 30px margin and 20 notes give (1000 - 60) / 20 = 47px.
     */
    private float getBetweenByY(int cvsHeight, Integer noteCount) {
        return (cvsHeight - DensityUtil.dip2px2(context, MARGIN_DP) * 2) / noteCount;
    }

    public float getBetweenPx(Canvas canvas) {
        return getBetweenByY(canvas.getHeight(), notesInRange.size());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The dots never change, so they are drawn once into the bitmap, which is then copied on
        // each frame.
        if (cacheImage == null) {
            cacheImage = createStaticBitmap(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawBitmap(cacheImage, 0, 0, null);
    }

    private Bitmap createStaticBitmap(int width, int height) {
        Bitmap bitmap = BitmapUtil.createBitmap(width, height);
        Canvas staticCanvas = new Canvas(bitmap);
        Integer xCount = getXCount(staticCanvas);

        for (NoteSign note : notesInRange) {
            float yOfNote = yOfNote(staticCanvas, note);
            // Records the row position used later by getClosestNote for touch lookup.
            noteLastPosition.put(yOfNote, note);
            // Loops over columns 0 to xCount inclusive; columns that map to -1 get no dot.
            for (int i = 0; i <= xCount; i++) {
                long effectiveColumnNumber = calculateEffectiveColumnIndex(staticCanvas, i);
                if (effectiveColumnNumber != -1) {
                    staticCanvas.drawCircle(xOfDotByNumber(staticCanvas, effectiveColumnNumber), yOfNote, DensityUtil.dip2px2(context, 1), dotPaint);
                }
            }
        }

        return bitmap;
    }

    // Leaves a gap of columns in the middle of the grid; returns -1 for columns inside the gap
    public long calculateEffectiveColumnIndex(Canvas canvas, int index) {
        // With xCount 20: rightPlace 21, dotCenter 10, dotStart 7, dotEnd min(20, 12) = 12.
        // Indices 0–6 map to themselves, 7–12 map to -1, and 13 maps to 7, so the drawn columns
        // stay contiguous and end 6 positions short.
        int rightPlace = getXCount(canvas) + 1;
        int dotCenter = rightPlace / 2;
        int dotStart = Math.max(0, dotCenter - COUNT_COLUMNS_TO_SHIFT_VERTICALLY / 2);
        int dotEnd = Math.min(getXCount(canvas), dotCenter + COUNT_COLUMNS_TO_SHIFT_VERTICALLY / 2 - 1);
        if (index < dotStart) return index;
        if (index > dotEnd) return index - COUNT_COLUMNS_TO_SHIFT_VERTICALLY;

        return -1;
    }

    public Integer getXCount(Canvas canvas) {
        // The width of three characters reserves space for the note names to the left of the grid.
        float widthDottiesTextAssumingAWide = dotPaint.measureText("###");
        float yBetween = getBetweenByY(canvas.getHeight(), notesInRange.size());
        // Example: width 2000, text width 60, margin 30, spacing 47 gives (2000 - 60 - 60) / 47 =
        // 40, minus 1, so 39.
        return (int) ((canvas.getWidth() - widthDottiesTextAssumingAWide - DensityUtil.dip2px2(context, MARGIN_DP) * 2) / yBetween) - 1;
    }

    @Override
    public Integer priority() {
        return 1;
    }

    public float yOfNote(Canvas canvas, NoteSign note) {
        // A note not in the list has indexOf -1, which places it one spacing above the top row.
        return notesInRange.indexOf(note) * getBetweenByY(canvas.getHeight(), notesInRange.size()) + DensityUtil.dip2px2(context, MARGIN_DP);
    }

    public float xOfDotByNumber(Canvas canvas, long number) {
        float widthDottiesTextAssumingAWide = dotPaint.measureText("###");
        // Negative numbers give x positions to the left of column 0; NoteVerticalLine uses -1 and
        // -2 for its labels.
        return number * getBetweenByY(canvas.getHeight(), notesInRange.size()) +
                DensityUtil.dip2px2(context, MARGIN_DP) * 2 + widthDottiesTextAssumingAWide;
    }

    public NoteSign getClosestNote(float y) {
        // closest returns the queried y itself when the map is empty, so the lookup then finds no
        // note and yields null.
        Float positionY = closest(y, noteLastPosition.keySet());
        return positionY == null ? null : noteLastPosition.get(positionY);
    }

    /**
     * Linear scan for the key nearest to of. The distance starts huge so the first key always wins
     * until a closer one is found. Ties keep the first key in the set's iteration order.
     */
    public Float closest(Float of, Set<Float> in) {
        float min = Integer.MAX_VALUE;
        float closest = of;

        for (float v : in) {
            final float diff = Math.abs(v - of);

            if (diff < min) {
                min = diff;
                closest = v;
            }
        }

        return closest;
    }

}

/*
 * Draws six reference columns for the standard voice types, from soprano to bass, over the shared
 * NoteGrid. Each column is a stack of coloured dots covering that type's note range, with the
 * type's localized name written along it. Columns are placed leftwards from the grid's last
 * column, 8 columns apart in landscape and 4 in portrait. They pass through the grid's column
 * mapping, so a column that maps into the middle gap is not drawn.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.drabetia.view.DensityUtil;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;

public class HumanableVoiceRangeIndicators extends VbDrawable {

    private final Context context;
    private final NoteGrid noteGrid;
    private final Paint paintNoteText;
    /**
     * Colour source for each voice type's dots; the text paint above is shared by all six labels.
     */
    private final RangePaints rangePaints;

    public HumanableVoiceRangeIndicators(Context context, NoteGrid noteGrid) {
        this.context = context;
        this.noteGrid = noteGrid;
        this.rangePaints = new RangePaints(context);

        // Uses the same text-size dimension as the grid's dot paint, so labels match the grid's
        // note-name scale.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.vocal_range_canvas_note_text);
        paintNoteText = new Paint();
        paintNoteText.setColor(context.getResources().getColor(R.color.colorTextOnVocalRange));
        paintNoteText.setStrokeWidth(1);
        paintNoteText.setTextSize(textSize);
        paintNoteText.setAntiAlias(true);
        paintNoteText.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Read on every draw because the column count depends on the current canvas width and
        // height.
        Integer xCount = noteGrid.getXCount(canvas);
        drawRange(canvas, HumanVoiceRange.SOPRANO.getNoteRange(), HumanVoiceRange.SOPRANO.getStringRes(), placeFromRight(xCount, 0), rangePaints.paint(HumanVoiceRange.SOPRANO));
        drawRange(canvas, HumanVoiceRange.MEZZO_SOPRANO.getNoteRange(), HumanVoiceRange.MEZZO_SOPRANO.getStringRes(), placeFromRight(xCount, 1), rangePaints.paint(HumanVoiceRange.MEZZO_SOPRANO));
        drawRange(canvas, HumanVoiceRange.CONTRALTO.getNoteRange(), HumanVoiceRange.CONTRALTO.getStringRes(), placeFromRight(xCount, 2), rangePaints.paint(HumanVoiceRange.CONTRALTO));
        drawRange(canvas, HumanVoiceRange.TENOR.getNoteRange(), HumanVoiceRange.TENOR.getStringRes(), placeFromRight(xCount, 3), rangePaints.paint(HumanVoiceRange.TENOR));
        drawRange(canvas, HumanVoiceRange.BARITONE.getNoteRange(), HumanVoiceRange.BARITONE.getStringRes(), placeFromRight(xCount, 4), rangePaints.paint(HumanVoiceRange.BARITONE));
        drawRange(canvas, HumanVoiceRange.BASS.getNoteRange(), HumanVoiceRange.BASS.getStringRes(), placeFromRight(xCount, 5), rangePaints.paint(HumanVoiceRange.BASS));
    }

    /**
     * Gives the raw grid column for the i-th voice type. For example, with xCount 40, bass (i = 5)
     * lands on column 40 - 5*8 = 0 in landscape and 40 - 5*4 = 20 in portrait.
     */
    private Integer placeFromRight(Integer xCount, int i) {
        int step = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 8 : 4;
        return xCount - i * step;
    }

    /**
     * Column and note positions all come from noteGrid, so the dots line up exactly with the grid
     * rows.
     */
    private void drawRange(Canvas canvas, NoteRange noteRange, int humanName, Integer placeIndex, Paint paint) {
        long effectiveColumnIndex = noteGrid.calculateEffectiveColumnIndex(canvas, placeIndex);
        // A result of -1 means the column falls inside the grid's skipped middle band, so neither
        // dots nor label are drawn.
        if (effectiveColumnIndex == -1) return;

        // One 2dp dot for every note from the range's low note to its high note, inclusive as
        // NoteSign.notesInRange defines it.
        for (NoteSign noteSign : NoteSign.notesInRange(noteRange.low(), noteRange.high())) {
            canvas.drawCircle(noteGrid.xOfDotByNumber(canvas, effectiveColumnIndex), noteGrid.yOfNote(canvas, noteSign), DensityUtil.dip2px2(context, 2), paint);
        }
        // The path runs from the low note's row to the high note's row. Rows are ordered highest
        // frequency first, so the path points up the screen and the name reads bottom to top.
        Path path = new Path();
        path.moveTo(noteGrid.xOfDotByNumber(canvas, effectiveColumnIndex), noteGrid.yOfNote(canvas, noteRange.low()));
        path.lineTo(noteGrid.xOfDotByNumber(canvas, effectiveColumnIndex), noteGrid.yOfNote(canvas, noteRange.high()));
        // The -3 and -12 pixel offsets nudge the text along and beside the path so it does not sit
        // on top of the dots.
        canvas.drawTextOnPath(context.getString(humanName), path, -3, -12, paintNoteText);
    }

    @Override
    public Integer priority() {
        return 3;
    }


}

/*
 * Draws the word sung on one note, centred horizontally over the note's time span. Vertically it
 * is centred within its note line, or within the whole canvas less a margin in karaoke mode. draw
 * recomputes horizontal positions each frame from visibleScreen, while text size and baseline are
 * cached per canvas height by ensureVerticalCache and refreshed by setKaraokeMode. The colour is
 * DARK_GRAY_COLOR once the note has passed the left third of the screen, and otherwise comes from
 * wordPaint or, when configured, from a per-note colour table; both branches draw with a private
 * Paint.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.VisibleScreen;

/**
 * Класс для отрисовки слова на ноте в игре
 */

public class WordRectangle {

    private static final int DARK_GRAY_COLOR = Color.parseColor("#FFFFFF");
    private static final int BLACK_COLOR = Color.BLACK;

    private static final int ALPHA_100 = 255;
    private static final int ALPHA_40 = 102;

    private final float WORD_RECT_CORNER_RADIUS;
    private final float WORD_RECT_HORIZONTAL_PADDING;
    private final float WORD_RECT_VERTICAL_MARGIN;
    /**
     * Inset from the top and bottom edges, used in karaoke mode instead of the note line bounds.
     */
    private final float MARGIN_VERTICAL_NOTE;

    private final VisibleScreen visibleScreen;
    private final VbNote vbNote;
    private String wordOfNote;

    private float top;
    private float bottom;

    private float textHeight;
    private float textWidth;

    private final Paint wordRectPaint;
    private final Paint wordPaint;
    private final Paint leftWordPaint;
    /**
     * Private paint that copies typeface and size from wordPaint and uses centred alignment, so
     * its colour and alpha can be set every frame.
     */
    private Paint testPaintColor;

    private GameNoteLine gameNoteLine;

    private float topWordRect;
    private float bottomWordRect;
    private float yForText;

    private boolean isTextColorSameWithNote;
    /* cache */
    private int lastCanvasHeight = -1;
    /**
     * Vertical values valid for lastCanvasHeight; a value of -1 there means they must be
     * recomputed before use.
     */
    private float cachedTop, cachedBottom, cachedHeight, cachedYText, cachedTextSize;
    private int cachedNoteTextColor;
    /**
     * Set only after colorByNote succeeds, so the note colour is looked up once per rectangle.
     */
    private boolean cachedColorResolved = false;
    /* end cache */
    private boolean isKaraokeMode = false;

    /**
     * Resolved once from resources, so colorByNote is a plain switch during drawing.
     */
    private final int colorNoteC, colorNoteCSharp, colorNoteD, colorNoteDSharp, colorNoteE,
            colorNoteF, colorNoteFSharp, colorNoteG, colorNoteGSharp, colorNoteA, colorNoteASharp, colorNoteH;

    public WordRectangle(final Context context,
                         final VisibleScreen visibleScreen,
                         final VbNote vbNote,
                         final String wordOfNote,
                         final GameNoteLine gameNoteLine,
                         final float textHeight,
                         final float textWidth,
                         final Paint wordRectPaint,
                         final Paint wordPaint,
                         final Paint leftWordPaint)
    {
        this.visibleScreen = visibleScreen;
        this.vbNote = vbNote;
        this.wordOfNote = wordOfNote;
        this.gameNoteLine = gameNoteLine;

        this.testPaintColor = new Paint();
        testPaintColor.setTextAlign(Paint.Align.CENTER);
        testPaintColor.setAntiAlias(true);
        testPaintColor.setTypeface(wordPaint.getTypeface());
        testPaintColor.setTextSize(wordPaint.getTextSize());
        WORD_RECT_CORNER_RADIUS = context.getResources().getDimension(R.dimen.word_rect_corner_radius);
        WORD_RECT_HORIZONTAL_PADDING = context.getResources().getDimension(R.dimen.word_rect_horizontal_padding);
        WORD_RECT_VERTICAL_MARGIN = context.getResources().getDimension(R.dimen.word_rect_vertical_margin);
        isTextColorSameWithNote = context.getResources().getBoolean(R.bool.textColorSameWithNote);
        colorNoteC = ContextCompat.getColor(context, R.color.colorNoteC);
        colorNoteCSharp = ContextCompat.getColor(context, R.color.colorNoteCSharp);
        colorNoteD = ContextCompat.getColor(context, R.color.colorNoteD);
        colorNoteDSharp = ContextCompat.getColor(context, R.color.colorNoteDSharp);
        colorNoteE = ContextCompat.getColor(context, R.color.colorNoteE);
        colorNoteF = ContextCompat.getColor(context, R.color.colorNoteF);
        colorNoteFSharp = ContextCompat.getColor(context, R.color.colorNoteFSharp);
        colorNoteG = ContextCompat.getColor(context, R.color.colorNoteG);
        colorNoteGSharp = ContextCompat.getColor(context, R.color.colorNoteGSharp);
        colorNoteA = ContextCompat.getColor(context, R.color.colorNoteA);
        colorNoteASharp = ContextCompat.getColor(context, R.color.colorNoteASharp);
        colorNoteH = ContextCompat.getColor(context, R.color.colorNoteH);

        this.textHeight = textHeight;
        this.textWidth = textWidth;
        this.wordRectPaint = wordRectPaint;
        this.wordPaint = wordPaint;
        this.leftWordPaint = leftWordPaint;
        this.MARGIN_VERTICAL_NOTE = context.getResources().getDimension(R.dimen.margin_vertical_karaoke_mode_note);
    }

    public void draw(final Canvas canvas, final Long currentMs, boolean forceDark){
        // Notes without a word draw nothing and do not touch the cache.
        if(wordOfNote == null) { return; }
        ensureVerticalCache(canvas);
        final int canvasWidth = canvas.getWidth();
        // 1080 px over 4000 visible ms gives 0.27 px per ms.
        final float pxPerMs = pixelsInMs(canvasWidth, visibleScreen.getVisibleMs());
        final long leftMsRel = visibleScreen.leftMs(currentMs);
        // A note starting at 5000 ms with leftMs 4000 and a 1000 ms duration spans x 270 to 540 at
        // 0.27 px per ms; x may be negative or beyond the width, and no visibility check is made
        // here.
        final float startX = (vbNote.startMs() - leftMsRel) * pxPerMs;
        final float endX =   (vbNote.startMs() + vbNote.durationMs() - leftMsRel) * pxPerMs;

        if (isTextColorSameWithNote && !cachedColorResolved) {
            // Throws IllegalArgumentException for a note name not in the table, leaving the flag
            // false.
            cachedNoteTextColor = colorByNote(vbNote.sign());
            cachedColorResolved = true;
        }

        // On a 1080 px canvas the threshold is about 360 px, so a note ending at x 300 uses
        // DARK_GRAY_COLOR unless forceDark is set; alpha is reset to fully opaque in both
        // branches.
        if(endX < (canvasWidth * 0.333F) && !forceDark){//цвет DARK_GRAY_COLOR
            testPaintColor.setColor(DARK_GRAY_COLOR);
            testPaintColor.setAlpha(ALPHA_100);
            drawWordOnNote(canvas, startX, endX, testPaintColor);
        } else{//цвет wordPaint или цвет ноты
            if (isTextColorSameWithNote) {
                // Writes into the wordPaint passed to the constructor, so other users of that
                // paint see the note colour.
                wordPaint.setColor(cachedNoteTextColor);
            }

            testPaintColor.setColor(wordPaint.getColor());
            testPaintColor.setAlpha(ALPHA_100);
            drawWordOnNote(canvas, startX, endX, testPaintColor);
        }
    }

    /**
     * Float division; the Long is unboxed.
     */
    private float pixelsInMs(final int canvasWidth, final Long visibleMs) {
        return (float) canvasWidth / visibleMs;
    }


    private void drawWordOnNote(Canvas canvas, float left, float right, final Paint usePaint) {
        // Overrides the size copied at construction with the cached one derived from the band
        // height.
        usePaint.setTextSize(cachedTextSize);
        final float noteWidth = right - left;
        // With left 270 and right 540 the centre is 405; the paint's centre alignment makes that
        // point the middle of the text.
        final float centerX = left + noteWidth * .5f;

        canvas.drawText(wordOfNote, centerX, cachedYText, usePaint);
    }


    /**
     * Keyed on canvas height; switching karaoke mode also refreshes these values. Changing the
     * note line does not refresh them until the height changes.
     */
    private void ensureVerticalCache(final Canvas canvas) {
        final int canvasHeight = canvas.getHeight();
        if (canvasHeight == lastCanvasHeight) return;
        lastCanvasHeight = canvasHeight;

        // Normal mode uses the band of the note's own line; karaoke mode spans the canvas less
        // MARGIN_VERTICAL_NOTE at each edge.
        if (!isKaraokeMode) {
            cachedTop = gameNoteLine.top(canvasHeight);
            cachedBottom = gameNoteLine.bottom(canvasHeight);
        } else {
            cachedTop = MARGIN_VERTICAL_NOTE;
            cachedBottom = canvas.getHeight() - MARGIN_VERTICAL_NOTE;
        }
        cachedHeight = cachedBottom - cachedTop;
        // cache text size (prevent reflow in draw)
        cachedTextSize = cachedHeight * 0.4f;
        wordPaint.setTextSize(cachedTextSize);
        // compute baseline
        cachedYText = cachedTop + cachedHeight * 0.5f - (wordPaint.descent() + wordPaint.ascent()) * 0.5f;
    }

    public int colorByNote(NoteSign sign) {
        // Matches the note name string exactly, including sharps; any other name falls through to
        // the exception.
        switch (sign.getNoteName()) {
            case "C": return colorNoteC;
            case "C#": return colorNoteCSharp;
            case "D": return colorNoteD;
            case "D#": return colorNoteDSharp;
            case "E": return colorNoteE;
            case "F": return colorNoteF;
            case "F#": return colorNoteFSharp;
            case "G": return colorNoteG;
            case "G#": return colorNoteGSharp;
            case "A": return colorNoteA;
            case "A#": return colorNoteASharp;
            case "H": return colorNoteH;
        }
        throw new IllegalArgumentException("sign is not valid: "+sign.fullName());
    }

    public VbNote vbNote() { return vbNote; }

    public void setKaraokeMode(final boolean isKaraokeMode) {
        this.isKaraokeMode = isKaraokeMode;
        // Clearing the height key makes the next draw recompute the vertical band for the new
        // mode.
        lastCanvasHeight = -1;
    }
}

/*
 * Draws one sung note as a rounded bar on a scrolling timeline. The bar is placed horizontally
 * from the note's start and duration relative to the visible time window, and vertically in the
 * band of its GameNoteLine, or across nearly the full height in karaoke mode. Band sizes, the
 * playhead x at one third of the canvas width and the paints are computed on the first draw or
 * staticDraw call. They are computed again after setKaraokeMode. draw shows a fully passed note
 * dimmed over its whole length and a note crossing the playhead dimmed only left of it, while
 * staticDraw paints the note with the caller's paint wherever it is.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.VbExerciseProgress;
import ru.sollenix.drabetia.sound.VisibleScreen;
import ru.sollenix.drabetia.utils.VbNoteSuccessManager;

public class GameNote {
    private final VbNote vbNote;
    private final VbExerciseProgress vbExerciseProgress;

    private final Paint pLeftInner;
    private final Paint rightPartNote;
    private final Paint pLeftStroke;
    private final Paint rightPartStrokeNote;
    private final Paint pInnerStaticLeft;
    private final Paint pStrokeStaticLeft;

    private Paint clearPaint;

    private final Paint pastDimPaint;
    private float rightInvisible;

    /**
     * Replaced by calculateConstants with one 15.33th of the band height; the initial 3 only seeds
     * the two half widths below.
     */
    private float strokeWidthLeftPartNote = 3;

    /**
     * Fixed at 1.5 when the object is built; calculateConstants does not update it, so
     * staticDraw's inner border inset stays 1.5 px for any band height.
     */
    private final float halfStrokeWidthLeftPartNote = strokeWidthLeftPartNote / 2;

    private float strokeWidthRightPartNote = strokeWidthLeftPartNote * 1.67f;

    /**
     * Also fixed at construction, 3 × 1.67 / 2 = 2.505, and it places the passed-note threshold
     * slightly right of rightInvisible.
     */
    private final float halfStrokeWidthRightPartNote = strokeWidthRightPartNote / 2;

    /**
     * Horizontal scale in pixels per millisecond; it stays 1 until the first render sets it to
     * canvas width divided by visible milliseconds.
     */
    float pixelsInMs = 1;

    private boolean firstRend = true;

    private final Paint baseNoteFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float NOTE_STROKE_HORIZONTAL_MARGIN;
    private final float NOTE_STROKE_VERTICAL_MARGIN;

    private final float MARGIN_VERTICAl_NOTE;

    private float radiusLeftPartNote;
    private float radiusStrokeLeftPartNote;


    private VisibleScreen visibleScreen;
    private final Paint noteBorderPaintStatic;

    private final RectF noteRect;
    private boolean isSuccess = false;

    /**
     * x at or left of which a note's right edge counts as fully passed, e.g. 299.7 + 2.505 =
     * 302.205 on a 900 px canvas.
     */
    private float line = 1;

    private final RectF clearRectF;
    private boolean karaokeMode = false;

    private boolean isPracticeWithKaraokeMode = false;
    private float top;
    private float bottom;

    public GameNote(Context context, VbNote vbNote, VbExerciseProgress vbExerciseProgress) {
        this.vbNote = vbNote;
        this.vbExerciseProgress = vbExerciseProgress;
        this.pLeftInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rightPartNote = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pLeftStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rightPartStrokeNote = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pInnerStaticLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pStrokeStaticLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        NOTE_STROKE_HORIZONTAL_MARGIN = context.getResources().getDimension(R.dimen.note_stroke_horizontal_margin);
        NOTE_STROKE_VERTICAL_MARGIN = context.getResources().getDimension(R.dimen.note_stroke_vertical_margin);
        MARGIN_VERTICAl_NOTE = context.getResources().getDimension(R.dimen.margin_vertical_karaoke_mode_note);
        noteBorderPaintStatic = new Paint(Paint.ANTI_ALIAS_FLAG);
        noteRect = new RectF();
        pastDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearRectF = new RectF();
    }

    private Paint createCleanerPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(255);
        return paint;
    }

    /**
     * draw calls this every frame, so the fill alpha follows the latest result from the shared
     * manager; staticDraw does not refresh it.
     */
    public void invalidateSuccess() {
        isSuccess = VbNoteSuccessManager.getInstance().isContainsNote(vbNote, vbExerciseProgress.getVoiceList());
    }

    public NoteSign sign() {
        return vbNote.sign();
    }

    public void draw(Canvas canvas, GameNoteLine line, Long ms, VisibleScreen visibleScreen,
                     Paint paint, boolean isNotStop) {
        // Outside karaoke mode the band comes from the line's number, so a note whose line has no
        // number is skipped.
        if (!karaokeMode && line.getNumber() == null) {
            return;
        }
        invalidateSuccess();

        // Constants need the canvas and the line, so they are computed lazily here; clearPaint is
        // also created only at this point.
        if (firstRend) {
            calculateConstants(canvas.getHeight(), line, canvas, visibleScreen, paint);
            firstRend = false;
        }

        // Example: visibleMs 3000 on a 900 px canvas gives pixelsInMs 0.3, so a note at 2000 ms
        // lasting 1000 ms with leftMs 1500 spans x 150 to 450.
        long leftMs = visibleScreen.leftMs(ms);
        float left = (vbNote.startMs() - leftMs) * pixelsInMs;
        float right = (vbNote.startMs() + vbNote.durationMs() - leftMs) * pixelsInMs;
        if (right <= this.line) {
            drawStaticLeftNote(canvas, ms, isSuccess);
        } else {
            // Only a note straddling the playhead is drawn, and only while playback runs: in the
            // example 150 + stroke < 299.7 < 450 qualifies, whereas a note wholly right of the
            // playhead gets nothing from this method.
            if (left + strokeWidthLeftPartNote < rightInvisible
                    && isNotStop
                    && right > rightInvisible) {
                // The whole band under the note, not inset by the margins, is erased first so
                // earlier frames do not show through.
                canvas.drawRect(getClearRect((int) left, (int) right, (int) top, (int) bottom), clearPaint);
                final RectF noteRectF = createNoteRect(left, right, bottom, top);
                // Alpha is set every frame because baseNoteFill is shared with drawStaticLeftNote,
                // which uses 51 instead of 102 for unmatched notes.
                baseNoteFill.setAlpha(isSuccess ? 255 : 102);
                canvas.drawRoundRect(noteRectF, radiusLeftPartNote, radiusLeftPartNote, baseNoteFill);
                noteBorderPaintStatic.setAlpha(255);
                canvas.drawRoundRect(noteRectF, radiusLeftPartNote,
                        radiusLeftPartNote, noteBorderPaintStatic);

                canvas.save();
                // The clip limits the black overlay to the already sung part, x 150 to 299.7 in
                // the example.
                canvas.clipRect(left, top, rightInvisible, bottom);
                canvas.drawRoundRect(noteRectF, radiusLeftPartNote, radiusLeftPartNote, pastDimPaint);
                canvas.restore();

                if (!isPracticeWithKaraokeMode) {
                    line.onDrawTxtNote(canvas);
                }
            }
        }
    }

    private void calculateConstants(int height,
                                    GameNoteLine line,
                                    Canvas canvas,
                                    VisibleScreen visibleScreen,
                                    Paint paint) {
        // This must be stored before the inner calculateConstants, which reads its visible
        // duration; settingPaints comes last because it uses the stroke widths computed there.
        this.visibleScreen = visibleScreen;
        if (karaokeMode) {
            top = MARGIN_VERTICAl_NOTE;
            bottom = height - top;
        } else {
            top = line.top(height);
            bottom = line.bottom(height);
        }
        calculateConstants(top,
                bottom,
                canvas);
        settingPaints(paint.getColor());
    }

    /**
     * Returns the shared noteRect, so each call overwrites the previous result and callers must
     * draw with it before calling again.
     */
    private RectF createNoteRect(float left, float right, float bottom, float top) {
        noteRect.set(left + NOTE_STROKE_HORIZONTAL_MARGIN,
                top + NOTE_STROKE_VERTICAL_MARGIN,
                right - NOTE_STROKE_HORIZONTAL_MARGIN,
                bottom - NOTE_STROKE_VERTICAL_MARGIN);
        return noteRect;
    }

    private float pixelsInMs(int width, Long visibleMs) {
        // Float division, so visibleMs 0 yields infinity rather than an exception; a null
        // visibleMs throws on unboxing.
        return (float) width / visibleMs;
    }

    public VbNote vbNote() {
        return vbNote;
    }

    public void staticDraw(Canvas canvas,
                           GameNoteLine line,
                           Long ms,
                           VisibleScreen visibleScreen,
                           Paint paint) {
        if (!karaokeMode && line.getNumber() == null) {
            return;
        }

        if (firstRend) {
            calculateConstants(canvas.getHeight(), line, canvas, visibleScreen, paint);
            firstRend = false;
        }

        long leftMs = visibleScreen.leftMs(ms);
        float left = (vbNote.startMs() - leftMs) * pixelsInMs;
        float right = (vbNote.startMs() + vbNote.durationMs() - leftMs) * pixelsInMs;

        // This sets the alpha on the caller's paint, and the change persists after the call.
        paint.setAlpha(102);
        canvas.drawRect(getClearRect((int) left, (int) right, (int) top, (int) bottom), clearPaint);
        final RectF noteRectF = createNoteRect(left, right, bottom, top);
        canvas.drawRoundRect(noteRectF, radiusLeftPartNote, radiusLeftPartNote, paint);
        // The second inset keeps the border inside the fill; it overwrites noteRectF's contents,
        // which were already drawn.
        final RectF strokeNoteF1 = createNoteRect(
                left + halfStrokeWidthLeftPartNote,
                right - halfStrokeWidthLeftPartNote,
                bottom - halfStrokeWidthLeftPartNote,
                top + halfStrokeWidthLeftPartNote);
        canvas.drawRoundRect(strokeNoteF1, radiusStrokeLeftPartNote, radiusStrokeLeftPartNote, noteBorderPaintStatic);

    }

    private RectF getClearRect(final int left,
                               final int right,
                               final int top,
                               final int bottom) {
        // Coordinates arrive truncated toward zero by the callers' int casts, e.g. 150.7 becomes
        // 150.
        clearRectF.set(left, top, right, bottom);
        return clearRectF;
    }

    private void drawStaticLeftNote( Canvas canvas,
                                    long ms,
                                    boolean isSuccess) {

        // The scale is recomputed from the current canvas width and the VisibleScreen stored at
        // first render, not from the cached field.
        float pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());
        long leftMs = visibleScreen.leftMs(ms);
        float left = (vbNote.startMs() - leftMs) * pixelsInMs;
        float right = (vbNote.startMs() + vbNote.durationMs() - leftMs) * pixelsInMs;

        canvas.drawRect(getClearRect((int) left, (int) right, (int) top, (int) bottom), clearPaint);
        final RectF noteRectF = createNoteRect(left, right, bottom, top);
        baseNoteFill.setAlpha(isSuccess ? 255 : 51);
        canvas.drawRoundRect(noteRectF, radiusLeftPartNote, radiusLeftPartNote, baseNoteFill);
        noteBorderPaintStatic.setAlpha(255);
        canvas.drawRoundRect(noteRectF, radiusLeftPartNote, radiusLeftPartNote, noteBorderPaintStatic);

        canvas.save();
        // The clip spans the whole note, so the overlay dims all of it.
        canvas.clipRect(left, top, right, bottom);
        canvas.drawRoundRect(noteRectF, radiusLeftPartNote, radiusLeftPartNote, pastDimPaint);
        canvas.restore();
    }

    private void calculateConstants(float top, float bottom, Canvas canvas) {
        // Example with a 46 px band: stroke 3.0, right stroke about 5.01, outer radius about 12.0,
        // inner radius (46 − 6) / 3.83 ≈ 10.4.
        this.strokeWidthLeftPartNote = (bottom - top) / 15.33f;
        this.strokeWidthRightPartNote = 1.67f * (bottom - top) / 15.33f;
        this.radiusStrokeLeftPartNote = (bottom - top) / 3.83f;
        this.radiusLeftPartNote = (bottom - top - (strokeWidthLeftPartNote * 2)) / 3.83f;
        // One third of the width, the same fraction GameNoteLine uses for the start of its dot
        // line.
        rightInvisible = canvas.getWidth() * 0.333f;
        line = rightInvisible + halfStrokeWidthRightPartNote;
        pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());
        CornerPathEffect leftPartCorners = new CornerPathEffect(radiusStrokeLeftPartNote);
        CornerPathEffect rightPartCorners = new CornerPathEffect(radiusStrokeLeftPartNote);

        pLeftInner.setPathEffect(leftPartCorners);
        pLeftStroke.setPathEffect(leftPartCorners);
        rightPartNote.setPathEffect(rightPartCorners);
        rightPartStrokeNote.setPathEffect(rightPartCorners);

    }

    private void settingPaints(int noteColor) {
        baseNoteFill.setStyle(Paint.Style.FILL);
        baseNoteFill.setColor(noteColor);

        pastDimPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // setColor also resets alpha, so each setAlpha must follow its setColor, here and for
        // pLeftStroke and noteBorderPaintStatic.
        pastDimPaint.setColor(Color.BLACK);
        pastDimPaint.setAlpha(100);
        pastDimPaint.setStrokeWidth(strokeWidthLeftPartNote);

        pInnerStaticLeft.setStyle(Paint.Style.FILL);
        pInnerStaticLeft.setColor(noteColor);

        pStrokeStaticLeft.setColor(noteColor);
        pStrokeStaticLeft.setStyle(Paint.Style.STROKE);
        pStrokeStaticLeft.setStrokeWidth(strokeWidthLeftPartNote);

        clearPaint =  createCleanerPaint(Color.parseColor("#141414"));

        pLeftStroke.setStrokeWidth(strokeWidthLeftPartNote);
        pLeftStroke.setColor(noteColor);
        pLeftStroke.setAlpha(102);
        pLeftStroke.setStyle(Paint.Style.STROKE);

        pLeftInner.setStyle(Paint.Style.FILL);

        rightPartNote.setStyle(Paint.Style.FILL);

        rightPartStrokeNote.setStrokeWidth(strokeWidthRightPartNote);
        rightPartStrokeNote.setAlpha(255);
        rightPartStrokeNote.setStyle(Paint.Style.STROKE);

        noteBorderPaintStatic.setStyle(Paint.Style.STROKE);
        noteBorderPaintStatic.setColor(noteColor);
        noteBorderPaintStatic.setStrokeWidth(strokeWidthLeftPartNote);
        noteBorderPaintStatic.setAlpha(255);
    }

    public void setKaraokeMode(boolean mode) {
        // Karaoke and line-based bands differ, so the next draw recomputes sizes and paints.
        this.firstRend = true;
        this.karaokeMode = mode;
    }

    public void setPracticeWithKaraokeMode(boolean value) {
        this.isPracticeWithKaraokeMode = value;
    }
}

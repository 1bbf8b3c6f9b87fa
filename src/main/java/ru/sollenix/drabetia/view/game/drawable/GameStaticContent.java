/*
 * Paints the fixed background of note lines once into an off-screen bitmap the size of the canvas,
 * then copies that bitmap on every draw. The lines come from a ViewPortGameNoteLines built for a
 * frequency range and an optional tonality. Changing the viewport or the karaoke mode drops the
 * cached bitmap, so the next onDraw rebuilds it.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.music.Tonality;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.drabetia.sound.VbVoice;
import ru.sollenix.drabetia.utils.BitmapUtil;

public class GameStaticContent extends VbDrawable {
    private Bitmap cacheImage;
    private final GameNoteLines gameNoteLines;
    /**
     * Null when built with the two-argument constructor, which turns changeViewPort into a no-op.
     */
    private final Tonality tonality;
    private boolean karaokeMode = false;

    public GameStaticContent(Context context, NoteRange viewportFrequencyRangeHz, Tonality tonality) {
        this.gameNoteLines = new ViewPortGameNoteLines(context, viewportFrequencyRangeHz, tonality);
        this.tonality = tonality;
    }

    public GameStaticContent(Context context, NoteRange viewportFrequencyRangeHz) {
        this(context, viewportFrequencyRangeHz, null);
    }

    public GameNoteLine noteLine(NoteSign note) {
        return gameNoteLines.find(note);
    }

    public GameNoteLines noteLines() {
        return gameNoteLines;
    }

    public List<VbDrawable> drawables() {
        return this.gameNoteLines.drawables();
    }

    public void changeViewPort(VbVoice current) {
        // The viewport moves to the note sign derived from the voice pitch, and only when a
        // tonality was given.
        if (current != null && tonality != null) {
            NoteSign target = NoteSign.fromFrequency(current.pitchInHz());
            gameNoteLines.changeViewPort(target);
            cacheImage = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cacheImage == null) {
            // Built lazily because the canvas size is only known at draw time.
            cacheImage = createStaticBitmap(canvas.getWidth(), canvas.getHeight());
        }

        canvas.drawBitmap(cacheImage, 0, 0, null);
    }

    private Bitmap createStaticBitmap(int canvasWidth, int canvasHeight) {
        Bitmap bitmap = BitmapUtil.createBitmap(canvasWidth, canvasHeight);
        Canvas canvas = new Canvas(bitmap);
        List<VbDrawable> drawables = drawables();
        for (int i = 0; i < drawables.size(); i++) {
            VbDrawable d = drawables.get(i);
            d.onDraw(canvas);
        }
        return bitmap;
    }

    @Override
    public Integer priority() {
        return 1;
    }

    /**
     * The cache is dropped only on an actual change, so setting the same mode again keeps the
     * existing bitmap.
     */
    public void setKaraokeMode(boolean karaokeMode) {
        if (this.karaokeMode != karaokeMode)
            cacheImage = null;
        this.karaokeMode = karaokeMode;
        gameNoteLines.setKaraokeMode(karaokeMode);
    }
}

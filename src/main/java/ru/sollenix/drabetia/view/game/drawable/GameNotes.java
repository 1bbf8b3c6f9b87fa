/*
 * Draws the note bars of a song part on the game canvas, each in a paint chosen by its note sign
 * and placed on the note line that GameStaticContent returns for that sign. Both draw passes read
 * the inherited currentMs and filter the full note list through VisibleScreen into one reused
 * buffer. They then flag as played any note whose interval holds that time and hand each note the
 * canvas, line, time and paint. onDraw filters with the left-side visibility test and passes
 * needToShowProgress, while onStaticDraw uses the plain visibility test and no progress flag.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.VisibleScreen;

public class GameNotes extends VbDynamicDrawable {
    private final List<GameNote> gameNotes;
    /**
     * Read once from a boolean resource and passed to every dynamic note draw.
     */
    private final boolean needToShowProgress;
    /**
     * Scratch list shared by both filter methods; it is cleared and refilled on each call, so the
     * list they return is only valid until the next filter call.
     */
    private final List<GameNote> visibleBuffer = new ArrayList<>();
    private final GameStaticContent gameStaticContent;
    private final VisibleScreen visibleScreen;
    private final NotePaint notePaint;

    public GameNotes(Context context, GameStaticContent gameStaticContent, VisibleScreen visibleScreen, List<GameNote> gameNotes) {
        this.gameStaticContent = gameStaticContent;
        this.gameNotes = gameNotes;
        this.visibleScreen = visibleScreen;

        Paint playedNotePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        playedNotePaint.setColor(ContextCompat.getColor(context, R.color.playedNoteBg));
        playedNotePaint.setStyle(Paint.Style.FILL);

        Paint playedNoteBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        playedNoteBorderPaint.setColor(ContextCompat.getColor(context, R.color.playedNoteBorder));
        playedNoteBorderPaint.setStyle(Paint.Style.FILL);

        Paint leftInvisibleNotePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftInvisibleNotePaint.setColor(ContextCompat.getColor(context, R.color.colorLeftInvisibleNote));
        leftInvisibleNotePaint.setStyle(Paint.Style.FILL);


        needToShowProgress = context.getResources().getBoolean(R.bool.needToShowNoteProgress);
        notePaint = new NotePaint(context);
        currentMs = 0L;
    }

    /**
     * Only notes whose own interval contains currentMs are flagged; notes already past or still
     * ahead keep their state, and the flag is set before the notes draw in the same pass.
     */
    private void markPlayed(List<GameNote> notes, long currentMs) {
        for (int i = 0; i < notes.size(); i++) {
            GameNote note = notes.get(i);
            if (note.vbNote().containMs(currentMs)) {
                note.vbNote().setPlayed();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        List<GameNote> gameNotes = notesInIntervalInclusiveLeftSide(currentMs);
        // Nothing visible means nothing to mark or draw.
        if (gameNotes.isEmpty()) {
            return;
        }
        markPlayed(gameNotes, currentMs);

        for (int i = 0; i < gameNotes.size(); i++) {
            GameNote note = gameNotes.get(i);
            // The paint depends on the note sign, so it is looked up per note rather than once per
            // frame.
            Paint notePaint = this.notePaint.paintByNote(note.sign());

            note.draw(canvas, gameStaticContent.noteLine(note.sign()), currentMs, visibleScreen, notePaint, needToShowProgress);
        }
    }

    private List<GameNote> notesInIntervalInclusive(long currentMs) {
        visibleBuffer.clear();
        for (int i = 0; i < gameNotes.size(); i++) {
            GameNote note = gameNotes.get(i);
            // Unlike the left-side variant, this is the plain isVisible check, used by the static
            // pass.
            if (visibleScreen.isVisible(Long.valueOf(currentMs), note.vbNote())) {
                visibleBuffer.add(note);
            }
        }
        return visibleBuffer;
    }

    private List<GameNote> notesInIntervalInclusiveLeftSide(long currentMs) {
        visibleBuffer.clear();
        for (int i = 0; i < gameNotes.size(); i++) {
            GameNote note = gameNotes.get(i);
            if (visibleScreen.isVisibleInLeftSide(currentMs, note.vbNote())) {
                visibleBuffer.add(note);
            }
        }
        return visibleBuffer;
    }

    @Override
    public Integer priority() {
        return 2;
    }

    @Override
    public void onStaticDraw(Canvas canvas) {
        List<GameNote> gameNotes = notesInIntervalInclusive(currentMs);
        if (gameNotes.isEmpty()) {
            return;
        }
        markPlayed(gameNotes, currentMs);

        for (int i = 0; i < gameNotes.size(); i++) {
            GameNote note = gameNotes.get(i);
            Paint notePaint = this.notePaint.paintByNote(note.sign());

            note.staticDraw(canvas, gameStaticContent.noteLine(note.sign()), currentMs, visibleScreen, notePaint);
        }
    }

    /**
     * Applies to the whole note list, so notes that scroll into view later already carry the mode.
     */
    public void setKaraokeMode(boolean karaokeMode) {
        for (GameNote gameNote : this.gameNotes) {
            gameNote.setKaraokeMode(karaokeMode);
        }
    }

    public void setPracticeWithKaraokeMode(boolean practiceWithKaraokeMode) {
        for (GameNote gameNote : this.gameNotes) {
            gameNote.setPracticeWithKaraokeMode(practiceWithKaraokeMode);
        }
    }
}

/*
 * Draws the notes of a second part, working like GameNotes except that every note shares the one
 * paint NotePaint gives for second notes instead of a paint per sign. Each pass takes the
 * inherited currentMs and collects visible notes into a reused buffer. It then marks as played
 * those notes whose interval contains that time and draws each note on the line GameStaticContent
 * finds for its sign. onDraw keeps notes that pass the left-side visibility test and forwards
 * needToShowProgress; onStaticDraw keeps notes that pass the full visibility test.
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

public class GameSecondPartNotes extends VbDynamicDrawable {
    private final List<GameNote> gameNotes;
    private final VisibleScreen visibleScreen;
    private final Paint playedNotePaint;
    private final Paint playedNoteBorder;
    private final Paint leftInvisibleNotePaint;
    private final boolean isNotPlayedNoteOutline;
    private final boolean needToShowProgress;
    /**
     * Reused by both filter methods, which clear it first; a returned list is overwritten by the
     * next filter call, so callers must finish with it before filtering again.
     */
    private final List<GameNote> visibleBuffer = new ArrayList<>();
    private final GameStaticContent gameStaticContent;
    private final NotePaint notePaint;

    public GameSecondPartNotes(Context context, GameStaticContent gameStaticContent, VisibleScreen visibleScreen, List<GameNote> gameNotes) {
        this.gameStaticContent = gameStaticContent;
        this.gameNotes = gameNotes;
        this.visibleScreen = visibleScreen;

        playedNotePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        playedNotePaint.setColor(ContextCompat.getColor(context, R.color.playedNoteBg));
        playedNotePaint.setStyle(Paint.Style.FILL);

        playedNoteBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        playedNoteBorder.setColor(ContextCompat.getColor(context, R.color.playedNoteBorder));
        playedNoteBorder.setStyle(Paint.Style.FILL);

        leftInvisibleNotePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftInvisibleNotePaint.setColor(ContextCompat.getColor(context, R.color.colorLeftInvisibleNote));
        leftInvisibleNotePaint.setStyle(Paint.Style.FILL);

        isNotPlayedNoteOutline = context.getResources().getBoolean(R.bool.notPlayedNoteIsOutlined);
        needToShowProgress = context.getResources().getBoolean(R.bool.needToShowNoteProgress);
        notePaint = new NotePaint(context);
        currentMs = 0L;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The left-side visibility test decides which notes take part in the dynamic pass.
        List<GameNote> gameNotes = notesInIntervalInclusiveLeftSide(currentMs);
        if (gameNotes.isEmpty()) {
            return;
        }
        markPlayed(gameNotes, currentMs);

        // Fetched once per frame, since here the paint does not depend on the note.
        Paint notePaint = this.notePaint.getPaintForSecondNote();
        // The size is read once in the loop header; the buffer is not changed while drawing.
        for (int i = 0, gameNotesSize = gameNotes.size(); i < gameNotesSize; i++) {
            GameNote note = gameNotes.get(i);
            note.draw(canvas, gameStaticContent.noteLine(note.sign()), currentMs, visibleScreen, notePaint, needToShowProgress);
        }
    }

    private List<GameNote> notesInIntervalInclusive(long currentMs) {
        visibleBuffer.clear();
        for (int i = 0, gameNotesSize = gameNotes.size(); i < gameNotesSize; i++) {
            GameNote note = gameNotes.get(i);
            if (visibleScreen.isVisible(Long.valueOf(currentMs), note.vbNote())) {
                visibleBuffer.add(note);
            }
        }
        return visibleBuffer;
    }

    private List<GameNote> notesInIntervalInclusiveLeftSide(long currentMs) {
        visibleBuffer.clear();
        for (int i = 0, gameNotesSize = gameNotes.size(); i < gameNotesSize; i++) {
            GameNote note = gameNotes.get(i);
            if (visibleScreen.isVisibleInLeftSide(currentMs, note.vbNote())) {
                visibleBuffer.add(note);
            }
        }
        return visibleBuffer;
    }

    /**
     * Flags a note as played only while currentMs lies inside its interval; running this before
     * drawing means the notes carry the flag in the same pass.
     */
    private void markPlayed(List<GameNote> notes, long currentMs) {
        for (int i = 0, gameNotesSize = notes.size(); i < gameNotesSize; i++) {
            GameNote note = notes.get(i);
            if (note.vbNote().containMs(currentMs)) {
                note.vbNote().setPlayed();
            }
        }
    }

    @Override
    public Integer priority() {
        return 2;
    }

    @Override
    public void onStaticDraw(Canvas canvas) {
        // The static pass uses the full visibility test rather than the left-side one.
        List<GameNote> gameNotes = notesInIntervalInclusive(currentMs);
        if (gameNotes.isEmpty()) {
            return;
        }
        markPlayed(gameNotes, currentMs);

        Paint notePaint = this.notePaint.getPaintForSecondNote();
        for (int i = 0, gameNotesSize = gameNotes.size(); i < gameNotesSize; i++) {
            GameNote note = gameNotes.get(i);
            note.staticDraw(canvas, gameStaticContent.noteLine(note.sign()), currentMs, visibleScreen, notePaint);
        }
    }
}

/*
 * Holds one connector for each adjacent pair of notes and draws those that the visible window
 * reports as on screen at the inherited currentMs. The pairs are built once in the constructor,
 * matching note i with word i. Connectors whose words are not hyphen-split are still created but
 * draw nothing.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sound.VisibleScreen;

public class LinesForBoundNotes extends VbDynamicDrawable {

    private final List<LineForBoundNotes> linesForBoundNotes; // список линий, соединяющий note переносом слова
    private final VisibleScreen visibleScreen;

    @Override
    public Integer priority() {
        return 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Null when no words were supplied, so nothing is drawn.
        if (linesForBoundNotes == null) {
            return;
        }

        // Visibility is checked for each connector against currentMs before any of its geometry is
        // computed.
        for (int i = 0; i < linesForBoundNotes.size(); i++) {
            LineForBoundNotes lineForBoundNotes = linesForBoundNotes.get(i);
            if (visibleScreen.isVisible(currentMs, lineForBoundNotes)) {
                lineForBoundNotes.draw(canvas, currentMs, visibleScreen);
            }
        }
    }

    @Override
    public void onStaticDraw(Canvas canvas) {
    }

    LinesForBoundNotes(Context context,
                              GameNoteLines gameNoteLines,
                              List<GameNote> gameNotes,
                              VisibleScreen visibleScreen, String[] words) {
        this.linesForBoundNotes = createLines(context, gameNoteLines, gameNotes, parseMidiTextToWords(words));
        // Starts at 0 until the owner updates the inherited time.
        this.currentMs = 0L;
        this.visibleScreen = visibleScreen;
    }

    private List<String> parseMidiTextToWords(String[] words) {
        // A missing or empty word array becomes null, which makes createLines return null.
        if (words == null || words.length <= 0) {
            return null;
        }

        return Arrays.asList(words);
    }

    private List<LineForBoundNotes> createLines(Context context, GameNoteLines gameNoteLines, List<GameNote> gameNotes, List<String> words) {
        if (words == null) {
            return null;
        }

        List<LineForBoundNotes> result = new ArrayList<>();
        // Pairs (i, i+1) are taken only while both notes and both words exist, so 5 notes and 3
        // words give the pairs 0-1 and 1-2.
        for (int i = 0; i < gameNotes.size() - 1; i++) {
            if (i < words.size() - 1) {
                VbNote firstNote = gameNotes.get(i).vbNote();
                GameNoteLine firstGameNoteLine = gameNoteLines.find(firstNote.sign());
                String firstWord = words.get(i);
                VbNote secondNote = gameNotes.get(i + 1).vbNote();
                GameNoteLine secondGameNoteLine = gameNoteLines.find(secondNote.sign());
                String secondWord = words.get(i + 1);
                LineForBoundNotes lineForBoundNotes = new LineForBoundNotes(context, firstNote, firstGameNoteLine, secondNote, secondGameNoteLine, firstWord, secondWord);
                result.add(lineForBoundNotes);
            }
        }
        return result;
    }
}

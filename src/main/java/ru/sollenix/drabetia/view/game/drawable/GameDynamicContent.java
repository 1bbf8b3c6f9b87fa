/*
 * Builds its drawable parts once from the note lists and then drives them by time. setData fans
 * one position out to every part, drawables() lists the parts for the frame, and NoteSurface calls
 * back into createStaticBitmapForPositionMs to render tiles ahead. The vocal part and the
 * bound-note lines share one list of GameNote objects. The curve's song assistant value passes
 * through a MediatorLiveData that silences it after a cut-off position. Mode switches change the
 * parts first and then rebuild the tiles.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sound.TickInMs;
import ru.sollenix.drabetia.sound.VbBreathIndicator;
import ru.sollenix.drabetia.sound.VbChord;
import ru.sollenix.drabetia.sound.VbExerciseProgress;
import ru.sollenix.drabetia.sound.VisibleScreen;
import ru.sollenix.drabetia.sound.VoiceProgress;
import ru.sollenix.drabetia.utils.BitmapUtil;

/**
 * Everything of the game view that moves with time: the notes of the vocal part and of the second
 * part, the connectors between notes carrying one word, the words, and the sung voice curve.
 * The parts of the notes still ahead are pre-rendered in screen-wide tiles (NoteSurface, built
 * from the static draws); the parts already reached are drawn live on top.
 * The song assistant (is the voice above or below the visible notes) reports only up to
 * assistantTurnedOnLatestPositionMs.
 * Chords and breath indicators are accepted but not drawn.
 */
public class GameDynamicContent {

    private final GameNotes gameNotes;
    private final GameSecondPartNotes secondPartNotes;
    private final LinesForBoundNotes linesForBoundNotes;
    private final WordRectangles wordRectangles;
    private final GameVoiceCurve gameVoiceCurve;
    private final NoteSurface noteSurface;
    /**
     * Only the parts baked into NoteSurface tiles, the vocal and second-part notes; the other
     * parts are drawn live only.
     */
    private final List<VbDynamicDrawable> staticDrawables;
    /**
     * Reused by drawables(), so no new list is made per frame.
     */
    private final List<VbDrawable> drawables = new ArrayList<>();
    private final MediatorLiveData<Integer> liveSongAssistant = new MediatorLiveData<>();
    private final long assistantTurnedOnLatestPositionMs;

    private boolean showSecondLine = true;
    /**
     * Starts at 0, so assistant values pass through before the first setData whenever the cut-off
     * is not negative.
     */
    private Long currentMs = 0L;

    public GameDynamicContent(Context context,
                              GameStaticContent gameStaticContent,
                              VisibleScreen visibleScreen,
                              List<VbNote> voiceList,
                              List<VbNote> secondVoiceList,
                              List<VbChord> chords,
                              List<VbBreathIndicator> breathIndicators,
                              VoiceProgress voiceProgress,
                              TickInMs tickInMs,
                              String[] songTextWords,
                              long assistantTurnedOnLatestPositionMs,
                              VbExerciseProgress exerciseProgress) {
        this.assistantTurnedOnLatestPositionMs = assistantTurnedOnLatestPositionMs;
        // Null lists count as empty, so a missing second part gives no notes and an end of 0.
        final List<VbNote> vocalNotes = voiceList == null ? Collections.emptyList() : voiceList;
        final List<VbNote> secondNotes = secondVoiceList == null ? Collections.emptyList() : secondVoiceList;

        // One list for the vocal notes and the bound-note lines, so both see the same GameNote
        // objects.
        final List<GameNote> vocalGameNotes = toGameNotes(context, vocalNotes, exerciseProgress);
        gameNotes = new GameNotes(context, gameStaticContent, visibleScreen, vocalGameNotes);
        secondPartNotes = new GameSecondPartNotes(context, gameStaticContent, visibleScreen,
                toGameNotes(context, secondNotes, exerciseProgress));
        linesForBoundNotes = new LinesForBoundNotes(context, gameStaticContent.noteLines(), vocalGameNotes,
                visibleScreen, songTextWords);
        wordRectangles = new WordRectangles(context, visibleScreen, songTextWords, vocalNotes, gameStaticContent);
        gameVoiceCurve = new GameVoiceCurve(context, gameStaticContent.noteLines(), visibleScreen, voiceProgress, tickInMs);
        // The tiles reach the later end of the two parts: vocal ending at 12000 and second at
        // 15000 give 15000; with no notes at all it is 0.
        noteSurface = new NoteSurface(this, visibleScreen, Math.max(lastEndMs(vocalNotes), lastEndMs(secondNotes)));

        staticDrawables = new ArrayList<>();
        staticDrawables.add(gameNotes);
        staticDrawables.add(secondPartNotes);

        liveSongAssistant.addSource(gameVoiceCurve.getLiveSongAssistant(), value -> {
            // Forwards the curve's value while the position is at or before the cut-off; with a
            // cut-off of 30000, a value arriving at 31000 becomes null. It clears only once and
            // reacts only when the curve emits, not when the position alone moves.
            if (currentMs <= this.assistantTurnedOnLatestPositionMs) {
                liveSongAssistant.setValue(value);
            } else if (liveSongAssistant.getValue() != null) {
                liveSongAssistant.setValue(null);
            }
        });
    }

    private static List<GameNote> toGameNotes(Context context, List<VbNote> notes, VbExerciseProgress exerciseProgress) {
        final List<GameNote> result = new ArrayList<>(notes.size());
        for (VbNote note : notes) {
            result.add(new GameNote(context, note, exerciseProgress));
        }
        return result;
    }

    private static long lastEndMs(List<VbNote> notes) {
        long end = 0L;
        for (VbNote note : notes) {
            end = Math.max(end, note.endMsInclusive());
        }
        return end;
    }

    /**
     * The layers to draw this frame; the same list object is refilled on every call.
     */
    public List<VbDrawable> drawables() {
        drawables.clear();
        // Tiles first and voice curve last; the second part is left out while it is hidden.
        drawables.add(noteSurface);
        drawables.add(linesForBoundNotes);
        drawables.add(gameNotes);
        if (showSecondLine) {
            drawables.add(secondPartNotes);
        }
        drawables.add(wordRectangles);
        drawables.add(gameVoiceCurve);
        return drawables;
    }

    public void setData(Long currentMs) {
        // Stored before the parts move, so a tile rendered during noteSurface.setData would
        // restore the new position, not the old one.
        this.currentMs = currentMs;
        noteSurface.setData(currentMs);
        linesForBoundNotes.setData(currentMs);
        gameNotes.setData(currentMs);
        secondPartNotes.setData(currentMs);
        wordRectangles.setData(currentMs);
        gameVoiceCurve.setData(currentMs);
    }

    /**
     * Renders the static parts as they look when the position is startMs, for a NoteSurface tile.
     * The drawables get their current position back afterwards.
     */
    public Bitmap createStaticBitmapForPositionMs(Long startMs, int width, int height) {
        final Bitmap bitmap = BitmapUtil.createBitmap(width, height);
        final Canvas canvas = new Canvas(bitmap);
        for (VbDynamicDrawable drawable : staticDrawables) {
            // A hidden second part is left out of the tiles as well as the live layers.
            if (drawable == secondPartNotes && !showSecondLine) {
                continue;
            }
            // Moved to the tile's start, drawn, then moved back: for a tile at 8000 while playing
            // at 5000, gameNotes is drawn as at 8000 and is back at 5000 before the next live
            // draw.
            drawable.setData(startMs);
            drawable.onStaticDraw(canvas);
            drawable.setData(currentMs);
        }
        return bitmap;
    }

    /**
     * 1 while the voice is above the visible notes, 2 while below, null otherwise or past
     * assistantTurnedOnLatestPositionMs.
     */
    public LiveData<Integer> getLiveSongAssistant() {
        return liveSongAssistant;
    }

    /**
     * Karaoke mode draws notes and words as full-height blocks; showSecondLine shows or hides the
     * second part. The pre-rendered tiles are rebuilt.
     */
    public void setKaraokeModeAndShowLine(boolean karaokeMode, boolean showSecondLine) {
        // Flags are set before recreate so the rebuilt tiles use them; the second part gets no
        // karaoke flag, only its visibility.
        this.showSecondLine = showSecondLine;
        gameNotes.setKaraokeMode(karaokeMode);
        wordRectangles.setKaraokeMode(karaokeMode);
        noteSurface.recreate();
    }

    public void setPracticeWithKaraokeMode(boolean practiceWithKaraokeMode) {
        gameNotes.setPracticeWithKaraokeMode(practiceWithKaraokeMode);
        // Rebuilt because the baked tiles still show the old practice look.
        noteSurface.recreate();
    }
}

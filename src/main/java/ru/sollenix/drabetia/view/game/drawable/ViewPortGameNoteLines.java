/*
 * Keeps one GameNoteLine for every valid NoteSign, built once, plus a movable NoteRange viewport.
 * The viewport decides which lines are drawn and which frequencies map to a y position.
 * changeViewPort slides the viewport toward a note outside it, and the lookups and drawables read
 * the current range on each call. In karaoke mode drawables returns only the divider instead of
 * the note lines.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.music.Tonality;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.NoteRange;

/**
 * Этот класс содержит линии нот, которые должен сейчас отображаться
 * на экране, согласно диапазону голоса пользователя.
 * Ноты с которыми соотносится поглощенный звук сверяются по этим линиям.
 */

public class ViewPortGameNoteLines implements GameNoteLines {

    /**
     * Not final because changeViewPort replaces it with a shifted range.
     */
    private NoteRange viewportNoteRange;

    private final List<GameNoteLine> allGameNoteLines;
    private final DividerNote dividerNote;
    private final int noteSize;
    private boolean karaokeMode = false;

    public ViewPortGameNoteLines(Context context,
                                 NoteRange viewportNoteRange,
                                 Tonality tonality) {

        LineDrawResources lineDrawResources = new LineDrawResources(context);

        this.viewportNoteRange = viewportNoteRange;
        this.noteSize = viewportNoteRange.size();
        this.dividerNote = new DividerNote(context);

        // Each line receives whether the tonality has its note, or null when no tonality is given,
        // together with the needToDrawLeftNotes resource flag.
        this.allGameNoteLines = Stream.ofNullable(NoteSign.validValues())
                .mapIndexed((int i, NoteSign val) -> new GameNoteLine(
                        context,
                        val,
                        null,
                        noteSize,
                        lineDrawResources,
                        context.getResources().getBoolean(R.bool.needToDrawLeftNotes),
                        (tonality == null) ? null : tonality.hasNote(val)
                ))
                .toList();
    }

    @Override
    public GameNoteLine find(final NoteSign ns) {
        // Linear scan returning the first line with an equal sign, or null.
        return Stream.ofNullable(allGameNoteLines)
                .filter(line -> line.noteSign().equals(ns))
                .findFirst()
                .orElse(null);
    }

    @Override
    public Float getYByFrequency(float frequency, int canvasHeight) {
        GameNoteLine gameNoteLine = find(NoteSign.fromFrequency(frequency));
        // Returns null both for notes with no line and for notes outside the current viewport.
        if (gameNoteLine != null && viewportNoteRange.contains(gameNoteLine.noteSign())) {
            return gameNoteLine.getYByFrequency(frequency, canvasHeight);
        }
        return null;
    }

    @Override
    public String toString(final Canvas canvas) {
        final StringBuilder sb = new StringBuilder();
        for (GameNoteLine noteLine : allGameNoteLines) {
            sb.append("\n").append(noteLine.noteSign().fullName())
                    .append(" top: ").append(noteLine.top(canvas.getHeight()))
                    .append(" bottom: ").append(noteLine.bottom(canvas.getHeight()));
        }
        return sb.toString();
    }

    @Override
    public boolean containFrequencyHz(final float frequency) {
        // Checks the frequency's note against the viewport bounds, not against the existence of a
        // line.
        return NoteSign.fromFrequency(frequency).inRange(viewportNoteRange.low(),viewportNoteRange.high());
    }

    @Override
    public NoteRange viewportFrequencyRangeHz() {
        // Builds a new range from the bounds instead of returning the field.
        return new NoteRange(viewportNoteRange.low(),viewportNoteRange.high());
    }

    @Override
    public List<VbDrawable> drawables() {
        final List<VbDrawable> vbDrawables = new ArrayList<>();
        if(!karaokeMode) {
            // Lines are refiltered and renumbered on every call, so they follow the latest
            // viewport.
            vbDrawables.addAll(getGameNotLines());
        } else {
            vbDrawables.add(dividerNote);
        }
        return vbDrawables;
    }

    private List<GameNoteLine> getGameNotLines(){
        final List<GameNoteLine> gameNoteLines = Stream.ofNullable(allGameNoteLines)
                .filter(gameNoteLine -> viewportNoteRange.contains(gameNoteLine.noteSign()))
                .toList();

        Stream.ofNullable(gameNoteLines)
                .forEachIndexed((index, noteLine) -> noteLine.setIndex(index + 1));

        return gameNoteLines;
    }


    @Override
    public NoteSign getMiddleNote() {
        return viewportNoteRange.middleNote();
    }

    @Override
    public void changeViewPort(final NoteSign towardsNote) {
        if(!viewportNoteRange.contains(towardsNote)) {

            // Both ends move by the same distanceFrom result; a note already inside leaves the
            // range unchanged.
            final int lengthToMove = viewportNoteRange.distanceFrom(towardsNote);

            final NoteRange newNoteRange = new NoteRange(
                    viewportNoteRange.low().plus(lengthToMove),
                    viewportNoteRange.high().plus(lengthToMove)
            );
            viewportNoteRange = newNoteRange;
        }
    }

    @Override
    public double getLowFreq() {
        // Frequency of the viewport's lowest bound; getHeightFreq gives the frequency of the high
        // bound.
        return viewportNoteRange.low().getFrequencyHz();
    }

    @Override
    public double getHeightFreq() {
        return viewportNoteRange.high().getFrequencyHz();
    }

    @Override
    public void setKaraokeMode(final boolean isKaraoke) {
        this.karaokeMode = isKaraoke;
        // Every line, visible or not, receives the flag, so lines that enter the viewport later
        // already match.
        for(GameNoteLine noteLine: allGameNoteLines){
            noteLine.setKaraokeMode(isKaraoke);
        }
    }
}

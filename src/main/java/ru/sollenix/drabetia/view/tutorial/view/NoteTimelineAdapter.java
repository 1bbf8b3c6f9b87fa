/*
 * Tracks the note a user sings in the voice range tutorial and turns it into one drawable. Each
 * reading is appended with the current time to a TimeLineNotes, and once the run of equal signs
 * lasts past C.TUTORIAL.HOLD_NOTE_MS the note counts as held and a UserSetNoteEvent is posted.
 * drawables() reads the same state to size the note's dot.
 */
package ru.sollenix.drabetia.view.tutorial.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.DensityUtil;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;

public class NoteTimelineAdapter {

    public enum Direction {
        TO_HIGH,
        TO_LOW
    }

    private final TimeLineNotes notes = new TimeLineNotes();

    private final Direction direction;

    private final Context context;
    private final Paint linePaint;
    private final Paint dotPaint;
    private final Paint paintNoteText;
    private Boolean isHold;

    public NoteTimelineAdapter(Context context, Direction direction) {
        this.direction = direction;
        this.context = context;

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        linePaint.setStrokeWidth(DensityUtil.dip2px2(context, 1.2f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(context.getResources().getColor(R.color.colorTentTransparent));
        dotPaint.setStrokeWidth(DensityUtil.dip2px2(context, 2f));
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setAntiAlias(true);

        int textSize = context.getResources().getDimensionPixelSize(R.dimen.note_tutorial_text);

        isHold = false;
        paintNoteText = new Paint();
        paintNoteText.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        paintNoteText.setStrokeWidth(1f);
        paintNoteText.setTextSize(textSize);
        paintNoteText.setAntiAlias(true);
        paintNoteText.setStyle(Paint.Style.FILL);
    }

    /**
     * Seeds two entries of the same sign, at time 0 and now, so the first reading has a last note
     * to compare against; it starts held, so it first draws at full intensity.
     */
    public void addInitialNote(NoteSign initialNote) {
        notes.clear();
        notes.add(new TimelineNote(initialNote, 0L));
        notes.add(new TimelineNote(initialNote, System.currentTimeMillis()));

        isHold = true;
    }

    public void addNoteWithCurrentTime(NoteSign currentNote) {
        isHold = false;
        // A sign under 2 semitones from the last one is stored as the last sign, so small pitch
        // drift extends the run instead of starting a new one.
        if (notes.lastNote().getNoteSign().diffInSemitones(currentNote) < 2) {
            notes.add(new TimelineNote(notes.lastNote().getNoteSign(), System.currentTimeMillis()));
        } else {
            notes.add(new TimelineNote(currentNote, System.currentTimeMillis()));
        }
        // Above 1 means the run outlasted HOLD_NOTE_MS; the event is posted again on every reading
        // while that holds, typed LOW for TO_LOW and HIGH otherwise.
        if (intense() > 1) {
            isHold = true;
            Log.i("TUTORIAL_NOTE_DURATION", "notes.lastNoteDuration(): " + notes.lastNoteDuration() +
                    " intense: " + intense());
            EventBus.getDefault().post(new UserSetNoteEvent(direction == Direction.TO_LOW ?
                    UserSetNoteEvent.Type.LOW : UserSetNoteEvent.Type.HIGH,
                    notes.lastNote().getNoteSign()));
        }
    }

    private float intense() {
        return (float) notes.lastNoteDuration() / C.TUTORIAL.HOLD_NOTE_MS;
    }

    public List<VbDrawable> drawables() {
        // A held note draws at 1; otherwise VoiceRangeNoteLine clamps the ratio into 0.1 to 1, so
        // a run half as long as HOLD_NOTE_MS draws at 0.5.
        float intense = isHold ? 1f : intense();
        return Arrays.asList(new VoiceRangeNoteLine(context, linePaint, dotPaint, paintNoteText,
                DensityUtil.dip2px2(context, 2f), direction, notes.lastNote().getNoteSign(),
                intense));
    }
}

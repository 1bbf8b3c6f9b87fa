/*
 * Draws the user's vocal range as a filled band between the low and high rows, with the two
 * handles on top. It turns touch events into range edits. A touch-down grabs the handle under the
 * finger, a move snaps it to the closest grid row and updates the range, and a touch-up releases
 * both handles. Each accepted move posts a UserSetNoteEvent on the default EventBus. A move is
 * rejected when the new note would come within the minimum gap defined by someHigher(4) or
 * someLower(4) of the other end.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;

public class VoiceRangeHandlers extends VbDrawable {

    private final VbVocalRange voiceRange;
    private final NoteGrid noteGrid;
    private final VoiceRangeHandler highHandler;
    private final VoiceRangeHandler lowHandler;
    private final VoiceRangeHandlersPaints voiceRangeHandlersPaints;


    public VoiceRangeHandlers(Context context, NoteGrid noteGrid, VbVocalRange voiceRange) {
        this.voiceRange = voiceRange;
        this.noteGrid = noteGrid;
        this.voiceRangeHandlersPaints = new VoiceRangeHandlersPaints(context);
        // Both handles share this paints object, the grid and the same VbVocalRange instance, so
        // range edits appear on the next draw.
        this.highHandler = new VoiceRangeHandler(context, voiceRangeHandlersPaints, noteGrid, voiceRange, RangeHandlerType.HIGH);
        this.lowHandler = new VoiceRangeHandler(context, voiceRangeHandlersPaints, noteGrid, voiceRange, RangeHandlerType.LOW);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The band spans 8 columns, narrower than the handles' 10-column lines.
        drawTent(canvas, 8, voiceRange.getLowNote(), voiceRange.getHighNote());
        // Handles are drawn after the band so they sit on top. Drawing also refreshes their hit
        // rectangles.
        highHandler.draw(canvas);
        lowHandler.draw(canvas);

    }

    public boolean onTouchEvent(MotionEvent event) {
        VoiceRangeHandler currentHandler;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The high handle is checked first, so it wins when the two circles overlap.
                currentHandler = getIntersectedHandler(event.getX(), event.getY());
                if (null == currentHandler)
                    return false;
                else {
                    // Returning true claims the gesture so the following move and up events reach
                    // this handler.
                    currentHandler.hold();
                    return true;
                }
            }
            case MotionEvent.ACTION_MOVE: {
                currentHandler = heldHandler();
                if (null == currentHandler) return false;
                // Only the y coordinate matters; the handle snaps to the nearest recorded row.
                NoteSign closestNote = getClosestNote(event.getY());
                if (currentHandler.isLow()) {
                    // Example: if the note four steps above the candidate is higher than the
                    // current high note, the low note is left unchanged and no event is posted.
                    if (!closestNote.someHigher(4).higher(voiceRange.getHighNote())) {//keep a minimum gap between low and high notes
                        voiceRange.setLowNote(closestNote);
                        EventBus.getDefault().post(new UserSetNoteEvent(UserSetNoteEvent.Type.LOW, closestNote));
                    }
                } else {
                    if (!closestNote.someLower(4).lower(voiceRange.getLowNote())) {//keep a minimum gap between low and high notes
                        voiceRange.setHighNote(closestNote);
                        EventBus.getDefault().post(new UserSetNoteEvent(UserSetNoteEvent.Type.HIGH, closestNote));
                    }
                }
                // Returns true even when the move was rejected, so the drag continues.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Clears both handles, since either one could be the held one.
                releaseHandlers();
                return false;
            }
        }
        // Any other action returns false and leaves the held flags unchanged.
        return false;
    }

    private NoteSign getClosestNote(float y) {
        return noteGrid.getClosestNote(y);
    }

    private VoiceRangeHandler getIntersectedHandler(float x, float y) {
        if (highHandler.intersected(x, y)) return highHandler;
        else if (lowHandler.intersected(x, y)) return lowHandler;
        else return null;
    }

    private void releaseHandlers() {
        highHandler.release();
        lowHandler.release();
    }

    /**
     * Only a handle hit on touch-down is ever held; high is checked first, as in hit testing.
     */
    private VoiceRangeHandler heldHandler() {
        if (highHandler.isHeld()) return highHandler;
        else if (lowHandler.isHeld()) return lowHandler;
        else return null;
    }

    private void drawTent(Canvas canvas, int width, NoteSign lowNote, NoteSign highNote) {

        // The top edge is the high note's row and the bottom edge the low note's row, each clamped
        // to C_7 and C_1 like the handles.
        RectF ovTent = new RectF(noteGrid.xOfDotByNumber(canvas, 0),
                noteGrid.yOfNote(canvas, highNote.higher(NoteSign.C_7)?NoteSign.C_7:highNote),
                noteGrid.xOfDotByNumber(canvas, width),
                noteGrid.yOfNote(canvas, lowNote.lower(NoteSign.C_1)?NoteSign.C_1:lowNote));
        canvas.drawRect(ovTent, voiceRangeHandlersPaints.tentPaint());
    }

    @Override
    public Integer priority() {
        return 4;
    }
}

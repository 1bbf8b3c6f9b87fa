/*
 * Maps a note name to a fill paint in that note's colour, covering twelve names written with
 * sharps and H. The constructor builds one paint per name from colour resources, plus a paint in a
 * fixed colour for a second note. All of them share the same text size, fill style and
 * anti-aliasing. paintByNote only selects among these, and each NotePaint returns its own
 * instances on every call, so a caller that changes one changes it for every later lookup on that
 * object.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sharedlibrary.R;

public class NotePaint {
    private final Paint colorNoteC;
    private final Paint colorNoteCSharp;
    private final Paint colorNoteD;
    private final Paint colorNoteDSharp;
    private final Paint colorNoteE;
    private final Paint colorNoteF;
    private final Paint colorNoteFSharp;
    private final Paint colorNoteG;
    private final Paint colorNoteGSharp;
    private final Paint colorNoteA;
    private final Paint colorNoteASharp;
    private final Paint colorNoteH;
    private final Paint colorSecondNote;

    public NotePaint(Context context) {
        this.colorNoteC = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteC));
        this.colorNoteCSharp = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteCSharp));
        this.colorNoteD = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteD));
        this.colorNoteDSharp = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteDSharp));
        this.colorNoteE = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteE));
        this.colorNoteF = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteF));
        this.colorNoteFSharp = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteFSharp));
        this.colorNoteG = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteG));
        this.colorNoteGSharp = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteGSharp));
        this.colorNoteA = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteA));
        this.colorNoteASharp = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteASharp));
        this.colorNoteH = createPaintWithColor(context, ContextCompat.getColor(context, R.color.colorNoteH));
        // Colour parsed from a fixed hex string rather than taken from a resource.
        this.colorSecondNote = createPaintWithColor(context, Color.parseColor("#593E3E3E"));
    }

    private Paint createPaintWithColor(Context context, int color) {
        // The dimension is read again for each paint and truncated to whole pixels.
        int textSize = (int) context.getResources().getDimension(R.dimen.vocal_range_canvas_note_text);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Returns the matching paint itself, not a copy. Names follow the German convention with H for
     * B natural, so "B", flat spellings or any other name throw IllegalArgumentException.
     */
    public Paint paintByNote(NoteSign noteSign) {
        Paint result;
        switch (noteSign.getNoteName()) {
            case "A":
                result = this.colorNoteA;
                break;
            case "A#":
                result = this.colorNoteASharp;
                break;
            case "H":
                result = this.colorNoteH;
                break;
            case "C":
                result = this.colorNoteC;
                break;
            case "C#":
                result = this.colorNoteCSharp;
                break;
            case "D":
                result = this.colorNoteD;
                break;
            case "D#":
                result = this.colorNoteDSharp;
                break;
            case "E":
                result = this.colorNoteE;
                break;
            case "F":
                result = this.colorNoteF;
                break;
            case "F#":
                result = this.colorNoteFSharp;
                break;
            case "G":
                result = this.colorNoteG;
                break;
            case "G#":
                result = this.colorNoteGSharp;
                break;
            default:
                throw new IllegalArgumentException("sign is not valid: " + noteSign.fullName());
        }
        return result;
    }

    /**
     * Returns the shared paint built from the fixed hex colour, the same instance on every call.
     */
    public Paint getPaintForSecondNote() {
        return this.colorSecondNote;
    }
}

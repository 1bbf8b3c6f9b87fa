/*
 * Draws the connector between two consecutive notes whose lyric syllables are joined by a hyphen,
 * and scrolls it with playback time. The constructor fixes the paints and each note's start, end
 * and centre times. Each draw call then recomputes the horizontal scale, the left-edge time and
 * the play-line x, and refreshes the vertical geometry only when the canvas height changes. It
 * then rebuilds or moves the colour gradient before choosing which segments to draw, dull left of
 * the play line and bright right of it. draw handles pairs that have reached the play line and
 * hands every other case to drawStatic.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.VisibleScreen;

public class LineForBoundNotes {

    private final VbNote firstNote;
    private final VbNote secondNote;
    private final GameNoteLine firstNoteGameNoteLine;
    private final GameNoteLine secondNoteGameNoteLine;
    /**
     * Fixed at construction; when false, both draw methods return at once, so a pair that is not
     * hyphen-split costs nothing per frame.
     */
    private final boolean needToDrawLine;

    private final Paint firstNotePaint;
    private final Paint secondNotePaint;
    private final Paint paintForLine;
    private final Paint dullLinePaint;
    private final Paint backDullLinePaint;
    /**
     * Set only for one specific application package name and null otherwise; the drawing helpers
     * fall back to the gradient when it is null.
     */
    private final Paint playedLinePaint;

    /**
     * Note times are computed once, so each frame only subtracts leftMs and multiplies by
     * pixelsInMs to get x positions.
     */
    private final long firstStartMs;
    private final long firstEndMs;
    private final long firstCenterMs;
    private final long secondStartMs;
    private final long secondEndMs;
    private final long secondCenterMs;

    /**
     * Vertical geometry, valid only for lastCanvasHeight and refreshed by
     * ensureVerticalGeometryCached.
     */
    private float topFirstNote;
    private float bottomFirstNote;
    private float cFirstNoteY;
    private float topSecondNote;
    private float bottomSecondNote;
    private float cSecondNoteY;
    /**
     * Per-frame values written by draw or drawStatic and read by ensureGradients and the branch
     * logic; they only hold for the current call.
     */
    private float cFirstNoteX;
    private float cSecondNoteX;
    private long leftMs;
    private float playLine;

    /**
     * True when both notes lie on the same row within half a pixel, in which case the connector is
     * drawn horizontally.
     */
    private boolean sameLevel;
    private float pixelsInMs;

    /**
     * -1 matches no real height, so the first draw always computes the geometry.
     */
    private int lastCanvasHeight = -1;
    private final Matrix shaderMatrix = new Matrix();

    private android.graphics.LinearGradient brightGradient;
    private android.graphics.LinearGradient dullGradient;

    /**
     * NaN compares unequal to every float, so these force the first gradient build; cachedDy is
     * reset to NaN when the height changes for the same reason.
     */
    private float cachedDx = Float.NaN;
    private float cachedDy = Float.NaN;
    private int cachedStartColor = 0;
    private int cachedEndColor = 0;

    LineForBoundNotes(Context context,
                      VbNote firstNote, GameNoteLine firstNoteGameNoteLine,
                      VbNote secondNote, GameNoteLine secondNoteGameNoteLine,
                      String firstWord, String secondWord) {
        this.firstNote = firstNote;
        this.secondNote = secondNote;
        this.firstNoteGameNoteLine = firstNoteGameNoteLine;
        this.secondNoteGameNoteLine = secondNoteGameNoteLine;

        this.needToDrawLine = isNeedToDrawLine(firstWord, secondWord);

        this.firstNotePaint = new NotePaint(context).paintByNote(firstNote.sign());
        this.secondNotePaint = new NotePaint(context).paintByNote(secondNote.sign());
        this.paintForLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintForLine.setStrokeWidth(3f);

        this.dullLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dullLinePaint.setStrokeWidth(3f);

        this.backDullLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backDullLinePaint.setColor(Color.BLACK);
        this.backDullLinePaint.setAlpha(255);
        this.backDullLinePaint.setStrokeWidth(3f);

        // Built in a local so the final field is assigned exactly once on both paths.
        Paint tempPlayedLinePaint = null;
        if (context.getPackageName().equals("ru.sollenix.drabetia.karaoke")) {
            int textColor = ContextCompat.getColor(context, R.color.colorTextWhite);
            tempPlayedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tempPlayedLinePaint.setColor(textColor);
            tempPlayedLinePaint.setStyle(Paint.Style.FILL);
        }
        this.playedLinePaint = tempPlayedLinePaint;

        firstStartMs = firstNote.startMs();
        firstEndMs = firstNote.startMs() + firstNote.durationMs();
        // Centre time is the start plus half the duration, e.g. start 1000 and duration 400 give
        // 1200.
        firstCenterMs = firstNote.startMs() + firstNote.durationMs() / 2;

        secondStartMs = secondNote.startMs();
        secondEndMs = secondNote.startMs() + secondNote.durationMs();
        secondCenterMs = secondNote.startMs() + secondNote.durationMs() / 2;
    }

    public void draw(Canvas canvas, Long currentMs, VisibleScreen visibleScreen) {
        if (!needToDrawLine) {
            return;
        }

        // Scale and left-edge time are fetched again every frame because the width and the visible
        // window may change; x = (t - leftMs) * pixelsInMs puts leftMs at x 0.
        pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());

        this.leftMs = visibleScreen.leftMs(currentMs);

        // The play line sits at a third of the width, e.g. 359.64 px on a 1080 px canvas.
        playLine = canvas.getWidth() * 0.333f;

        ensureVerticalGeometryCached(canvas.getHeight());

        float firstXStart = (firstStartMs - leftMs) * pixelsInMs;
        float firstXEnd = (firstEndMs - leftMs) * pixelsInMs;
        float secondXStart = (secondStartMs - leftMs) * pixelsInMs;
        float secondXEnd = (secondEndMs - leftMs) * pixelsInMs;
        cFirstNoteX = (firstCenterMs - leftMs) * pixelsInMs;
        cSecondNoteX = (secondCenterMs - leftMs) * pixelsInMs;

        // Called after the centre x values are set, because the gradient is translated to the
        // first note's centre.
        ensureGradients();

        // полностью серая линия
        boolean thisToRight = cSecondNoteX <= playLine;
        // Once the second centre has reached the play line, the whole connector is dull: edge to
        // edge on one row, centre to centre otherwise.
        if (thisToRight) {
            if (sameLevel) {
                float y = midY(topFirstNote, bottomFirstNote);
                drawDullLine(canvas, firstXEnd, y, secondXStart, y, false);
            } else {
                drawDullLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
            }
            return;
        }

        // линия игры между началом первой и концом второй
        if (firstXStart <= playLine && secondXEnd >= playLine) {
            // The play line is inside the pair's span; on one row the line runs centre to centre
            // and is split at the play line only if the play line lies between the centres.
            if (sameLevel) {
                float y = midY(topFirstNote, bottomFirstNote);
                if (cFirstNoteX <= playLine && cSecondNoteX >= playLine) {
                    drawDullLine(canvas, cFirstNoteX, y, playLine, y, false);
                    drawLine(canvas, playLine, y, cSecondNoteX, y, false);
                } else {
                    drawLine(canvas, cFirstNoteX, y, cSecondNoteX, y, false);
                }
            } else {
                if (topFirstNote < topSecondNote) {
                    // Linear interpolation of the connector's y at the play line; e.g. centres
                    // (100, 50) and (300, 150) with the play line at 200 give y 100, so 100..200
                    // is drawn dull and 200..300 bright.
                    float yPlayLine = cFirstNoteY + (cSecondNoteY - cFirstNoteY) / (cSecondNoteX - cFirstNoteX) * (playLine - cFirstNoteX);
                    // If the interpolated y falls outside the two centre heights, the play line is
                    // not between the centres and the whole connector stays bright.
                    if (yPlayLine <= cSecondNoteY && yPlayLine >= cFirstNoteY) {
                        drawDullLine(canvas, cFirstNoteX, cFirstNoteY, playLine, yPlayLine, false);
                        drawLine(canvas, playLine, yPlayLine, cSecondNoteX, cSecondNoteY, false);
                    } else {
                        drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
                    }
                } else {
                    // Same interpolation written for the case where the first note's top is not
                    // above the second's, with the range check reversed to match.
                    float yPlayLine = cFirstNoteY - (cFirstNoteY - cSecondNoteY) / (cSecondNoteX - cFirstNoteX) * (playLine - cFirstNoteX);
                    if (yPlayLine >= cSecondNoteY && yPlayLine <= cFirstNoteY) {
                        drawDullLine(canvas, cFirstNoteX, cFirstNoteY, playLine, yPlayLine, false);
                        drawLine(canvas, playLine, yPlayLine, cSecondNoteX, cSecondNoteY, false);
                    } else {
                        drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
                    }
                }
            }
            return;
        }

        // Reached when the second centre is right of the play line and the play line is outside
        // the span from the first start to the second end.
        drawStatic(canvas, currentMs, visibleScreen);
    }

    public VbNote getFirstNote() {
        return firstNote;
    }

    public VbNote getSecondNote() {
        return secondNote;
    }

    /**
     * Chooses the look from note edges and from whichever note reaches further right, instead of
     * the centre test used by draw; it repeats the per-frame setup so it can also be called on its
     * own.
     */
    public void drawStatic(Canvas canvas, Long currentMs, VisibleScreen visibleScreen) {
        if (!needToDrawLine) {
            return;
        }

        pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());

        leftMs = visibleScreen.leftMs(currentMs);

        playLine = canvas.getWidth() * 0.333f;

        ensureVerticalGeometryCached(canvas.getHeight());

        float firstXStart = (firstStartMs - leftMs) * pixelsInMs;
        float firstXEnd = (firstEndMs - leftMs) * pixelsInMs;
        float secondXStart = (secondStartMs - leftMs) * pixelsInMs;
        float secondXEnd = (secondEndMs - leftMs) * pixelsInMs;
        cFirstNoteX = (firstCenterMs - leftMs) * pixelsInMs;
        cSecondNoteX = (secondCenterMs - leftMs) * pixelsInMs;

        ensureGradients();

        float topDrawNote1Y = midY(topFirstNote, bottomFirstNote);
        float topDrawNote2Y = midY(topSecondNote, bottomSecondNote);
        // drawXEnd is the second note's end when the first note sits higher, otherwise the first
        // note's end; the connector stays fully bright while this x is right of the play line.
        float drawXEnd = topFirstNote < topSecondNote ? secondXEnd : firstXEnd;

        // одинаково
        if (sameLevel) {
            if (drawXEnd > playLine) {
                drawLine(canvas, firstXEnd, topDrawNote1Y, secondXStart, topDrawNote2Y, false);
            } else if (firstXStart <= playLine && secondXEnd > playLine) {
                // xPlayLine mirrors the play line about the second note's midpoint, e.g. a second
                // note at 200..260 px with the play line at 250 gives 210; the edge-to-edge line
                // is split there into a dull part and a bright part.
                float xPlayLine = secondXEnd + secondXStart - playLine;
                drawDullLine(canvas, firstXEnd, topDrawNote1Y, xPlayLine, topDrawNote2Y, false);
                drawLine(canvas, xPlayLine, topDrawNote1Y, secondXStart, topDrawNote2Y, false);
            } else {
                drawDullLine(canvas, firstXEnd, topDrawNote1Y, secondXStart, topDrawNote2Y, false);
            }
            return;
        }

        // верх первой выше низа второй
        if (topFirstNote < bottomSecondNote) {
            if (drawXEnd > playLine) {
                drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
            } else if (firstXStart <= playLine && secondXEnd > playLine) {
                float xPlayLine = secondXEnd + secondXStart - playLine;
                // Same split as in the one-row case, with y interpolated along the edge-to-edge
                // span from firstXEnd to secondXStart, starting at the first note's centre height.
                float yPlayLine = cFirstNoteY + (cSecondNoteY - cFirstNoteY) / (secondXStart - firstXEnd) * (playLine - firstXEnd);
                drawDullLine(canvas, firstXEnd, cFirstNoteY, xPlayLine, yPlayLine, false);
                drawLine(canvas, xPlayLine, yPlayLine, secondXStart, cSecondNoteY, false);
            } else {
                drawDullLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
            }
            return;
        }

        // низ первой ниже верха второй
        if (bottomFirstNote > topSecondNote) {
            // Checked only when the previous test fails, and if neither test holds nothing is
            // drawn; here the connector is never split, it is either wholly bright or wholly dull.
            if (drawXEnd > playLine) {
                drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
            } else {
                drawDullLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
            }
        }
    }

    /**
     * True only for a hyphen-split word, e.g. "hel-" followed by "-lo"; a null word on either side
     * means no line.
     */
    private static boolean isNeedToDrawLine(String firstWord, String secondWord) {
        return firstWord != null && secondWord != null && firstWord.endsWith("-") && secondWord.startsWith("-");
    }

    /**
     * Pixels per millisecond, e.g. 1080 px over 3000 ms gives 0.36.
     */
    private static float pixelsInMs(int width, Long visibleMs) {
        return (float) width / (float) visibleMs;
    }

    /**
     * Recomputes note tops, bottoms, centre heights and sameLevel only when the height differs
     * from the last one, since these depend on height alone; clearing cachedDy makes the next
     * ensureGradients rebuild the shaders.
     */
    private void ensureVerticalGeometryCached(int height) {
        if (height == lastCanvasHeight) {
            return;
        }
        lastCanvasHeight = height;

        topFirstNote = firstNoteGameNoteLine.top(height);
        bottomFirstNote = firstNoteGameNoteLine.bottom(height);
        topSecondNote = secondNoteGameNoteLine.top(height);
        bottomSecondNote = secondNoteGameNoteLine.bottom(height);

        cFirstNoteY = midY(topFirstNote, bottomFirstNote);
        cSecondNoteY = midY(topSecondNote, bottomSecondNote);

        sameLevel = Math.abs(topFirstNote - topSecondNote) < 0.5f
                && Math.abs(bottomFirstNote - bottomSecondNote) < 0.5f;

        cachedDy = Float.NaN;
    }

    /**
     * Rebuilds both gradients only when their direction vector or end colours change; dx comes
     * from the difference between the centre times, so plain scrolling leaves it unchanged and
     * only the translation below is updated each frame.
     */
    private void ensureGradients() {
        float dx = (secondCenterMs - firstCenterMs) * pixelsInMs;
        float dy = cSecondNoteY - cFirstNoteY;

        int startColor = firstNotePaint.getColor();
        int endColor = secondNotePaint.getColor();

        if (brightGradient == null
                || dx != cachedDx
                || dy != cachedDy
                || startColor != cachedStartColor
                || endColor != cachedEndColor) {

            cachedDx = dx;
            cachedDy = dy;
            cachedStartColor = startColor;
            cachedEndColor = endColor;

            // Both gradients ramp from the first note's colour at the origin to the second's at
            // (dx, dy), and MIRROR repeats the ramp back and forth beyond those ends. They are
            // built with the same arguments; the dull look comes from the paint alpha in
            // drawDullLine.
            brightGradient = new android.graphics.LinearGradient(
                    0f,
                    0f,
                    cachedDx,
                    cachedDy,
                    startColor,
                    endColor,
                    Shader.TileMode.MIRROR
            );

            dullGradient = new android.graphics.LinearGradient(
                    0f,
                    0f,
                    cachedDx,
                    cachedDy,
                    startColor,
                    endColor,
                    Shader.TileMode.MIRROR
            );
        }

        // Translating the shaders to the first note's centre puts the gradient's start on that
        // centre in canvas space, so it follows the scrolling connector without being rebuilt.
        shaderMatrix.reset();
        shaderMatrix.setTranslate(cFirstNoteX, cFirstNoteY);
        if (brightGradient != null) {
            brightGradient.setLocalMatrix(shaderMatrix);
        }
        if (dullGradient != null) {
            dullGradient.setLocalMatrix(shaderMatrix);
        }
    }

    /**
     * Draws a bright segment: a solid played colour when useGameSkin is true and a played paint
     * exists, otherwise the bright gradient at full opacity.
     */
    private void drawLine(Canvas canvas, float xStart, float yStart, float xEnd, float yEnd, boolean useGameSkin) {
        if (useGameSkin && playedLinePaint != null) {
            paintForLine.setShader(null);
            paintForLine.setColor(playedLinePaint.getColor());
            paintForLine.setAlpha(255);
        } else {
            // setColor also overwrites alpha, so setAlpha must come after it; with a shader set,
            // the shader supplies the colour and the paint alpha scales it.
            paintForLine.setColor(Color.TRANSPARENT);
            paintForLine.setShader(brightGradient);
            paintForLine.setAlpha(255);
        }
        canvas.drawLine(xStart, yStart, xEnd, yEnd, paintForLine);
    }

    private void drawDullLine(Canvas canvas, float xStart, float yStart, float xEnd, float yEnd, boolean useGameSkin) {
        // An opaque black stroke goes down first, so the gradient drawn on top at alpha 51 of 255
        // (20%) reads as a darkened version of the note colours instead of blending with whatever
        // is underneath.
        canvas.drawLine(xStart, yStart, xEnd, yEnd, backDullLinePaint);

        if (useGameSkin && playedLinePaint != null) {
            dullLinePaint.setShader(null);
            dullLinePaint.setColor(playedLinePaint.getColor());
            dullLinePaint.setAlpha(51);
        } else {
            dullLinePaint.setColor(Color.TRANSPARENT);
            dullLinePaint.setShader(dullGradient);
            dullLinePaint.setAlpha(51);
        }
        canvas.drawLine(xStart, yStart, xEnd, yEnd, dullLinePaint);
    }

    /**
     * Vertical midpoint, e.g. top 40 and bottom 60 give 50.
     */
    private static float midY(float top, float bottom) {
        return top + (bottom - top) * 0.5f;
    }
}

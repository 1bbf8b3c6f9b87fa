/*
 * Draws the sung pitch as curves over the note lines, plus a dot marking the latest voice sample.
 * Each onDraw first stores the canvas size, the pixels per millisecond and the left-edge time in
 * fields, then draws the dot and the paths; the x and y mapping read those fields, so they must be
 * set first. Samples between the screen's left and right times are filtered to the viewport's
 * frequency range and split at currentMs into past and future. They are broken into runs and
 * stroked with a solid or a transparent paint. When the latest sample is off-screen, a LiveData
 * reports whether it is too high or too low.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.TickInMs;
import ru.sollenix.drabetia.sound.VbVoice;
import ru.sollenix.drabetia.sound.VisibleScreen;
import ru.sollenix.drabetia.sound.VoiceProgress;

public class GameVoiceCurve extends VbDynamicDrawable {
    private final GameNoteLines gameNoteLines;
    private final VisibleScreen visibleScreen;
    private final VoiceProgress voiceProgress;
    private final TickInMs tickInMs;
    private final Paint voicePaint;
    private final Paint futureVoicePaint;
    private final Path path;
    private final Paint lastCurrentVoicePaintInside;
    private final Paint lastCurrentVoicePaintOutside;

    /**
     * Frame geometry, rewritten at the start of each onDraw and read by the helper methods during
     * that draw.
     */
    private int wFrame;
    private int hFrame;
    private long leftMsFrame;
    private float pxPerMs;
    /**
     * Reused across frames and cleared before each fill.
     */
    private final ArrayList<VbVoice> bufLeft = new ArrayList<>();
    private final ArrayList<VbVoice> bufRight = new ArrayList<>();
    private boolean isShowLine = true;
    /**
     * Holds null while the latest sample is on screen, 1 when its pitch is above the top frequency
     * and 2 when below the bottom one.
     */
    private final MutableLiveData<Integer> liveSongAssistant = new MutableLiveData<>();

    public GameVoiceCurve(Context context, GameNoteLines gameNoteLines, VisibleScreen visibleScreen, VoiceProgress voiceProgress, TickInMs tickInMs) {
        this.gameNoteLines = gameNoteLines;
        this.voiceProgress = voiceProgress;
        this.tickInMs = tickInMs;
        path = new Path();
        this.visibleScreen = visibleScreen;

        voicePaint = new Paint();
        voicePaint.setColor(ContextCompat.getColor(context, R.color.colorCurrentTick));
        voicePaint.setStrokeWidth(6.5f);
        voicePaint.setStyle(Paint.Style.STROKE);
        voicePaint.setStrokeCap(Paint.Cap.ROUND);
        voicePaint.setStrokeJoin(Paint.Join.ROUND);

        futureVoicePaint = new Paint();
        futureVoicePaint.setColor(ContextCompat.getColor(context, R.color.colorTentTransparent));
        futureVoicePaint.setStrokeWidth(6.5f);
        futureVoicePaint.setStyle(Paint.Style.STROKE);
        futureVoicePaint.setStrokeCap(Paint.Cap.ROUND);
        futureVoicePaint.setStrokeJoin(Paint.Join.ROUND);

        lastCurrentVoicePaintInside = new Paint();
        lastCurrentVoicePaintInside.setColor(ContextCompat.getColor(context, R.color.colorCurrentTick));
        lastCurrentVoicePaintInside.setStyle(Paint.Style.FILL_AND_STROKE);
        lastCurrentVoicePaintInside.setAntiAlias(true);

        lastCurrentVoicePaintOutside = new Paint();
        lastCurrentVoicePaintOutside.setColor(ContextCompat.getColor(context, R.color.colorBackground));
        lastCurrentVoicePaintOutside.setStyle(Paint.Style.FILL_AND_STROKE);
        lastCurrentVoicePaintOutside.setAntiAlias(true);
        currentMs = 0L;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When the line is hidden nothing is drawn, not even the dot, and the frame fields keep
        // their previous values.
        if (!isShowLine) {
            return;
        }
        wFrame = canvas.getWidth();
        hFrame = canvas.getHeight();
        // For example, a 1080 px canvas showing 4000 ms gives 0.27 px per ms.
        pxPerMs = pixelsInTick(wFrame, visibleScreen.getVisibleMs());
        leftMsFrame = visibleScreen.leftMs(currentMs);
        drawCurrentCircle(canvas);

        drawVocalPath(canvas);
    }

    @Override
    public Integer priority() {
        return 4;
    }

    private void drawCurrentCircle(Canvas canvas) {
        VbVoice lastVoice = voiceProgress.lastVoice();
        if (lastVoice == null) {
            return;
        }

        Float cy = calcY(lastVoice, gameNoteLines, hFrame);
        if (cy != null) {
            // The dot sits at one third of the width: a 13 px disc in the background colour under
            // a 9 px disc in the tick colour.
            float zone = 0.333f * (float) wFrame;
            canvas.drawCircle(zone, cy, 13f, lastCurrentVoicePaintOutside);
            canvas.drawCircle(zone, cy, 9f, lastCurrentVoicePaintInside);
            liveSongAssistant.setValue(null);
        } else if (lastVoice.pitchInHz() > gameNoteLines.getHeightFreq()) {
            // Reached only when no y was found; if the pitch still lies within both bounds,
            // neither branch runs and the LiveData keeps its last value.
            liveSongAssistant.setValue(1);
        } else if (lastVoice.pitchInHz() < gameNoteLines.getLowFreq()) {
            liveSongAssistant.setValue(2);
        }
    }

    private void drawVocalPath(Canvas canvas) {
        long msL = visibleScreen.leftMs(this.currentMs);
        long msM = this.currentMs;
        long msR = visibleScreen.rightMs(this.currentMs);
        List<VbVoice> all = this.voiceProgress.voiceIntervalInclusive(msL, msM, msR);
        if (all == null || all.isEmpty()) {
            return;
        }

        bufLeft.clear();
        bufRight.clear();
        long nowMs = this.currentMs;
        for (int i = 0, allSize = all.size(); i < allSize; i++) {
            VbVoice voice = all.get(i);
            float voicePitchInHz = voice.pitchInHz();
            // Samples outside the viewport range are dropped before splitting.
            if (gameNoteLines.viewportFrequencyRangeHz().freqInHzInRange(voicePitchInHz)) {
                // A sample exactly at currentMs counts as past and is drawn with the solid paint.
                if (voice.ms() <= nowMs) {
                    bufLeft.add(voice);
                } else {
                    bufRight.add(voice);
                }
            }
        }

        if (!bufLeft.isEmpty()) {
            drawSplitAndPath(canvas, bufLeft, voicePaint);
        }
        if (!bufRight.isEmpty()) {
            drawSplitAndPath(canvas, bufRight, futureVoicePaint);
        }
    }

    private void drawSplitAndPath(Canvas canvas, List<VbVoice> voices, Paint paint) {
        // SplittedVoice cuts the list into runs at gaps measured against the game's silence
        // constant, and each run becomes its own path.
        SplittedVoice splittedVoice = new SplittedVoice(voices, silenceSplitterInTicks());
        List<List<VbVoice>> voicesOfPart = splittedVoice.split();
        for (int i = 0, voicesOfPartSize = voicesOfPart.size(); i < voicesOfPartSize; i++) {
            List<VbVoice> voiceOfPart = voicesOfPart.get(i);
            drawVoicePart(canvas, voiceOfPart, paint);
        }
    }

    private Long silenceSplitterInTicks() {
        return C.GAME.VOICE_SILENCE_SPLITTER_MS.longValue();
    }


    private void drawVoicePart(Canvas canvas, List<VbVoice> voiceOfOnePart, Paint paint) {
        if (voiceOfOnePart == null || voiceOfOnePart.isEmpty()) {
            return;
        }

        // One Path object is rewound and refilled for every run rather than allocated per draw.
        path.rewind();
        boolean started = false;

        for (int i = 0, voiceOfOnePartSize = voiceOfOnePart.size(); i < voiceOfOnePartSize; i++) {
            VbVoice voice = voiceOfOnePart.get(i);
            Float cy = calcY(voice, gameNoteLines, hFrame);
            if (cy == null) {
                // A sample with no y lifts the pen. For y values 10, null, 20, 30 the path moves
                // to the first point, skips the second, moves again to the third and draws a line
                // to the fourth.
                started = false;
                continue;
            }
            float cx = calcXFast(voice);
            if (!started) {
                path.moveTo(cx, cy);
                started = true;
            } else {
                path.lineTo(cx, cy);
            }
        }
        if (!path.isEmpty()) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Uses the frame fields set in onDraw; with leftMsFrame 1000 and 0.27 px per ms, a sample at
     * 3000 ms lands at x 540.
     */
    private float calcXFast(VbVoice voice) {
        long msFromLeft = voice.ms() - leftMsFrame;
        return msFromLeft * pxPerMs;
    }

    private Float calcY(VbVoice voice, GameNoteLines gameNoteLines, int hFrame) {
        // The y is computed once per sample and stored on the sample, so later frames reuse it
        // without asking the note lines again.
        if (voice.cacheY() == null) {
            voice.setCacheY(gameNoteLines.getYByFrequency(voice.pitchInHz(), hFrame));
        }
        return voice.cacheY();
    }

    private float pixelsInTick(int w, Long visibleMs) {
        return (float) w / visibleMs.longValue();
    }

    public LiveData<Integer> getLiveSongAssistant() {
        return liveSongAssistant;
    }

    public void setShowVoiceLine(boolean showVoiceLine) {
        isShowLine = showVoiceLine;
    }

    /**
     * Left empty, so the curve is drawn only in the dynamic pass.
     */
    @Override
    public void onStaticDraw(Canvas canvas) {
    }
}

/*
 * Builds and draws the on-screen word labels for a list of notes during play. The constructor sets
 * up three paints (a shared rectangle paint, a left-word paint and a main-word paint), measures
 * the main font's line height, then pairs each note with its matching word to make a
 * WordRectangle. On each frame onDraw reads the current time once and lets the VisibleScreen
 * decide which rectangles to draw. setKaraokeMode passes a flag to all of them. Typefaces are
 * loaded from assets once per process and shared by every instance through two static fields.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.VisibleScreen;

public class WordRectangles extends VbDynamicDrawable {
    private final VisibleScreen visibleScreen;
    private final List<WordRectangle> wordRectangles;
    private final Context context;
    private final float textHeight;
    private final Paint wordRectPaint;
    private final Paint leftWordPaint;
    /**
     * The two fields cache one typeface each, for the main words and the left words. They are
     * volatile so the double-checked lazy load in getTypeface hands a fully built Typeface to
     * other threads.
     */
    private static volatile Typeface TF_WORD_MAIN = null;
    private static volatile Typeface TF_WORD_LEFT = null;

    /**
     * Returns the cached typeface for the requested side, creating it from the asset path on the
     * first call. The second null check inside the lock stops two threads from both loading it.
     * Once a side is cached, later calls return it whatever path is passed.
     */
    private static Typeface getTypeface(Context context, @NonNull String assetFontsRPath, boolean rightSide) {
        if (rightSide) {
            if (WordRectangles.TF_WORD_MAIN == null) {
                synchronized (WordRectangles.class) {
                    if (WordRectangles.TF_WORD_MAIN == null) {
                        WordRectangles.TF_WORD_MAIN = Typeface.createFromAsset(context.getAssets(), assetFontsRPath);
                    }
                }
            }
            return WordRectangles.TF_WORD_MAIN;
        } else {
            if (WordRectangles.TF_WORD_LEFT == null) {
                synchronized (WordRectangles.class) {
                    if (WordRectangles.TF_WORD_LEFT == null) {
                        WordRectangles.TF_WORD_LEFT = Typeface.createFromAsset(context.getAssets(), assetFontsRPath);
                    }
                }
            }
            return WordRectangles.TF_WORD_LEFT;
        }
    }

    public WordRectangles(Context context, VisibleScreen visibleScreen, String[] words, @NonNull List<VbNote> vbNotes, GameStaticContent gameStaticContent) {
        this.visibleScreen = visibleScreen;
        this.context = context;

        final Resources res = context.getResources();
        wordRectPaint = new Paint();
        wordRectPaint.setColor(ContextCompat.getColor(context, R.color.transparent));
        wordRectPaint.setAntiAlias(true);
        wordRectPaint.setAlpha(res.getInteger(R.integer.wordRectAlpha));

        // Both text paints use this same size, so left and main words render at equal height.
        float inScreenTextSizePx = res.getDimension(R.dimen.note_text);

        leftWordPaint = new Paint();
        leftWordPaint.setColor(ContextCompat.getColor(context, R.color.colorWordLeftText));
        Typeface leftTypeface = getTypeface(context, "fonts/roboto_medium.ttf", false);
        leftWordPaint.setTypeface(leftTypeface);
        leftWordPaint.setTextAlign(Paint.Align.CENTER);
        leftWordPaint.setAntiAlias(true);
        leftWordPaint.setTextSize(inScreenTextSizePx);

        Paint mainWordPaint = new Paint();
        mainWordPaint.setColor(ContextCompat.getColor(context, R.color.colorWordText));
        final String assetFontsRPath = "fonts/roboto-condensed.ttf";
        Typeface mainTypeface = getTypeface(context, assetFontsRPath,true);
        mainWordPaint.setTypeface(mainTypeface);
        mainWordPaint.setTextAlign(Paint.Align.CENTER);
        mainWordPaint.setAntiAlias(true);
        mainWordPaint.setTextSize(inScreenTextSizePx);

        final Paint.FontMetrics fontMetrics = mainWordPaint.getFontMetrics();
        // Ascent is negative (above the baseline), so descent minus ascent is the full line
        // height; for example, ascent -30 and descent 8 give 38 px.
        textHeight = fontMetrics.descent - fontMetrics.ascent;

        // Runs last because it reads context, visibleScreen, textHeight and wordRectPaint, all
        // assigned above.
        this.wordRectangles = toWordRectangles(words, vbNotes, gameStaticContent, mainWordPaint);
        currentMs = 0L;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (wordRectangles != null && !wordRectangles.isEmpty()) {
            // Read once so every rectangle in this pass is checked and drawn against the same
            // time.
            final long _currentMs = currentMs;
            final int size = wordRectangles.size();
            for (int i = 0; i<size; i++) {
                final WordRectangle obj = wordRectangles.get(i);
                if(visibleScreen.isVisible(_currentMs, obj)) {
                    obj.draw(canvas, _currentMs, false);
                }
            }
        }
    }

    @Override
    public void onStaticDraw(Canvas canvas) {

    }

    /**
     * Makes one rectangle per note, in note order, attaching the word at the same index; missing
     * or null words give a null text. With 3 notes and 2 words, the third rectangle has no text.
     * With no notes it returns an immutable empty list, so the result is never null.
     */
    private @NonNull List<WordRectangle> toWordRectangles(String[] noteTexts, @NonNull List<VbNote> notes, GameStaticContent gameStaticContent, Paint mainWordPaint) {
        if (notes == null || notes.isEmpty()) {
            return Collections.emptyList();
        }

        final int length = notes.size();
        final int textsLength = (noteTexts == null) ? 0 : noteTexts.length;
        final List<WordRectangle> wordRectangles  = new ArrayList<>(length);
        Paint textPaint;
        String text;
        for (int i = 0; i < length; i++) {
            // A fresh copy per note, so each rectangle holds its own Paint rather than sharing
            // mainWordPaint.
            textPaint = new Paint(mainWordPaint);

            if (i < textsLength && (text = noteTexts[i]) != null) {
                text = sanitizeWord(text);
            } else {
                text = null;
            }
            // The note's line position comes from the static content, looked up by the note's
            // sign.
            wordRectangles.add(new WordRectangle(context, visibleScreen, notes.get(i), text, gameStaticContent.noteLine(notes.get(i).sign()), textHeight, 0, wordRectPaint, textPaint, leftWordPaint));
        }
        return wordRectangles;
    }

    /**
     * Drops every hyphen and turns every underscore into a space, keeping all other characters;
     * for example "la-la_song" becomes "lala song", and an empty string stays empty.
     */
    private static @NonNull String sanitizeWord(@NonNull String text) {
        final int length = text.length();
        StringBuilder result = new StringBuilder(length);
        for (int i = 0; i<length; i++) {
            char c = text.charAt(i);
            switch (c) {
                case '-': {
                    continue;
                }
                case '_': {
                    result.append(' ');
                    break;
                }
                default: {
                    result.append(c);
                }
            }
        }
        return result.toString();
    }

    @Override
    public Integer priority() {
        return 3;
    }

    /**
     * Applies the flag to every rectangle; with no notes the list is empty and nothing happens.
     */
    public void setKaraokeMode(boolean flag) {
        for (WordRectangle wordRectangle : wordRectangles) {
            wordRectangle.setKaraokeMode(flag);
        }
    }

}

/*
 * Assembles a GameAdapter for a song from a parsed MIDI file. Each factory builds the static
 * content from the note range, a VisibleScreen from the screen-dependent visible duration and the
 * file's tick timing, and the dynamic content from the vocal and second voice notes, breath
 * indicators, words and chords. The three variants differ in where the words come from and whether
 * chords are passed. Each call creates its own Fps.
 */
package ru.sollenix.drabetia.view.game;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.TickInMs;
import ru.sollenix.drabetia.sound.VbChord;
import ru.sollenix.drabetia.sound.VbExerciseProgress;
import ru.sollenix.drabetia.sound.VbMidiFile;
import ru.sollenix.drabetia.sound.VisibleScreen;
import ru.sollenix.drabetia.sound.VoiceProgress;
import ru.sollenix.drabetia.utils.MidiTextToWordsOnNotes;
import ru.sollenix.drabetia.view.game.drawable.GameDynamicContent;
import ru.sollenix.drabetia.view.game.drawable.GameStaticContent;

public class GameAdapterFactory {

    public static GameAdapter createAdapterWithoutChords(Context context,
                                                  VbMidiFile midiFile,
                                                  VoiceProgress voiceProgress,
                                                  String fileStringFormatted,
                                                  VbExerciseProgress bufferProgress,
                                                  long assistantTurnedOnLatestPositionMs) {
        Long visibleMs = calculateVisibleMs(context);
        TickInMs tickInMs = midiFile.tickInMs();
        // The vertical range covers at least the number of notes given by the
        // minimumNoteCountVertical resource.
        GameStaticContent gameContent = new GameStaticContent(context,
                midiFile.noteRangeNotLessThan(context.getResources().getInteger(R.integer.minimumNoteCountVertical)));
        VisibleScreen visibleScreen = new VisibleScreen(visibleMs, tickInMs);
        List<VbNote> voiceList = midiFile.vocalNoteList();
        List<VbNote> secondVoiceList = midiFile.secondNoteList();
        String[] songTextWords = new MidiTextToWordsOnNotes(fileStringFormatted).words();
        // Chords are an empty list here, and the words come from splitting the formatted text
        // string.
        GameDynamicContent gameDynamicContent = new GameDynamicContent(context, gameContent, visibleScreen,
                voiceList, secondVoiceList, new ArrayList<>(),
                midiFile.breathIndicators(voiceList), voiceProgress, tickInMs, songTextWords,
                assistantTurnedOnLatestPositionMs, bufferProgress);
        Fps fps = new Fps();
        return new GameAdapter(gameDynamicContent, gameContent, fps, voiceProgress, visibleScreen);
    }

    public static GameAdapter createAdapterWithKarText(Context context,
                                                VbMidiFile midiFile,
                                                VoiceProgress voiceProgress,
                                                VbExerciseProgress bufferProgress,
                                                long assistantTurnedOnLatestPositionMs) {
        Long visibleMs = calculateVisibleMs(context);
        VisibleScreen visibleScreen = new VisibleScreen(visibleMs, midiFile.tickInMs());
        GameStaticContent gameContent = new GameStaticContent(context,
                midiFile.noteRangeNotLessThan(context.getResources().getInteger(R.integer.minimumNoteCountVertical)));
        List<VbNote> voiceList = midiFile.vocalNoteList();
        List<VbNote> secondVoiceList = midiFile.secondNoteList();
        // Words come from the MIDI file itself rather than from a separate text string, and chords
        // are again an empty list.
        String[] songTextWords = midiFile.stringWordFormat();
        GameDynamicContent gameDynamicContent = new GameDynamicContent(context, gameContent, visibleScreen,
                voiceList, secondVoiceList, new ArrayList<>(),
                midiFile.breathIndicators(voiceList), voiceProgress, midiFile.tickInMs(), songTextWords,
                assistantTurnedOnLatestPositionMs, bufferProgress);
        Fps fps = new Fps();
        return new GameAdapter(gameDynamicContent, gameContent, fps, voiceProgress, visibleScreen);
    }

    public static GameAdapter createAdapterWithChords(Context context,
                                               VbMidiFile midiFile,
                                               VoiceProgress voiceProgress,
                                               String fileStringFormatted,
                                               List<VbChord> chordList, VbExerciseProgress bufferProgress,
                                               long assistantTurnedOnLatestPositionMs) {

        // The provided chords are used only when the isChordsEnabled resource flag is true;
        // otherwise an empty list replaces them.
        List<VbChord> sendChordList = context.getResources().getBoolean(R.bool.isChordsEnabled) ?
                chordList : new ArrayList<>();
        GameStaticContent staticContent = new GameStaticContent(context,
                midiFile.noteRangeNotLessThan(context.getResources().getInteger(R.integer.minimumNoteCountVertical)));
        Long visibleMs = calculateVisibleMs(context);
        VisibleScreen visibleScreen = new VisibleScreen(visibleMs, midiFile.tickInMs());
        List<VbNote> voiceList = midiFile.vocalNoteList();
        List<VbNote> secondVoiceList = midiFile.secondNoteList();
        String[] songTextWords = new MidiTextToWordsOnNotes(fileStringFormatted).words();
        GameDynamicContent dynamicContent = new GameDynamicContent(context, staticContent, visibleScreen,
                voiceList, secondVoiceList, sendChordList,
                midiFile.breathIndicators(voiceList), voiceProgress, midiFile.tickInMs(), songTextWords,
                assistantTurnedOnLatestPositionMs, bufferProgress);
        Fps fps = new Fps();
        return new GameAdapter(dynamicContent, staticContent, fps, voiceProgress, visibleScreen);
    }

    /**
     * Returns how many milliseconds of song fit across the screen: width in dp times a stored
     * ms-per-dp setting times a width-dependent scale.
     */
    private static Long calculateVisibleMs(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width in density-independent pixels; for example, 1080 px at density 2.75 is about 393
        // dp.
        float itemMaxWidth = displayMetrics.widthPixels / displayMetrics.density;
        // Reads MS_IN_DP from the SHARED_SETTINGS preferences and falls back to the default
        // constant, taken as a whole number.
        float msInDp = context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE).getFloat("MS_IN_DP", C.GAME.MS_IN_DP_DEFAULT_VALUE.longValue());

        Log.d("GAME_VISIBILITY", "widthDp: " + itemMaxWidth);

        // The scale falls linearly from 1 at 360 dp to 0.5 at 1200 dp and is clamped to that
        // range. At 780 dp it is 1 - 420 * 0.5 / 840 = 0.75; narrower screens stay at 1 and wider
        // ones at 0.5.
        float scale = Math.min(1.0f, 1.0f - (itemMaxWidth - 360) * 0.5f / (1200  - 360 ));
        scale = Math.max(0.5f, scale);
        Log.d("GAME_VISIBILITY", "scale: " + scale);

        // With msInDp 10 at 780 dp the result is 10 * 0.75 * 780 = 5850 ms; the cast drops any
        // fraction.
        return (long) (msInDp * scale * itemMaxWidth);
    }

}

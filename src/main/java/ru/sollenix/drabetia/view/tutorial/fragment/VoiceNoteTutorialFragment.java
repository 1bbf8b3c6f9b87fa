/*
 * Measures the user's speaking note by feeding microphone pitches into a VoiceAnalyzer while
 * recording is on. It fills a shaped loader with the analyzer's progress and shows the running
 * mean in Hz. On finish the note is stored for analytics and shown, recording stops, and a sticky
 * SetVoiceNoteEvent is posted. Recording turns on when the page becomes visible, on each progress
 * report and on reset, and turns off when the page is hidden or the measurement finishes. A seek
 * bar edits microphone sensitivity in dB, which is saved in shared preferences and broadcast as a
 * sticky event.
 */
package ru.sollenix.drabetia.view.tutorial.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.github.jorgecastillo.FillableLoader;
import com.github.jorgecastillo.clippingtransforms.WavesClippingTransform;
import com.warkiz.widget.IndicatorSeekBar;

import icepick.Icepick;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.eventbus.MicrophoneSensitivityChangedEvent;
import ru.sollenix.drabetia.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.drabetia.view.tutorial.PercentAndAverageInHz;
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzer;
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzerListener;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;

public class VoiceNoteTutorialFragment extends VbTutorialFragment implements IndicatorSeekBar.OnSeekBarChangeListener {

    /**
     * SVG path data handed to the FillableLoader as the outline it draws and fills; it holds
     * several subpaths, each starting with M and closed with Z.
     */
    private static String PATH =
            "M 65.00,1.44\n" +
                    "           C 59.82,2.26 55.79,2.96 51.00,5.38\n" +
                    "             27.16,17.41 31.00,45.84 31.00,68.00\n" +
                    "             31.00,89.53 29.41,114.42 54.00,123.93\n" +
                    "             57.41,125.25 62.36,126.39 66.00,126.68\n" +
                    "             80.04,127.79 93.94,118.37 99.87,106.00\n" +
                    "             104.95,95.40 104.00,82.46 104.00,71.00\n" +
                    "             104.00,46.07 108.78,12.23 78.00,3.04\n" +
                    "             73.80,1.79 69.36,1.09 65.00,1.44 Z\n" +
                    "           M 51.00,56.43\n" +
                    "           C 53.68,56.09 55.44,55.87 57.98,57.17\n" +
                    "             68.91,62.79 63.18,78.44 52.00,76.76\n" +
                    "             42.44,75.32 38.47,61.39 51.00,56.43 Z\n" +
                    "           M 79.00,56.43\n" +
                    "           C 82.61,55.97 85.59,56.03 88.47,58.65\n" +
                    "             93.93,63.60 92.88,73.84 84.98,76.35\n" +
                    "             72.75,80.23 64.05,62.35 79.00,56.43 Z\n" +
                    "           M 1.00,70.00\n" +
                    "           C 1.00,82.88 0.36,95.49 4.20,108.00\n" +
                    "             11.58,132.04 33.75,150.94 59.00,153.00\n" +
                    "             59.00,153.00 59.00,304.00 59.00,304.00\n" +
                    "             59.00,304.00 76.00,304.00 76.00,304.00\n" +
                    "             76.00,304.00 76.00,153.00 76.00,153.00\n" +
                    "             101.25,150.94 123.43,132.01 130.80,108.00\n" +
                    "             134.64,95.49 134.00,82.88 134.00,70.00\n" +
                    "             134.00,70.00 112.00,70.00 112.00,70.00\n" +
                    "             112.00,85.56 113.74,98.82 105.66,113.00\n" +
                    "             90.04,140.42 50.46,142.37 31.93,117.00\n" +
                    "             20.99,102.03 23.00,87.32 23.00,70.00\n" +
                    "             23.00,70.00 1.00,70.00 1.00,70.00 Z\n" +
                    "           M 46.15,85.60\n" +
                    "           C 46.15,85.60 84.00,85.00 84.00,85.00\n" +
                    "             94.96,85.21 92.42,93.26 88.03,100.00\n" +
                    "             83.33,107.22 74.56,111.44 66.00,110.91\n" +
                    "             56.89,110.35 49.25,105.25 45.33,97.00\n" +
                    "             43.26,92.65 41.68,88.73 46.15,85.60 Z";

    private AppCompatTextView tvNoteInHz;
    private AppCompatTextView tvMicSensitivity;
    /**
     * Last progress reported by the analyzer; it is applied to the loader again when the view is
     * rebuilt, but only if it lies in 0 to 100.
     */
    private int currentPercentage = 0;
    private VoiceAnalyzer voiceAnalyzer;
    /**
     * Gate for feeding pitches to the analyzer. Only setRecordEnabled and setRecordDisabled toggle
     * it, and they touch no views, so the visibility hint can flip it before the view exists.
     */
    private boolean recording;

    public static VoiceNoteTutorialFragment newInstance(NoteSign note) {
        return new VoiceNoteTutorialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_voice_note_tutorial, container, false);

        FillableLoader fillableLoader = view.findViewById(R.id.fillableLoader);

        fillableLoader.setSvgPath(PATH);
        fillableLoader.start();
        // The range check keeps the loader from receiving a value outside 0 to 100; the field
        // starts at 0.
        if (currentPercentage >= 0 && currentPercentage <= 100) {
            fillableLoader.setPercentage(currentPercentage);
        }
        fillableLoader.setClippingTransform(new WavesClippingTransform());

        tvNoteInHz = view.findViewById(R.id.tvNoteInHz);

        // A new analyzer is created with each view, so samples collected before a view rebuild are
        // dropped, while currentPercentage keeps its last value in the same fragment instance.
        voiceAnalyzer = new VoiceAnalyzer(new VoiceAnalyzerListener() {
            @Override
            public void finished(NoteSign note) {
                AnalyticEvents.getInstance().setSpeakingNote(note);
                setTvNoteInHzColorByPercentage(100);
                setNoteInHz(note.getFrequencyHz().floatValue());
                setRecordDisabled();
                EventBus.getDefault().postSticky(new SetVoiceNoteEvent(note));
            }

            @Override
            public void currentProgress(PercentAndAverageInHz pnh) {
                setTvNoteInHzColorByPercentage(pnh.getPercent());
                setNoteInHz(pnh.getAverage());
                currentPercentage = pnh.getPercent();
                if (currentPercentage >= 0 && currentPercentage <= 100) {
                    fillableLoader.setPercentage(pnh.getPercent());
                    setRecordEnabled();
                }
            }
        });

        initMicrophoneSensitivityIndicatorSeek(view);

        // reset reports 0 percent through currentProgress, which already empties the loader and
        // re-enables recording; the two lines after it set the same field and flag again.
        view.findViewById(R.id.btnReset).setOnClickListener(v -> {
            voiceAnalyzer.reset();
            currentPercentage = 0;
            setRecordEnabled();
        });

        return view;
    }

    /**
     * The seek bar shows the negated dB level, e.g. a stored -40 dB puts the thumb at 40. The
     * listener is attached after setProgress, so this initial positioning neither writes
     * preferences nor posts an event.
     */
    private void initMicrophoneSensitivityIndicatorSeek(View view) {
        IndicatorSeekBar micSensitivitySeekBar = view.findViewById(R.id.micSensitivitySeekBar);
        tvMicSensitivity = view.findViewById(R.id.tvMicSensitivity);
        SharedPreferences sharedPref = getContext().getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE);
        float dbLevelFromSharedPref = sharedPref.getFloat("DB_LEVEL", C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT);
        setCurrentMicSensitivity(dbLevelFromSharedPref);
        micSensitivitySeekBar.setProgress(-dbLevelFromSharedPref);
        micSensitivitySeekBar.setOnSeekChangeListener(this);
    }

    /**
     * %.0f rounds to whole dB in the default locale, e.g. -40.4 gives "-40 db".
     */
    private void setCurrentMicSensitivity(float db) {
        String dbText = String.format(Locale.getDefault(), "%.0f db", db);
        tvMicSensitivity.setText(dbText);
    }

    /**
     * Rounds to whole hertz, e.g. 218.6 gives "219 Hz".
     */
    private void setNoteInHz(float hertz) {
        String noteInHz = String.format(Locale.getDefault(), "%.0f Hz", hertz);
        tvNoteInHz.setText(noteInHz);
    }

    /**
     * Below 100 percent the text uses the normal color; at 100 or more it switches to
     * colorCurrentTick to mark the result.
     */
    private void setTvNoteInHzColorByPercentage(int percent) {
        int color = percent < 100
                ? ContextCompat.getColor(getContext(), R.color.colorTextBlack)
                : ContextCompat.getColor(getContext(), R.color.colorCurrentTick);
        tvNoteInHz.setTextColor(color);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        //do nothing
    }

    /**
     * Sticky subscription, so on register the last DispatcherNoteEvent is also delivered; it is
     * fed to the analyzer only if recording is already on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event) {
        if (isRecording()) {
            voiceAnalyzer.putPitch(event.getPitch());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Only unregisters; the recording flag keeps its value, so feeding resumes on the next onStart
     * if it was on.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Visible pages record and hidden pages do not; the flag is plain state, so this also works
     * when called before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setRecordEnabled();
        } else {
            setRecordDisabled();
        }

    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.LOW_NOTE;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecordDisabled() {
        recording = false;
    }

    private void setRecordEnabled() {
        recording = true;
    }

    /**
     * No section handling is needed; only progress changes matter here.
     */
    @Override
    public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

    }

    /**
     * Every progress change stores the negated value as the dB level, e.g. a thumb at 35 saves -35
     * and shows "-35 db". fromUserTouch is not checked, so changes made in code count too. apply
     * writes in the background, and the sticky post lets subscribers that register later still
     * receive the latest level.
     */
    @Override
    public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
        SharedPreferences sharedPref = getContext().getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE);

        float dbLevel = -progressFloat;
        sharedPref.edit().putFloat("DB_LEVEL", dbLevel).apply();
        setCurrentMicSensitivity(dbLevel);
        EventBus.getDefault().postSticky(new MicrophoneSensitivityChangedEvent(dbLevel));
    }

    /**
     * Touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

    }

}

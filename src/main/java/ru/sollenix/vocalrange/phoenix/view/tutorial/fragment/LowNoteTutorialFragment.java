/*
 * Records the user's voice on a tutorial screen and draws the detected notes on a timeline that
 * descends from a starting low note. The record button turns recording on. From then on, pitch
 * events arriving on the EventBus become NoteSigns timestamped with the current time and are
 * appended to the adapter. A LOW UserSetNoteEvent replaces the starting note, seeds the timeline
 * again and puts the button back to idle, and onStop performs the same reset. The fragment listens
 * only while registered, from onStart to onStop.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import icepick.Icepick;
import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.view.game.dialog.CriticalErrorDialog;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.tutorial.view.NoteLineIndicatorView;
import ru.sollenix.drabetia.view.tutorial.view.NoteTimelineAdapter;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.vocalrange.phoenix.R;

public class LowNoteTutorialFragment extends Fragment {
    /**
     * Icepick writes this field into the saved state and reads it back in onCreateView;
     * newInstance and LOW note events are the other places that set it.
     */
    @State
    protected NoteSign initialNote;
    /**
     * Plain field, lost on recreation; while false, pitch events are discarded.
     */
    protected boolean isRecording = false;
    private NoteTimelineAdapter adapter;
    private FirebaseAnalytics analytics;
    private ImageButton recordButton;

    /**
     * The note is kept in the field, which Icepick saves with the instance state.
     */
    public static LowNoteTutorialFragment newInstance(NoteSign initialNote) {
        LowNoteTutorialFragment f = new LowNoteTutorialFragment();
        // Logs the note passed in, which may still be null at this point because nothing here
        // checks it.
        Log.d("LOW_NOTE_INITIAL_STATE", "LowNoteTutorialFragment newInstance: " + initialNote);
        f.setInitialNote(initialNote);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before the adapter is seeded, since after recreation initialNote is only
        // restored here.
        Icepick.restoreInstanceState(this, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());
        View view = inflater.inflate(R.layout.fragment_low_note_tutorial, container, false);

        NoteLineIndicatorView indicator = view.findViewById(R.id.note_line_indicator);
        recordButton = view.findViewById(R.id.record_button);
        // TO_LOW fixes the direction the timeline moves for the low-note exercise.
        adapter = new NoteTimelineAdapter(getContext(), NoteTimelineAdapter.Direction.TO_LOW);
        indicator.setAdapter(adapter);
        adapter.addInitialNote(initialNote);

        // The button stays disabled until a LOW UserSetNoteEvent or onStop re-enables it, so
        // repeated taps cannot restart recording.
        recordButton.setOnClickListener(v -> {
            try {
                isRecording = true;
                recordButton.setEnabled(false);
                recordButton.setImageResource(R.drawable.record_button_pressed);
            } catch (IllegalStateException t) {
                new CriticalErrorDialog(getContext(), () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("place", "tutorial");
                    analytics.logEvent("mic_error", bundle);
                    throw t;
                }).show();
            }
        });

        return view;
    }

    /**
     * Being sticky, this runs right after registration with the most recent UserSetNoteEvent, even
     * one posted while the fragment was stopped. HIGH events reach no case and are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        switch (event.getType()) {
            case LOW:
                Log.d("LOW_NOTE_INITIAL_STATE", "low_note: " + event.toString());
                initialNote = event.getNote();
                if (adapter != null) {
                    adapter.addInitialNote(initialNote);
                }
                recordButton.setEnabled(true);
                isRecording = false;
                recordButton.setImageResource(R.drawable.record_button_ripple);
                break;
        }
    }

    /**
     * The redelivered sticky pitch event is plotted only when recording is on; otherwise this does
     * nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent e) {
        if (isRecording) {
            adapter.addNoteWithCurrentTime(NoteSign.fromFrequency(e.getVbNoteHz()));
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

    @Override
    public void onStop() {
        // Unregistering before the reset means no late pitch event can be added while the button
        // is being returned to idle.
        EventBus.getDefault().unregister(this);
        super.onStop();
        isRecording = false;
        recordButton.setEnabled(true);
        recordButton.setImageResource(R.drawable.record_button_ripple);
    }

    /**
     * Only onCreateView and LOW note events pass this value to the adapter, so setting it
     * afterwards leaves the current view unchanged.
     */
    public void setInitialNote(NoteSign note) {
        initialNote = note;
    }
}

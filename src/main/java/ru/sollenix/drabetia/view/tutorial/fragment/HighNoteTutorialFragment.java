/*
 * Lets the user record notes toward the high end of their range on a timeline that starts from an
 * initial note. The record button turns recording on, and while it is on each DispatcherNoteEvent
 * from the EventBus adds the nearest note with the current time. A sticky UserSetNoteEvent of type
 * HIGH replaces the starting note and stops recording. Subscriptions last from onStart to onStop,
 * and stopping also ends recording and resets the timeline to the starting note.
 */
package ru.sollenix.drabetia.view.tutorial.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import icepick.Icepick;
import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.game.dialog.CriticalErrorDialog;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.tutorial.view.NoteLineIndicatorView;
import ru.sollenix.drabetia.view.tutorial.view.NoteTimelineAdapter;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;

public class HighNoteTutorialFragment extends VbTutorialFragment {

    /**
     * Gate for DispatcherNoteEvent; only setRecordEnabled and setRecordDisabled change it.
     */
    boolean isRecording = false;
    private FirebaseAnalytics analytics;
    private ImageButton recordButton;
    /**
     * Saved and restored by Icepick, so a recreated fragment keeps the note given to newInstance
     * or set by the last HIGH event.
     */
    @State
    NoteSign initialNote;

    NoteTimelineAdapter adapter;

    public static HighNoteTutorialFragment newInstance(NoteSign note) {
        HighNoteTutorialFragment fragment = new HighNoteTutorialFragment();
        fragment.setInitialNote(note);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring has to come before the adapter is seeded below; a recreated fragment does not
        // pass through newInstance, so initialNote would otherwise be null.
        Icepick.restoreInstanceState(this, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());

        View view = inflater.inflate(R.layout.fragment_high_note_tutorial, container, false);
        NoteLineIndicatorView indicator = view.findViewById(R.id.note_line_indicator);
        recordButton = view.findViewById(R.id.record_button);

        adapter = new NoteTimelineAdapter(getContext(), NoteTimelineAdapter.Direction.TO_HIGH);
        indicator.setAdapter(adapter);
        adapter.addInitialNote(initialNote);

        // If enabling recording throws IllegalStateException, an error dialog is shown; its
        // callback logs a mic_error analytics event with place "tutorial" and then rethrows the
        // original exception.
        recordButton.setOnClickListener((v -> {
            try {
                setRecordEnabled();
            } catch (IllegalStateException e) {
                CriticalErrorDialog errorDialog = new CriticalErrorDialog(getContext(), () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("place", "tutorial");
                    analytics.logEvent("mic_error", bundle);
                    throw e;
                });
                errorDialog.show();
            }
        }));

        return view;
    }

    /**
     * Sticky, so a HIGH note posted before this fragment registered is delivered as soon as
     * onStart registers it; other types fall through the switch unhandled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        switch (event.getType()) {
            case HIGH:
                Log.d("NOTE_INITIAL_STATE", "high_note" + event.toString());
                this.initialNote = event.getNote();
                // adapter is null until onCreateView runs; the note is still kept in the field and
                // seeded into the adapter there.
                if (adapter != null) {
                    adapter.addInitialNote(this.initialNote);
                }
                setRecordDisabled();
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event) {
        // Only samples that arrive while recording go on the timeline, each converted from Hz to
        // the nearest NoteSign.
        if (isRecording) {
            adapter.addNoteWithCurrentTime(NoteSign.fromFrequency(event.getVbNoteHz()));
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
        // Leaving the screen unsubscribes first and then ends recording, which also puts the
        // starting note back on the timeline.
        EventBus.getDefault().unregister(this);
        super.onStop();
        setRecordDisabled();
    }


    public void setInitialNote(NoteSign initialNote) {
        this.initialNote = initialNote;
    }

    public boolean isRecording() {
        return isRecording;
    }

    private void setRecordEnabled() {
        isRecording = true;
        recordButton.setEnabled(false);
        recordButton.setImageResource(R.drawable.record_button_pressed);
    }

    /**
     * Resets the flag and the button, then calls addInitialNote again so the timeline restarts
     * from the starting note. It reads recordButton and adapter, so onCreateView must have run
     * before it is called.
     */
    public void setRecordDisabled() {
        isRecording = false;
        recordButton.setEnabled(true);
        recordButton.setImageResource(R.drawable.record_button_ripple);
        adapter.addInitialNote(initialNote);
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.HIGH_NOTE;
    }
}

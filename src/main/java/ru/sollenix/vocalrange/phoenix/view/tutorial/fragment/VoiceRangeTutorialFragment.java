/*
 * Shows the user's vocal range on a VoiceRangeView and lets them confirm or leave it. The range
 * comes from the arguments unless the field already holds one. While the fragment is started, it
 * follows three sticky EventBus streams. Pitch samples are drawn on the view, HIGH and LOW note
 * choices update both the view's range and the field, and range-change events refresh the text
 * label. Done passes the field to the listener before popping the back stack; Back pops without
 * notifying.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.tutorial.button.CustomFontButtonFlat;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.VoiceRangeChangedListener;

public class VoiceRangeTutorialFragment extends Fragment {

    private VoiceRangeChangedListener listener;
    /**
     * Package-private and not Icepick state; onCreateView keeps an existing value and otherwise
     * reads the serialized argument.
     */
    VbVocalRange voiceRange;
    private VoiceRangeView voiceRangeView;
    private TextView voiceRangeIndicator;

    public static VoiceRangeTutorialFragment newInstance(VbVocalRange voiceRange) {
        VoiceRangeTutorialFragment f = new VoiceRangeTutorialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("voiceRange", voiceRange);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base onCreateView result is discarded; the view returned is the one inflated here.
        super.onCreateView(inflater, container, savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_voice_range_tutorial, container, false);

        voiceRangeView = view.findViewById(R.id.voice_range_view);
        voiceRangeIndicator = view.findViewById(R.id.human_voice_range_text_indicator);
        ((CustomFontButtonFlat) view.findViewById(R.id.doneButton)).setOnClickListener(v -> popBack());
        ((CustomFontButtonFlat) view.findViewById(R.id.backButton)).setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        // A range already in the field is kept, so only a null field is filled from the arguments.
        if (voiceRange == null) {
            voiceRange = (VbVocalRange) getArguments().getSerializable("voiceRange");
        }
        voiceRangeView.setVoiceRange(voiceRange);
        voiceRangeIndicator.setText(voiceRange.humanRangeTextIndicatorRes());

        return view;
    }

    /**
     * The listener check lets the screen close without a receiver. When one is set, it gets the
     * range with any HIGH or LOW notes applied by events.
     */
    private void popBack() {
        if (listener != null) {
            listener.voiceRangeChanged(voiceRange);
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent event) {
        // Sticky, so the label shows the last posted range as soon as the fragment registers, not
        // only after the next change.
        voiceRangeIndicator.setText(event.vbVocalRange().humanRangeTextIndicatorRes());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent e) {
        // Each pitch event becomes a sample timed by the event's own millisecond value, not by the
        // time it is handled here.
        voiceRangeView.addVoice(new VoiceInMs(e.getVbNoteHz(), e.getCurrentTimeMs()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        // The note is applied to the view's range and to the field; the field is what popBack
        // hands to the listener. Any type other than HIGH or LOW is ignored.
        switch (event.getType()) {
            case HIGH:
                voiceRangeView.getVoiceRange().setHighNote(event.getNote());
                voiceRange.setHighNote(event.getNote());
                break;
            case LOW:
                voiceRangeView.getVoiceRange().setLowNote(event.getNote());
                voiceRange.setLowNote(event.getNote());
                break;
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
        // While the fragment is stopped, no samples or notes arrive; on the next onStart, sticky
        // delivery supplies the latest event of each type.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Not saved with state, so a recreated fragment has no listener until this is called again,
     * and Done then only pops.
     */
    public void setListener(VoiceRangeChangedListener listener) {
        this.listener = listener;
    }
}

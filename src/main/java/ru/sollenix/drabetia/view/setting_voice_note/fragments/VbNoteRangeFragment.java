/*
 * Shows the voice range step: a VoiceRangeView with the low and high notes, a text indicator for
 * the chosen gender, and back, next and compare buttons that call the host through
 * ISettingVoiceNote. onViewCreated takes the starting values from the activity-scoped
 * SettingVoiceViewModel, which the other setup steps share. While started, the fragment is
 * registered on the default EventBus. Detected pitches are drawn, a new voice note rebuilds the
 * range, user edits change one end, and range changes refresh the indicator. Views must be bound
 * in onCreateView, because onViewCreated and the handlers use them.
 */
package ru.sollenix.drabetia.view.setting_voice_note.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.enums.Gender;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.drabetia.view.setting_voice_note.ISettingVoiceNote;
import ru.sollenix.drabetia.view.setting_voice_note.SettingVoiceViewModel;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.tutorial.fragment.TutorialFragmentType;
import ru.sollenix.drabetia.view.tutorial.fragment.VbTutorialFragment;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

public class VbNoteRangeFragment extends VbTutorialFragment {
    private VoiceRangeView voiceRangeView;
    private TextView voiceRangeIndicator;
    private MaterialButton btnNext;
    private ImageButton btnBack;

    private SettingVoiceViewModel settingVoiceViewModel;

    /**
     * The range last built by initParameters or onSetVoiceNoteEvent and handed to the view.
     */
    private VbVocalRange voiceRange;

    public static VbNoteRangeFragment newInstance() {
        return new VbNoteRangeFragment();
    }

    /**
     * Builds the range shown on first display. The defaults are C_3 to C_4 with the saved gender,
     * and an empty saved gender falls back to the MALE title. When the view model is set, its low
     * note, high note and gender replace all three.
     */
    private void initParameters() {
        NoteSign lowNote = NoteSign.C_3;
        NoteSign highNote = NoteSign.C_4;
        String selectedGender = SharedPreferenceManager.getInstance().getSelectedGender();
        if(selectedGender.isEmpty()) {
            selectedGender = Gender.MALE.getTitle();
        }
        if (settingVoiceViewModel != null) {
            lowNote = settingVoiceViewModel.getLowNote();
            highNote = settingVoiceViewModel.getHighNote();
            selectedGender = settingVoiceViewModel.getGender();
        }
        voiceRange = new VbVocalRange(lowNote, highNote);
        voiceRangeView.setVoiceRange(voiceRange);
        voiceRangeIndicator.setText(voiceRange.humanRangeTextIndicatorRes(selectedGender));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Scoped to the activity, so the notes and gender read here come from the same instance
        // the other steps write to.
        settingVoiceViewModel = new ViewModelProvider(requireActivity()).get(SettingVoiceViewModel.class);

        View view = inflater.inflate(R.layout.fragment_vb_note_range, container, false);
        voiceRangeView = view.findViewById(R.id.voice_range_view);
        voiceRangeIndicator = view.findViewById(R.id.human_voice_range_text_indicator);
        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onBack();
            }
        });
        btnNext = view.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(v-> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onNext();
            }
        });
        LinearLayout btnCompareWithSingers = view.findViewById(R.id.btnCompareWithSingers);
        btnCompareWithSingers.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).openVocalRangeInMarket();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has looked up voiceRangeView and voiceRangeIndicator, which
        // initParameters writes to.
        initParameters();
    }

    /**
     * Sticky, so the last range change posted before onStart arrives at registration and the
     * indicator matches it. Here the gender always comes from the view model, not from the saved
     * preference.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent event) {
        voiceRangeIndicator.setText(event.vbVocalRange().humanRangeTextIndicatorRes(settingVoiceViewModel.getGender()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event) {
        // Each detected pitch is paired with its timestamp and appended to the view's voice trace.
        voiceRangeView.addVoice(new VoiceInMs(event.getVbNoteHz(), event.getCurrentTimeMs()));
    }

    /**
     * Not sticky, so a voice note posted while this fragment is stopped is never applied later.
     * The new range spans someLower(5) to someHigher(15) of that note, passed through swapToNormal
     * before it replaces both the field and the view's range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(SetVoiceNoteEvent event) {
        NoteSign low = event.getVoiceNote().someLower(5);
        NoteSign high = event.getVoiceNote().someHigher(15);
        voiceRange = new VbVocalRange(low, high).swapToNormal();
        voiceRangeView.setVoiceRange(voiceRange);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        switch (event.getType()) {
            case LOW:
                voiceRangeView.getVoiceRange().setLowNote(event.getNote());
                break;
            case HIGH:
                voiceRangeView.getVoiceRange().setHighNote(event.getNote());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        // Paired with restoreInstanceState in onCreateView, so Icepick-managed fields survive
        // recreation.
        Icepick.saveInstanceState(this, savedState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky events at once, on the main thread, after
        // the views are initialised.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no handler runs against a stopped fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.VOICE_RANGE;
    }
}

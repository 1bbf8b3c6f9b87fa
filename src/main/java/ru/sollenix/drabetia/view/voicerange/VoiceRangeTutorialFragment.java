/*
 * Shows the vocal-range page of the tutorial: a VoiceRangeView that draws the range and incoming
 * voice pitches, plus a text indicator. The range arrives as a serialized argument from
 * newInstance. While the fragment is started, EventBus events change it: detected notes replace
 * the range, hand-set notes edit one end, pitch events add voice samples and range-change events
 * refresh the text. A button opens a store listing and logs an analytics event.
 */
package ru.sollenix.drabetia.view.voicerange;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.tutorial.fragment.TutorialFragmentType;
import ru.sollenix.drabetia.view.tutorial.fragment.VbTutorialFragment;
import ru.sollenix.drabetia.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

public class VoiceRangeTutorialFragment extends VbTutorialFragment {

    private VoiceRangeView voiceRangeView;

    private TextView voiceRangeIndicator;

    /**
     * Range handed to the view; it is filled from the arguments only while still null and replaced
     * by onSetVoiceNoteEvent.
     */
    private VbVocalRange voiceRange;

    public static VoiceRangeTutorialFragment newInstance(VbVocalRange vbVocalRange) {
        VoiceRangeTutorialFragment fragment = new VoiceRangeTutorialFragment();
        Bundle args = new Bundle();
        args.putSerializable("VOICE_RANGE", vbVocalRange);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_voice_range_tutorial, container, false);
        voiceRangeView = view.findViewById(R.id.voice_range_view);
        voiceRangeIndicator = view.findViewById(R.id.human_voice_range_text_indicator);

        // A range this instance already holds, such as one set by onSetVoiceNoteEvent, survives
        // view recreation instead of being reset to the argument.
        if (voiceRange == null)
            voiceRange = (VbVocalRange) getArguments().getSerializable("VOICE_RANGE");

        voiceRangeView.setVoiceRange(voiceRange);
        voiceRangeIndicator.setText(voiceRange.humanRangeTextIndicatorRes());

        LinearLayout llBtnCompareWithSingers = view.findViewById(R.id.btnCompareWithSingers);
        llBtnCompareWithSingers.setOnClickListener(v -> openVocalrangeInMarket());

        return view;
    }

    /**
     * Sticky, so the latest range change is shown as soon as the fragment registers. Only the text
     * indicator is updated here, not the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent vocalRangeRelativeOctavesChangedMessageEvent) {
        voiceRangeIndicator.setText(vocalRangeRelativeOctavesChangedMessageEvent.vbVocalRange().humanRangeTextIndicatorRes());
    }

    /**
     * Sticky, so the last pitch posted is replayed on registration. Each pitch is paired with its
     * timestamp in milliseconds and appended to the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent dispatcherNoteEvent) {
        VoiceInMs voice = new VoiceInMs(dispatcherNoteEvent.getVbNoteHz(), dispatcherNoteEvent.getCurrentTimeMs());
        voiceRangeView.addVoice(voice);
    }

    /**
     * Builds the range from the detected note with the same someLower(5) and someHigher(15) calls
     * the activity uses, then keeps and shows the range returned by swapToNormal. The indicator
     * text is not touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(SetVoiceNoteEvent event) {
        VbVocalRange newVoiceRange = new VbVocalRange(event.getVoiceNote().someLower(5), event.getVoiceNote().someHigher(15));
        voiceRange = newVoiceRange.swapToNormal();
        voiceRangeView.setVoiceRange(voiceRange);
    }

    /**
     * Edits one end of the range the view currently holds rather than the voiceRange field; any
     * type other than HIGH or LOW changes nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent uiinput) {
        switch (uiinput.getType()) {
            case HIGH:
                voiceRangeView.getVoiceRange().setHighNote(uiinput.getNote());
                break;
            case LOW:
                voiceRangeView.getVoiceRange().setLowNote(uiinput.getNote());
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
        // Registration lasts from onStart to onStop, so non-sticky events posted while the
        // fragment is stopped are missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.VOICE_RANGE;
    }

    /**
     * Tries the market: scheme first; if no activity handles it, the same listing opens as a web
     * page. The analytics event is sent after the listing opens, tagged with the tutorial place.
     */
    private void openVocalrangeInMarket() {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.sollenix.vocalrange.phoenix&referrer=vocaberrymain")));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.sollenix.vocalrange.phoenix&referrer=vocaberrymain")));
        }
        AnalyticEvents.getInstance().sendGoToVocalRange(AnalyticEvents.GoToVocalRangePlace.tutorial);
    }
}

/*
 * Shows the user's vocal range on a VoiceRangeView and passes Done and Back clicks to
 * VoiceRangePresenter. The range arrives through newInstance as a serializable argument, and
 * providePresenter reads it back to build the presenter. The presenter observes the fragment's
 * lifecycle from onViewCreated until onDestroy. It drives the screen through the
 * VoiceRangeTutorialView methods that fill in the range, the notes and the indicator text, and
 * that show interstitial ads.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.utils.AdManager;

public class VoiceRangeFragment extends BaseFragment implements VoiceRangeTutorialView {
    /**
     * Bundle key shared by newInstance and providePresenter. Both must use the same key for the
     * range to reach the presenter.
     */
    private static final String VOCAL_RANGE = "VOCAL_RANGE";
    @InjectPresenter
    VoiceRangePresenter voiceRangePresenter;
    @BindView(R.id.voiceRangeView)
    VoiceRangeView voiceRangeView;
    @BindView(R.id.tvHumanVoiceRange)
    TextView voiceRangeIndicator;

    public static VoiceRangeFragment newInstance(VbVocalRange vocalRange) {
        Bundle args = new Bundle();
        args.putSerializable(VOCAL_RANGE, vocalRange);

        VoiceRangeFragment fragment = new VoiceRangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reload() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getLifecycle().addObserver(voiceRangePresenter);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_range_tutorial;
    }

    @Override
    protected void inject() {
        applicationComponent().inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return voiceRangePresenter;
    }

    @OnClick({R.id.btnDone, R.id.btnBack})
    public void onViewClicked(View view) {
        // A single handler is bound to both buttons, and the view id picks which presenter method
        // runs. Any other id does nothing.
        switch (view.getId()) {
            case R.id.btnDone:
                voiceRangePresenter.handleDoneButtonClicked();
                break;
            case R.id.btnBack:
                voiceRangePresenter.handleBackButtonClicked();
                break;
        }
    }

    @Override
    public void addVoiceToVoiceRangeView(VoiceInMs voice) {
        voiceRangeView.addVoice(voice);
    }

    @Override
    public void setVoiceRangeIndicatorText(int strRes) {
        voiceRangeIndicator.setText(strRes);
    }

    @Override
    public void setVoiceRange(VbVocalRange vocalRange) {
        voiceRangeView.setVoiceRange(vocalRange);
    }

    @Override
    public void setLowNoteToView(NoteSign noteSign) {
        // Changes the note on the range object the view already holds, instead of passing a new
        // range to setVoiceRange.
        voiceRangeView.getVoiceRange().setLowNote(noteSign);
    }

    @Override
    public void setHighNoteToView(NoteSign noteSign) {
        voiceRangeView.getVoiceRange().setHighNote(noteSign);
    }

    @Override
    public void showInterstitialAd(Runnable onComplete) {
        // Without an activity, no ad is shown and onComplete is never run.
        if (getActivity() == null)
            return;

        AdManager.getInstance().showInterstitialAd(getActivity(), onComplete);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getLifecycle().removeObserver(voiceRangePresenter);
    }

    @ProvidePresenter
    public VoiceRangePresenter providePresenter() {
        // When the fragment was created without arguments, the presenter is built with a null
        // range.
        VbVocalRange vocalRange = null;
        if (getArguments() != null) {
            vocalRange = (VbVocalRange) getArguments().getSerializable(VOCAL_RANGE);
        }

        return new VoiceRangePresenter(vocalRange);
    }
}

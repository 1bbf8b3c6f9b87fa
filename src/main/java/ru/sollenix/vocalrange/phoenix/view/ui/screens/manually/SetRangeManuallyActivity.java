/*
 * Activity for this screen, opened through start with a plain Intent. onCreate passes the
 * container to updateSystemPaddings and asks AdManager to load an interstitial ad. Moxy fills the
 * presenter field through the generated binder. The presenter's first attach asks this activity to
 * add a VoiceRangeFragment with the stored range. A back press runs the base handling before
 * telling the presenter.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.manually;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeFragment;
import ru.sollenix.vocalrange.phoenix.view.utils.AdManager;

public class SetRangeManuallyActivity extends BaseActivity implements SetRangeManuallyView {

    /**
     * Lets addVoiceRangeTutorialFragment find a fragment already in the container, for example one
     * the fragment manager restored after recreation, so a second copy is not added on top.
     */
    private static final String FRAGMENT_TAG = "voiceRangeTutorialFragment";

    /**
     * Assigned by SetRangeManuallyActivity$$PresentersBinder from outside this class, so it must
     * stay visible within the package.
     */
    @InjectPresenter
    SetRangeManuallyPresenter setRangeManuallyPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, SetRangeManuallyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = findViewById(R.id.setManuallyContainer);
        updateSystemPaddings(container);
        AdManager.getInstance().loadInterstitialAd(this);
    }

    @Override
    public void launchRangeManager() {

    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.activity_manually_set;
    }

    @Override
    public void inject() {
        applicationComponent().inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return setRangeManuallyPresenter;
    }

    @Override
    public void addVoiceRangeTutorialFragment(VbVocalRange resultRange) {
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.setManuallyContainer, VoiceRangeFragment.newInstance(resultRange), FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The presenter then asks the view to add the MAIN screen with the stored user data.
        setRangeManuallyPresenter.onBackPressed();
    }

    @ProvidePresenter
    public SetRangeManuallyPresenter providePresenter() {
        return new SetRangeManuallyPresenter();
    }
}

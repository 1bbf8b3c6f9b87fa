/*
 * Entry screen that shows a start background, hosts StartPresenter and carries out its commands.
 * After the presenter's data load, it clears the background and either opens the main screen with
 * a vocal range or launches the tutorial activity. The range chosen in the tutorial goes back to
 * the presenter through onRangeSet. The presenter comes from provideDetailsPresenter via the
 * generated binder, and the start component injects the activity.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.drabetia.domain.notif.NotifPayLoad;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.ActivityTutorialResultContract;

public class StartActivity extends BaseActivity implements StartView {
    @InjectPresenter
    StartPresenter startPresenter;

    @ProvidePresenter
    StartPresenter provideDetailsPresenter() {
        return new StartPresenter();
    }

    @Override
    public void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    private ActivityResultLauncher<Boolean> vocalRangeActivityTutorialLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before the layout. deleteWindowBackground removes it once
        // the presenter has finished loading and routes on.
        getWindow().setBackgroundDrawableResource(R.drawable.start_background);
        super.onCreate(savedInstanceState);

        App.instance().changeLocale(getResources().getConfiguration());


        setContentView(R.layout.activity_start);

        // Registered here because androidx requires result launchers to be registered before the
        // activity is started. The callback forwards the tutorial's range to the presenter, which
        // opens the main screen with it.
        vocalRangeActivityTutorialLauncher = registerForActivityResult(new ActivityTutorialResultContract(), range -> {
            startPresenter.onRangeSet(range);
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return startPresenter;
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.activity_start;
    }

    @Override
    public void addStartTutorialFragment(boolean firstStart) {
        vocalRangeActivityTutorialLauncher.launch(true);
    }

    @Override
    public void deleteWindowBackground() {
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void launchRangeManager() {

    }

    @Override
    public void startAction() {
        NotifPayLoad.createPayload(getIntent());
    }
}

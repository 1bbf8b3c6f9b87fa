/*
 * Hosts the start screen. The framework fills startPresenter with a RangePresenter, and
 * getPresenter exposes that same instance to BaseActivity. inject pulls the activity's
 * dependencies from the start component held by InjectionManager. When the presenter first
 * attaches its view, it calls addStartTutorialFragment, and the activity places a
 * StartTutorialFragment into the startContainer slot of activity_start under a fixed tag.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import moxy.presenter.InjectPresenter;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial.StartTutorialFragment;

/**
 * Экран начального настройки
 */
public class RangeActivity extends BaseActivity implements RangeView {

    /**
     * The tag used both to add the tutorial fragment and to look it up again, so the two uses must
     * stay the same string.
     */
    private final static String START_TUTORIAL_FRAGMENT_TAG = "START_TUTORIAL_FRAGMENT_TAG";

    @InjectPresenter
    RangePresenter startPresenter;

    /**
     * Launches this activity from any Context with a plain explicit Intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RangeActivity.class));
    }

    @Override
    public void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.activity_start;
    }

    @Override
    public BasePresenter getPresenter() {
        return startPresenter;
    }

    @Override
    public void launchRangeManager() {
    }

    @Override
    public void addStartTutorialFragment(boolean firstStart) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup keeps a second copy from being stacked. For example, after a rotation the
        // fragment manager restores the tagged fragment, so findFragmentByTag returns it and
        // nothing new is added.
        if (fragmentManager.findFragmentByTag(START_TUTORIAL_FRAGMENT_TAG) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.startContainer, StartTutorialFragment.newInstance(firstStart), START_TUTORIAL_FRAGMENT_TAG)
                    .commit();
        }
    }
}

/*
 * Shows the start tutorial as a swipeable pager with a dot indicator and Back/Next buttons, acting
 * as a passive view for StartTutorialPresenter. The presenter decides when the pager is built
 * through initViewPager, what the buttons show and when the not-supported dialog appears. The
 * fragment forwards page selections, button clicks and dialog dismissal back to the presenter. The
 * presenter is registered as a lifecycle observer from onViewCreated until onDestroy, so its
 * resume and pause handlers follow this fragment.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rd.PageIndicatorView;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.drabetia.view.tutorial.button.CustomFontButtonFlat;
import ru.sollenix.drabetia.view.tutorial.dialog.DeviceIsNotSupportedDialog;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.StartViewPagerAdapter;

public class StartTutorialFragment extends BaseFragment implements StartTutorialView, ViewPager.OnPageChangeListener {

    /**
     * Arguments key shared by newInstance and provideStartTutorialPresenter, so both read and
     * write the same entry.
     */
    private static final String FIRST_START = "FIRST_START";

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.backButton)
    CustomFontButtonFlat backButton;
    @BindView(R.id.nextButton)
    CustomFontButtonFlat nextButton;

    @InjectPresenter
    StartTutorialPresenter startTutorialPresenter;

    private DeviceIsNotSupportedDialog deviceIsNotSupportedDialog;

    public static StartTutorialFragment newInstance(boolean firstStart) {
        Bundle args = new Bundle();
        args.putBoolean(FIRST_START, firstStart);
        StartTutorialFragment fragment = new StartTutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public BasePresenter getPresenter() {
        return startTutorialPresenter;
    }

    /**
     * Called through the generated binder to build the presenter. When the arguments are missing
     * or lack the key, firstStart defaults to true, so a fragment created without newInstance
     * behaves as a first start.
     */
    @ProvidePresenter
    public StartTutorialPresenter provideStartTutorialPresenter() {
        Bundle arguments = getArguments();
        boolean firstStart = true;
        if (arguments != null) {
            firstStart = arguments.getBoolean(FIRST_START, true);
        }
        return new StartTutorialPresenter(firstStart);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The dialog exists only from here on, so showDeviceIsNotSupported and
        // dismissDeviceIsNotSupportedDialog do nothing if called before the view is created. Its
        // dismiss callback hands control back to the presenter, which reports and ends the
        // activity.
        deviceIsNotSupportedDialog = new DeviceIsNotSupportedDialog(getContext(), () -> {
            startTutorialPresenter.onDeviceIsNotSupportedDialogDismissed();
        });
        // Observing this lifecycle is what delivers the presenter's ON_RESUME and ON_PAUSE
        // handlers, which start and pause pitch detection.
        getLifecycle().addObserver(startTutorialPresenter);
    }

    @Override
    public void reload() {
    }

    @Override
    public void initBilling() {
        // No start-up purchase check here: the presenter takes any paid/unpaid answer as the
        // reply to its own check on Done and passes the range on (which would leave at once).
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(startTutorialPresenter);
    }

    @Override
    public void setNextButtonEnabled(boolean b) {
        nextButton.setEnabled(b);
    }

    @Override
    public void initViewPager() {
        StartViewPagerAdapter adapter = new StartViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);

        pageIndicatorView.setViewPager(viewpager);

        // The page count is reported after the adapter is set, so the presenter can recognise the
        // last page; until then its item count stays zero.
        startTutorialPresenter.onViewPagerInitialized(adapter.getCount());

    }

    @Override
    public void setBackButtonVisibility(boolean show) {
        if (show) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNextButtonText(String text) {
        nextButton.setText(text);
    }

    @Override
    public void setCurrentViewPagerItem(int position) {
        // Smooth scroll; the resulting onPageSelected callback updates the presenter's current
        // position and the button labels.
        this.viewpager.setCurrentItem(position, true);
    }

    @Override
    public void showDeviceIsNotSupported() {
        if (deviceIsNotSupportedDialog != null) {
            deviceIsNotSupportedDialog.show();
        }
    }

    @Override
    public void dismissDeviceIsNotSupportedDialog() {
        if (deviceIsNotSupportedDialog != null) {
            deviceIsNotSupportedDialog.dismiss();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        startTutorialPresenter.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Both buttons reach this handler through the binding class; any other id falls through the
     * switch and is ignored.
     */
    @OnClick({R.id.backButton, R.id.nextButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                startTutorialPresenter.handleBackButtonClicked();
                break;
            case R.id.nextButton:
                startTutorialPresenter.handleNextButtonClicked();
                break;
        }
    }

}

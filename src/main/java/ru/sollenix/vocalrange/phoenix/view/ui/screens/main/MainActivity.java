/*
 * Hosts the main screen. A bottom navigation switches a three-page pager between your voice,
 * analyze and settings, and cards show the user's range, voice type and difference. As the Moxy
 * view for MainPresenter, the activity forwards clicks, app bar offsets and measured heights to
 * the presenter, and its MainView methods update the views. Vocal range data moves from shared
 * preferences into MainViewModel on resume and after the tutorial, and each new value reaches
 * presenter.onResume. Pro status is checked on create, on resume and on a debug toggle, then sent
 * to the presenter and posted on EventBus. The paywall dialog, the in-app review flow and the
 * Russian-card purchase dialog are opened from here.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import biz.laenger.android.vpbs.BottomSheetUtils;

import butterknife.BindView;
import butterknife.OnClick;

import co.revely.gradient.RevelyGradient;

import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.drabetia.AuthHelper;
import ru.sollenix.drabetia.AuthHelperProvider;
import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.SystemPaddingHelper;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.paywall.DrabetiaPaywallActivity;
import ru.sollenix.drabetia.utils.RevenueCatHelper;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.dialogs.AndroidProblemPurchaseBottomDialogDialog;
import ru.sollenix.drabetia.view.dialogs.PaywallDialog;
import ru.sollenix.drabetia.view.dialogs.PaywallDialogListener;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.events.ProStatusChangedEvent;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.FilterViewPagerAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.MainViewPagerAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.pager.UnscrollableViewPager;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.pager.ViewPagerBottomSheetBehavior;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.ActivityTutorialResultContract;
import ru.sollenix.vocalrange.phoenix.view.utils.AdManager;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.MainCard;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public class MainActivity extends BaseActivity implements MainView, AppBarLayout.OnOffsetChangedListener,
        AuthHelperProvider {

    /**
     * Entitlement key passed to every presenter purchase call in checkProEntitlement, for both the
     * paid and the unpaid outcome.
     */
    private static final String requiredEntitlementIdentifier = "pro";
    /**
     * One pager adapter for the three main pages; setupFragments attaches it only on its first
     * call and afterwards only refreshes it.
     */
    private final MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager());
    /**
     * Owned by this activity: onCreate and onStart are forwarded to it, and provideAuthHelper
     * hands out this same instance.
     */
    private final AuthHelper authHelper = new AuthHelper();

    /**
     * Boolean intent extra keys set by startWithFree30Day and startWithShowBuyRuCart; of the two,
     * only IS_NEED_OPEN_BUY_RU_CART is read in this class, in onCreate.
     */
    public static String IS_NEED_30_DAY ="IS_NEED_30_DAY";
    public static String IS_NEED_OPEN_BUY_RU_CART ="IS_NEED_OPEN_BUY_RU_CART";
    /**
     * Filled in by inject(); resourcesUtils must be set before setupBackgroundsForCards runs in
     * onCreate.
     */
    @Inject
    ResourcesUtils resourcesUtils;
    @Inject
    DensityUtil densityUtil;
    @Inject
    @Named("LOCALE_LANGUAGE_MAP")
    Map<String, Integer> locales;
    @Inject
    SharedPrefs sharedPrefs;
    /**
     * Views bound by ButterKnife from activity_main, the layout named by provideLayoutResourceId.
     */
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.cardScrollView)
    HorizontalScrollView cardScrollView;
    @BindView(R.id.btnSortFilter)
    LinearLayout btnRangeFilter;
    @BindView(R.id.btnGeneralFilter)
    LinearLayout btnGlobalFilter;
    @BindView(R.id.mainViewPager)
    UnscrollableViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.cardsContainer)
    LinearLayout cardsContainer;
    @BindView(R.id.cardDifference)
    CardView cardDifference;
    @BindView(R.id.cardTypeOfVoice)
    CardView cardTypeOfVoice;
    @BindView(R.id.analyzeBottomSheetPeek)
    LinearLayout analyzeBottomSheetPeek;
    @BindView(R.id.btnYourVoice)
    LinearLayout btnYourVoice;
    @BindView(R.id.cardRange)
    CardView cardRange;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.rootContainer)
    FrameLayout rootContainer;
    @BindView(R.id.viewPagerAnalyze)
    UnscrollableViewPager viewPagerAnalyze;
    @BindView(R.id.tvLowNote)
    AppCompatTextView tvLowNote;
    @BindView(R.id.tvHighNote)
    AppCompatTextView tvHighNote;
    @BindView(R.id.btnAnalyzeSongs)
    AppCompatTextView btnAnalyzeSongs;
    @BindView(R.id.btnAnalyzePerformers)
    AppCompatTextView btnAnalyzePerformers;
    @BindView(R.id.ivRangeFilter)
    AppCompatImageView ivRangeFilter;
    @BindView(R.id.ivGlobalFilter)
    AppCompatImageView ivGlobalFilter;
    @BindView(R.id.llContentRange)
    LinearLayout llContentRange;
    @BindView(R.id.tvOctave)
    AppCompatTextView tvOctave;
    @BindView(R.id.tvTypeOfVoice)
    AppCompatTextView tvTypeOfVoice;
    @BindView(R.id.btnCenterPro)
    AppCompatImageView btnCenterPro;
    @BindView(R.id.btnPro)
    AppCompatImageView btnPro;
    @BindView(R.id.tvSemitones)
    AppCompatTextView tvSemitones;
    @BindView(R.id.llContentTypeOfVoice)
    LinearLayout llContentTypeOfVoice;
    @BindView(R.id.ivAnalyze)
    AppCompatImageView ivAnalyze;
    @BindView(R.id.tvAnalyse)
    AppCompatTextView tvAnalyse;
    @BindView(R.id.ivYourVoice)
    AppCompatImageView ivYourVoice;
    @BindView(R.id.tvYourVoice)
    AppCompatTextView tvYourVoice;
    @BindView(R.id.llContentDifference)
    LinearLayout llContentDifference;
    /**
     * Bottom-sheet behavior of analyzeBottomSheetPeek, taken in onCreate, where its peek height is
     * raised by the bottom system-bar inset.
     */
    private ViewPagerBottomSheetBehavior<LinearLayout> sheetBehavior;

    /**
     * Assigned through MainActivity$$PresentersBinder, which takes the instance from
     * providePresenter.
     */
    @InjectPresenter
    MainPresenter presenter;

    /**
     * Index of the shown main page: 0 your voice, 1 analyze, 2 settings. The mode methods set it,
     * and setupFragments maps it back to a bottom-navigation item.
     */
    private int currentPosition = 0;
    /**
     * Registered in onCreate; launching it opens the tutorial, and on return the stored vocal
     * range is pushed into the view model.
     */
    private ActivityResultLauncher<Boolean> vocalRangeActivityTutorialLauncher;

    /**
     * Holds the vocal range as LiveData; the observer set in onCreate forwards every new range to
     * presenter.onResume.
     */
    private MainViewModel mainViewModel;

    /**
     * Play in-app review manager, created in onCreate and used only by launchRangeManager.
     */
    private ReviewManager manager;

    /**
     * Starts the main screen as the root of a fresh task: NEW_TASK together with CLEAR_TASK
     * removes every activity already in that task.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    /**
     * Same as start, but the extra makes onCreate open the Russian-card purchase dialog at once.
     */
    public static void startWithShowBuyRuCart(AppCompatActivity activity) {
        Intent starter = new Intent(activity, MainActivity.class);
        starter.putExtra(IS_NEED_OPEN_BUY_RU_CART, true);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(starter);
    }

    /**
     * Same as start, with the IS_NEED_30_DAY extra set to true.
     */
    public static void startWithFree30Day(AppCompatActivity activity) {
        Intent starter = new Intent(activity, MainActivity.class);
        starter.putExtra(IS_NEED_30_DAY, true);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(starter);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    public void inject() {
        applicationComponent().inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Runs the Play in-app review in two asynchronous steps: it first requests a ReviewInfo, and
     * only on success launches the review flow with it. A failure at either step is only logged,
     * and nothing is reported to the presenter.
     */
    @Override
    public void launchRangeManager() {
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(requestTask -> {
            if (requestTask.isSuccessful()) {
                ReviewInfo reviewInfo = requestTask.getResult();
                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(laucnhTask -> {
                    if (!laucnhTask.isSuccessful()) {
                        Log.e("MainActivity", "value: ", laucnhTask.getException());
                    }
                });
            } else {
                Log.e("MainActivity", "requestCode: " + requestTask.getException());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authHelper.onCreate(this);
        // Read once here; set by startWithShowBuyRuCart and false for any other launch.
        boolean isNeedOpenBuyRuCart = getIntent().getBooleanExtra(IS_NEED_OPEN_BUY_RU_CART, false);

        setSupportActionBar(toolbar);

        // Removes the window background drawable so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        // Uses the injected resourcesUtils, so injection must already be done at this point.
        setupBackgroundsForCards();

        // ViewModelProvider returns the same MainViewModel for this activity across configuration
        // changes.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // onOffsetChanged then relays every app bar scroll to the presenter.
        appBarLayout.addOnOffsetChangedListener(this);

        // Must be registered during onCreate, because registerForActivityResult throws once the
        // activity is started. The callback ignores the returned range and rereads the range from
        // shared preferences instead.
        vocalRangeActivityTutorialLauncher = registerForActivityResult(new ActivityTutorialResultContract(), range -> {
            SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();

            mainViewModel.setVbVocalRange(sharedPreferenceManager.getVbUserDataValue().getVocalRange());
        });

        manager = ReviewManagerFactory.create(this);

        // LiveData delivers an already-set value when observing starts and every later set, so the
        // range set in onResume reaches presenter.onResume here as well as through the direct call
        // there.
        mainViewModel.getLiveVbVocalRange().observe(this, range -> {
            presenter.onResume(range);
        });

        updateSystemPaddings(findViewById(R.id.coordinator));

        // Taken before the inset callback below, which reads and changes its peek height.
        sheetBehavior = ViewPagerBottomSheetBehavior.from(analyzeBottomSheetPeek);

        // Adds the bottom system-bar inset to the peek height current at that moment; for example,
        // a 56 px peek with a 48 px inset becomes 104 px.
        SystemPaddingHelper.INSTANCE.getSystemBarsInsets(getWindow().getDecorView(), (left, top, right, bottom) -> {
            int peekHeight = sheetBehavior.getPeekHeight();
            peekHeight += bottom;
            sheetBehavior.setPeekHeight(peekHeight);
            // The callback type requires a return value; null carries no result.
            return null;
        });

        // First pro check; onResume and toggleDebugMode run it again.
        checkProEntitlement();

        setupDebugMode();
        // Only for launches made with startWithShowBuyRuCart.
        if (isNeedOpenBuyRuCart){
            AndroidProblemPurchaseBottomDialogDialog.Companion.openPurchaseRu(getSupportFragmentManager());
        }

        // An id of 0 is taken as nothing selected, so a fresh start lands on your voice. The
        // listener is attached only afterwards, so this selection does not run setYourVoiceMode.
        if (bottomNavigationView.getSelectedItemId() == 0) {
            bottomNavigationView.setSelectedItemId(R.id.your_voice);
        }

        // Each menu item switches the main pager page; true marks the item as selected, and false
        // for any other id leaves the selection unchanged.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.your_voice:
                    setYourVoiceMode();
                    return true;
                case R.id.analyze:
                    setAnalyzeMode();
                    return true;
                case R.id.settings:
                    setSettingsMode();
                    return true;
            }
            return false;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        authHelper.onStart();
    }

    private void setupDebugMode() {
    }

    private boolean onDebugModeLongClick(View view) {
        toggleDebugMode();
        return true;
    }

    private void toggleDebugMode() {
        // Flips the stored debug flag and returns its new value, which chooses the message below.
        boolean toggledVal = RevenueCatHelper.toggleDebugForceUnpaid();

        String message = toggledVal
                ? "🔧 DEBUG MODE: ENABLED\nПокупки игнорируются"
                : "✅ DEBUG MODE: DISABLED\nПокупки работают нормально";

        showMessage(message);

        // Rechecks at once so the presenter and fragments get the status under the new flag.
        checkProEntitlement();
    }

    /**
     * Pushes the current user's purchase flag to RevenueCatHelper, then asks it for the pro
     * status. Either answer goes to the presenter with the "pro" entitlement and is posted to
     * fragments. On error, the cached status decides in the same way.
     */
    private void checkProEntitlement() {
        User user = UserRepository.getInstance().getUser();
        // False when no user is loaded; true only for a loaded user whose isPurchased returns
        // true.
        boolean isForceUnpaid = user != null && user.isPurchased();
        RevenueCatHelper.updateFirebasePurchased(isForceUnpaid);
        RevenueCatHelper.checkProStatus(new RevenueCatHelper.ProStatusCallback() {
            @Override
            public void onProStatusChecked(boolean isCurrentlyPro) {
                if (isCurrentlyPro) {
                    presenter.handlePurchasePaid(requiredEntitlementIdentifier);
                    notifyFragmentsAboutProStatus(true);
                } else {
                    presenter.handlePurchaseUnpaid(requiredEntitlementIdentifier);
                    notifyFragmentsAboutProStatus(false);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("MainActivity", "Error checking entitlement: " + error);

                // Falls back to the last cached status, so a failed check does not turn a user
                // cached as pro into unpaid.
                if (RevenueCatHelper.isProUserCached()) {
                    presenter.handlePurchasePaid(requiredEntitlementIdentifier);
                    notifyFragmentsAboutProStatus(true);
                } else {
                    presenter.handlePurchaseUnpaid(requiredEntitlementIdentifier);
                    notifyFragmentsAboutProStatus(false);
                }
            }
        });
    }

    /**
     * Posts a ProStatusChangedEvent on the default EventBus for any subscribed fragments, then has
     * AdManager refresh its purchase status.
     */
    private void notifyFragmentsAboutProStatus(boolean isPro) {
        Log.d("MainActivity", "Notifying fragments about pro status: " + isPro);

        EventBus.getDefault().post(new ProStatusChangedEvent(isPro));

        AdManager.refreshPurchaseStatus();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rereads the stored vocal range every time the screen resumes, so a range saved on
        // another screen shows up here.
        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();
        VbVocalRange vbVocalRange = sharedPreferenceManager.getVbUserDataValue().getVocalRange();

        // Guards against a null field; onCreate assigns it before the first resume.
        if (mainViewModel != null) {
            mainViewModel.setVbVocalRange(vbVocalRange);
        }

        presenter.onResume(vbVocalRange);

        // Runs the pro check on every resume, so a purchase made in the paywall shows up when the
        // user returns.
        checkProEntitlement();
    }

    /**
     * Attaches the adapter only when none is set, so repeated calls keep the same adapter and only
     * notify it to refresh the pages. Then it restores the navigation item from currentPosition;
     * for example, 1 selects analyze, and a value outside 0 to 2 changes nothing.
     */
    @Override
    public void setupFragments() {
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(this.adapter);
        }
        viewPager.getAdapter().notifyDataSetChanged();

        if (currentPosition == 0) {
            bottomNavigationView.setSelectedItemId(R.id.your_voice);
        } else if (currentPosition == 1) {
            bottomNavigationView.setSelectedItemId(R.id.analyze);
        } else if (currentPosition == 2) {
            bottomNavigationView.setSelectedItemId(R.id.settings);
        }
    }

    /**
     * Highlights the performers button and dims songs; setSongsFilter does the reverse.
     */
    @Override
    public void setPerformersFilter() {
        btnAnalyzePerformers.setTextColor(resourcesUtils.getColor(R.color.colorCurrentTick));
        btnAnalyzeSongs.setTextColor(resourcesUtils.getColor(R.color.colorButtonTextUnselected));
    }

    @Override
    public void setSongsFilter() {
        btnAnalyzePerformers.setTextColor(resourcesUtils.getColor(R.color.colorButtonTextUnselected));
        btnAnalyzeSongs.setTextColor(resourcesUtils.getColor(R.color.colorCurrentTick));
    }

    /**
     * Styles the range filter as selected and jumps without animation to page 0 of the analyze
     * pager; setGeneralFilter mirrors this with page 1.
     */
    @Override
    public void setRangeFilter(RangeFilterType type) {
        ivRangeFilter.setImageResource(R.drawable.ic_range_filter_selected);
        btnRangeFilter.setBackgroundResource(R.drawable.button_selected);

        ivGlobalFilter.setImageResource(R.drawable.ic_filter_unselected);
        btnGlobalFilter.setBackgroundResource(R.drawable.button_unselected);

        viewPagerAnalyze.setCurrentItem(0, false);
    }

    @Override
    public void setGeneralFilter() {
        ivRangeFilter.setImageResource(R.drawable.ic_range_filter_unselected);
        btnRangeFilter.setBackgroundResource(R.drawable.button_unselected);

        ivGlobalFilter.setImageResource(R.drawable.ic_filter_selected);
        btnGlobalFilter.setBackgroundResource(R.drawable.button_selected);

        viewPagerAnalyze.setCurrentItem(1, false);
    }

    /**
     * Posting delays the read until after layout, when getHeight returns the measured height
     * rather than 0.
     */
    @Override
    public void calculateButtonsHeight() {
        btnYourVoice.post(() -> presenter.handleButtonHeightCalculated(btnYourVoice.getHeight()));
    }

    @Override
    public void expandBottomSheet() {
        // The expand and collapse methods change the state only when it differs from the current
        // one.
        if (sheetBehavior.getState() != ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void collapseBottomSheet() {
        if (sheetBehavior.getState() != ViewPagerBottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setupAnalyzeFragments() {
        // Builds a new FilterViewPagerAdapter on each call.
        FilterViewPagerAdapter adapter = new FilterViewPagerAdapter(getSupportFragmentManager());
        viewPagerAnalyze.setAdapter(adapter);
        // Posted so the bottom-sheet setup runs on a later main-thread pass, after the new adapter
        // is in place.
        viewPagerAnalyze.post(() -> BottomSheetUtils.setupViewPager(viewPagerAnalyze));
    }

    /**
     * Paints each card's content area with the linear gradient defined by its MainCard entry.
     */
    private void setupBackgroundsForCards() {
        setGradientToView(MainCard.TYPE_OF_VOICE, llContentTypeOfVoice);
        setGradientToView(MainCard.RANGE, llContentRange);
        setGradientToView(MainCard.DIFFERENCE, llContentDifference);
    }

    private void setGradientToView(MainCard card, View view) {
        // Resolves the card's color resource to an array of colors, then applies the card's angle
        // and offsets.
        int[] colors = resourcesUtils.getColors(card.getColorRes());
        setGradientToView(card.getGradientAngle(), colors, card.getOffsets(), view);
    }

    /**
     * Each offset is the stop position of the matching color along the gradient, so offsets and
     * colors are expected to line up index by index.
     */
    private void setGradientToView(float angle, int[] colors, float[] offsets, View view) {
        RevelyGradient.linear()
                .angle(angle)
                .colors(colors)
                .offsets(offsets)
                .onBackgroundOf(view);
    }

    /**
     * One handler for all listed ids: the pro buttons open the paywall dialog, btnRepeat launches
     * the tutorial, and the rest are forwarded to the presenter.
     */
    @OnClick({R.id.btnSetManually, R.id.btnAnalyse, R.id.cardRange,
            R.id.cardTypeOfVoice, R.id.cardDifference, R.id.btnYourVoice,
            R.id.btnSortFilter, R.id.btnRepeat, R.id.btnShare, R.id.btnGeneralFilter,
            R.id.btnAnalyzePerformers, R.id.btnAnalyzeSongs, R.id.btnPro, R.id.btnCenterPro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPro:
            case R.id.btnCenterPro:
                launchPaywallActivity();
                break;
            case R.id.btnAnalyse:
                // The center pro button copies btnPro's visibility, so in the analyze view it
                // shows only while btnPro is visible.
                getBtnCenterPro().setVisibility(btnPro.getVisibility());
                presenter.handleButtonAnalyzeClicked();
                break;
            case R.id.btnSetManually:
                presenter.handleButtonSetManuallyClicked();
                break;
            case R.id.btnRepeat:
                // The result callback registered in onCreate refreshes the range once the tutorial
                // returns.
                vocalRangeActivityTutorialLauncher.launch(true);
                break;
            // The three cards act exactly like the set-manually button.
            case R.id.cardRange:
            case R.id.cardTypeOfVoice:
            case R.id.cardDifference:
                presenter.handleButtonSetManuallyClicked();
                break;
            case R.id.btnYourVoice:
                getBtnCenterPro().setVisibility(View.GONE);
                presenter.handleButtonYourVoiceClicked();
                break;
            case R.id.btnSortFilter: {
                // Passes the sheet's current state to the presenter, which keeps no state of its
                // own here.
                ViewPagerBottomSheetBehavior<LinearLayout> behavior = ViewPagerBottomSheetBehavior.from(analyzeBottomSheetPeek);
                presenter.handleButtonSortFilterClicked(behavior.getState());
                break;
            }
            case R.id.btnGeneralFilter: {
                ViewPagerBottomSheetBehavior<LinearLayout> behavior = ViewPagerBottomSheetBehavior.from(analyzeBottomSheetPeek);
                presenter.handleButtonGeneralFilterClicked(behavior.getState());
                break;
            }
            case R.id.btnShare:
                presenter.handleButtonShareClicked();
                break;
            case R.id.btnAnalyzePerformers:
                presenter.handleButtonAnalyzePerformersClicked();
                break;
            case R.id.btnAnalyzeSongs:
                presenter.handleButtonAnalyzeSongsClicked();
                break;
        }
    }

    /**
     * Registers a PaywallDialogListener on the application object, then opens PaywallDialog. The
     * listener leads either to DrabetiaPaywallActivity or to the Russian-card purchase dialog. The
     * application must be a LibApp, or the cast throws ClassCastException.
     */
    private void launchPaywallActivity() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ((LibApp) getApplication()).setListener(new PaywallDialogListener() {
            @Override
            public void goToSubscriptions() {
                // getActivity names this activity from inside the anonymous listener.
                DrabetiaPaywallActivity.start(MainActivity.this.getActivity(), false, "","MainActivity");
            }

            @Override
            public void goToPayWithRussianCard() {
                AndroidProblemPurchaseBottomDialogDialog.Companion.openPurchaseRu(fragmentManager);
            }
        });
        PaywallDialog.Companion.openDialog(((LibApp) getApplication()),fragmentManager);

    }

    @Override
    public void setOffsetForCards(int offset) {
        // Pushes the cards down by offset pixels from the top; the other sides are set to 0.
        cardsContainer.setPadding(0, offset, 0, 0);
    }

    @Override
    public void setYourVoiceMode() {
        // Each mode stores the page index it shows so setupFragments can restore it. Only the
        // analyze mode shows the bottom-sheet peek and the center pro button.
        currentPosition = 0;
        getBtnCenterPro().setVisibility(View.GONE);
        analyzeBottomSheetPeek.setVisibility(View.GONE);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void setAnalyzeMode() {
        currentPosition = 1;
        getBtnCenterPro().setVisibility(btnPro.getVisibility());
        analyzeBottomSheetPeek.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(1, false);
    }

    private void setSettingsMode() {
        getBtnCenterPro().setVisibility(View.GONE);
        currentPosition = 2;
        analyzeBottomSheetPeek.setVisibility(View.GONE);
        // No animation, as in the other two modes.
        viewPager.setCurrentItem(2, false);
    }

    @Override
    public void setProButtonVisibility(Boolean visibility) {
        // Showing affects only btnPro; the center button copies it later in analyze mode. Hiding
        // hides both at once. A null argument throws when it is unboxed.
        if (visibility) {
            btnPro.setVisibility(View.VISIBLE);
        } else {
            btnCenterPro.setVisibility(View.GONE);
            btnPro.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTypeOfVoice(int typeRes) {
        // typeRes is a string resource id, so the text is looked up from resources.
        tvTypeOfVoice.setText(typeRes);
    }

    @Override
    public void setRange(String lowNote, String highNote) {
        tvLowNote.setText(lowNote);
        tvHighNote.setText(highNote);
    }

    @Override
    public void setDifference(String octave, String semitones) {
        tvOctave.setText(octave);
        tvSemitones.setText(semitones);
    }

    @ProvidePresenter
    public MainPresenter providePresenter() {
        return new MainPresenter();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when fully expanded down to minus the total scroll range when
        // collapsed; for example, -120 with a 240 px range is half collapsed.
        presenter.notifyAppBarOffsetChanged(verticalOffset, appBarLayout.getTotalScrollRange());
    }

    public AppCompatImageView getBtnCenterPro() {
        // Used by the click handler and the mode methods to set the center button's visibility.
        return btnCenterPro;
    }

    @Override
    public AuthHelper provideAuthHelper() {
        // The same instance that receives onCreate and onStart from this activity.
        return this.authHelper;
    }

    // Хелпер-метод в Activity
    private Activity getActivity() {
        // Lets the anonymous paywall listener reach this activity as an Activity.
        return this;
    }
}

/*
 * Shared base for the app's Moxy activities, covering layout setup, system bars, pro status,
 * messages, navigation, permissions and one swipe gesture. onCreate sets the subclass layout, asks
 * the presenter to handle the inventory, binds views, runs the subclass inject, starts a
 * pro-status check, sets up the system bars and only then builds the gesture detector. Pro status
 * reaches the presenter along three paths (initBilling, checkPurchase and the user LiveData
 * observed in onResume), and each ends in handlePurchasePaid or handlePurchaseUnpaid. addScreen
 * either replaces this activity or shows a tagged dialog on top of it, and subscriptions gathered
 * through disposeOnDestroy are cleared in onDestroy together with any pending fling timer.
 */
package ru.sollenix.vocalrange.phoenix.view.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;

import ru.sollenix.drabetia.EdgeToEdgeUtils;
import ru.sollenix.drabetia.SystemPaddingHelper;
import ru.sollenix.drabetia.billing.Billing;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.RevenueCatHelper;
import ru.sollenix.drabetia.view.settings.LocaleManager;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.di.component.ApplicationComponent;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.snackbar.CustomSnackbar;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.share.ShareFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter.MultiSelectFilterFragmentDialog;

public abstract class BaseActivity extends MvpAppCompatActivity implements BaseView, GestureDetector.OnGestureListener {

    /**
     * Fragment-manager tags for the dialogs shown by addScreen, one per dialog kind.
     */
    private static final String VOICE_FILTER_DIALOG_TAG = "VOICE_FILTER_DIALOG_TAG";
    private static final String GENDER_FILTER_DIALOG_TAG = "GENDER_FILTER_DIALOG_TAG";
    private static final String SHARE_DIALOG_TAG = "SHARE_DIALOG_TAG";
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds the subscriptions passed to disposeOnDestroy; onDestroy clears it so their callbacks
     * stop reaching the presenter once the activity is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Billing billing;
    /**
     * Built at the end of onCreate with this activity as the listener; dispatchTouchEvent feeds it
     * every touch.
     */
    private GestureDetector gd;
    /**
     * Set only by startTimerForStartRangeApp and reset to null only in onDestroy, so onFling
     * starts at most one timer per activity instance.
     */
    private CountDownTimer countDownTimer;
    /**
     * True on Android 15 (API 35, VANILLA_ICE_CREAM) and newer; it chooses between drawing under
     * transparent system bars and hiding black bars.
     */
    private final boolean isNeedEdgeToEdge = Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only watches the event; the event is still delivered normally, so gestures
        // are seen without taking touches away from the views.
        gd.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        // Wraps the base context with resources for the saved language before anything else uses
        // it, so strings and layouts load in that locale.
        super.attachBaseContext(LocaleManager.updateResources(baseContext, LocaleManager.getCurrentLanguage(baseContext)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not exist yet.
        setContentView(provideLayoutResourceId());
        // getPresenter is called here before inject runs, so a subclass must be able to return its
        // presenter without relying on injection.
        getPresenter().handleInventoryLoaded();
        ButterKnife.bind(this);
        inject();
        initBilling();
        setupEdgeToEdge();
        gd = new GestureDetector(this, this);
    }

    /**
     * Below API 35 it hides the bars and stops there; otherwise it goes edge-to-edge when
     * EdgeToEdgeUtils reports support, or turns edge-to-edge off, and in both cases makes the bars
     * transparent.
     */
    private void setupEdgeToEdge() {
        Window window = getWindow();
        if (!isNeedEdgeToEdge){
            hideSystemBars();
            return;
        }
        if (EdgeToEdgeUtils.INSTANCE.isEdgeToEdgeSupported()) {
            EdgeToEdgeUtils.INSTANCE.setEdgeToEdge(window,window.getDecorView());
        } else {
            EdgeToEdgeUtils.INSTANCE.disableEdgeToEdge(window);
        }
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The string goes through Color.parseColor, for example "#FF0000"; an unparsable string throws
     * IllegalArgumentException.
     */
    public void setColorStatusBar(String color){
        Window window = getWindow();
        window.setNavigationBarColor(Color.parseColor(color));
        window.setStatusBarColor(Color.parseColor(color));
    }

    /**
     * Paints both bars black and then asks EdgeToEdgeUtils to hide them; setupEdgeToEdge and
     * updateSystemPaddings fall back to this.
     */
    protected void hideSystemBars() {
        Window window = getWindow();
        window.setNavigationBarColor(Color.BLACK);
        window.setStatusBarColor(Color.BLACK);
        EdgeToEdgeUtils.INSTANCE.hideSystemBars(getWindow());
    }

    @Override
    public void initBilling() {
        // Asks RevenueCatHelper for live pro status and reports it to the presenter under product
        // id "pro"; if the check fails, the cached pro flag decides instead.
        RevenueCatHelper.checkProStatus(new RevenueCatHelper.ProStatusCallback() {
            @Override
            public void onProStatusChecked(boolean isPro) {
                // Skips reporting when no presenter is available by the time the callback runs.
                if (getPresenter() == null) return;

                if (isPro) {
                    getPresenter().handlePurchasePaid("pro");
                } else {
                    getPresenter().handlePurchaseUnpaid("pro");
                }
            }

            @Override
            public void onError(String error) {
                if (getPresenter() == null) return;

                // Fallback to cache
                if (RevenueCatHelper.isProUserCached()) {
                    getPresenter().handlePurchasePaid("pro");
                } else {
                    getPresenter().handlePurchaseUnpaid("pro");
                }
            }
        });
    }

    /**
     * Component held by the App instance, for subclasses to inject from.
     */
    protected ApplicationComponent applicationComponent() {
        return App.instance().getApplicationComponent();
    }

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    protected abstract int provideLayoutResourceId();

    /**
     * Called in onCreate after the views are bound and before billing and edge-to-edge setup.
     */
    protected abstract void inject();

    /**
     * Subclasses pass their root view; a null view, or a device below API 35, gets hidden black
     * bars instead of padding for the system bars.
     */
    protected void updateSystemPaddings(View rootView){
        if (rootView==null||!isNeedEdgeToEdge){
            hideSystemBars();
        } else {
            SystemPaddingHelper.INSTANCE.applySystemBarsPadding(rootView);
        }
    }

    @Override
    public void showMessage(String message) {
        // Anchors the snackbar to the activity's content root, so it works whatever layout the
        // subclass uses.
        View view = findViewById(android.R.id.content);
        CustomSnackbar.show(view, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds an observer on each resume, with this activity as lifecycle owner; each user
        // emission syncs the purchased flag through RevenueCatHelper and then reports pro status
        // from the cache rather than from the user object.
        UserRepository.getInstance().liveUser().observe(this, user -> {
            if (getPresenter() == null) return;

            // A null user counts as not purchased.
            RevenueCatHelper.updateFirebasePurchased(user != null && user.isPurchased());

            if (RevenueCatHelper.isProUserCached()) {
                getPresenter().handlePurchasePaid("pro");
            } else {
                getPresenter().handlePurchaseUnpaid("pro");
            }
        });
    }

    @Override
    public void showMessage(int messageResource) {
        View view = findViewById(android.R.id.content);
        String message = getString(messageResource);
        CustomSnackbar.show(view, message);
    }

    @Override
    public void showToast(String toastMessage) {
        Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(int toastMessage) {
        Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void addScreen(Screen screen, Object data) {
        // MAIN and MANUALLY finish this activity before starting the target, while the filter and
        // SHARE cases show a dialog over it and keep it; any other Screen value does nothing here.
        switch (screen) {

            case MANUALLY: {
                finish();
                SetRangeManuallyActivity.start(this);
                break;
            }
            case MAIN: {
                finish();
                MainActivity.start(this);
                break;
            }
            case VOICE_FILTER: {
                // For the filter cases data must be a List, and for SHARE a VbVocalRange; any
                // other type makes the cast throw ClassCastException.
                MultiSelectFilterFragmentDialog.typeOfVoiceInstance(this, (List) data)
                        .show(getSupportFragmentManager(), VOICE_FILTER_DIALOG_TAG);
                break;
            }
            case GENDER_FILTER: {
                MultiSelectFilterFragmentDialog.genderInstance(this, (List) data)
                        .show(getSupportFragmentManager(), GENDER_FILTER_DIALOG_TAG);
                break;
            }
            case SHARE: {
                ShareFragmentDialog.newInstance((VbVocalRange) data)
                        .show(getSupportFragmentManager(), SHARE_DIALOG_TAG);
                break;
            }
        }
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean consumable) {
        // Same check as initBilling, but the result, live or cached, is reported under the
        // caller's purchaseId instead of "pro".
        RevenueCatHelper.checkProStatus(new RevenueCatHelper.ProStatusCallback() {
            @Override
            public void onProStatusChecked(boolean isPro) {
                if (getPresenter() == null) return;

                if (isPro) {
                    getPresenter().handlePurchasePaid(purchaseId);
                } else {
                    getPresenter().handlePurchaseUnpaid(purchaseId);
                }
            }

            @Override
            public void onError(String error) {
                if (getPresenter() == null) return;

                // Fallback to cache
                if (RevenueCatHelper.isProUserCached()) {
                    getPresenter().handlePurchasePaid(purchaseId);
                } else {
                    getPresenter().handlePurchaseUnpaid(purchaseId);
                }
            }
        });
    }

    @Override
    public void purchase(String purchaseId, String developerPayload) {
        // Only logs a warning; purchases go through the RevenueCat paywall
        android.util.Log.w("BaseActivity", "purchase() called but RevenueCat Paywall should be used instead");
    }

    /**
     * Walks two levels, each top-level fragment and then its direct children, and tells every one
     * that implements BaseView that purchaseId was paid.
     */
    private void refreshAllFragment(String purchaseId) {
        List<Fragment> fragmentList = new ArrayList<>();

        for (Fragment f : getSupportFragmentManager().getFragments()) {
            fragmentList.add(f);
            for (Fragment fragmentInF : f.getChildFragmentManager().getFragments()) {
                fragmentList.add(fragmentInF);
            }
        }

        for (Fragment fragment : fragmentList) {
            if (fragment instanceof BaseView) {
                ((BaseView) fragment).paid(purchaseId);
            }
        }
    }

    @Override
    public void paid(String productId) {
        // Tells this activity's presenter first, then passes the product on to the fragments so
        // their screens update as well.
        getPresenter().handlePurchasePaid(productId);
        refreshAllFragment(productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void requestPermissions(String... permissions) {
        // RxPermissions emits a single boolean that is true only when every requested permission
        // is granted; true goes to handlePermissionsGrantedSuccessfully with the requested names,
        // false to handlePermissionsDenied, and a stream error to handlePermissionsGrantedError.
        Disposable disposable = rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                            if (granted) {
                                getPresenter().handlePermissionsGrantedSuccessfully(permissions);
                            } else {
                                getPresenter().handlePermissionsDenied();
                            }
                        },
                        e -> getPresenter().handlePermissionsGrantedError(e));

        // Tracked so that onDestroy disposes it if the system's permission result arrives late.
        disposeOnDestroy(disposable);
    }

    /**
     * Subclasses route their own subscriptions here so they share the cleanup in onDestroy.
     */
    protected void disposeOnDestroy(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending fling timer so launchRangeManager is not called on a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // clear disposes the current subscriptions but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * An upward swipe means the first touch point lies more than 50 pixels below the last one:
     * from y=600 to y=520 gives 80, which counts. On MainActivity, with no timer started yet and
     * isShowedRateDialog still false, this starts the delayed launch.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            if (e1.getY() - e2.getY() > 50.0) {
                if (countDownTimer == null && this instanceof MainActivity) {
                    if (!App.instance().isShowedRateDialog) {
                        startTimerForStartRangeApp();
                    }
                }
                // Any upward fling is reported as handled, even when no timer is started.
                return true;
            }
        } catch (Exception e) {
            // Any exception, such as a null first event, which the framework may pass, is logged
            // and the fling is treated as unhandled.
            Log.e("BaseActivity","error: "+ e);
        }

        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    private void startTimerForStartRangeApp() {
        // Waits 2000 ms, with ticks every 1000 ms that do nothing; on finish it calls
        // launchRangeManager and sets App's isShowedRateDialog so later flings skip the timer.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                launchRangeManager();
                App.instance().isShowedRateDialog = true;
            }
        };
        countDownTimer.start();
    }

    /**
     * Subclass action run when the fling timer finishes.
     */
    public abstract void launchRangeManager();

    /**
     * Targets for addScreen; this activity handles MAIN, MANUALLY, VOICE_FILTER, GENDER_FILTER and
     * SHARE, and the dialog fragment handles only MAIN and MANUALLY.
     */
    public enum Screen {
        MAIN,
        MANUALLY,
        ARTIST_DIALOG,
        SONG_DIALOG,
        SONG_FILTER,
        VOICE_FILTER,
        GENDER_FILTER,
        LANGUAGE_FILTER,
        SHARE
    }

    /**
     * Presenter that receives the billing, permission and inventory calls; the billing callbacks
     * check it for null before use.
     */
    public abstract BasePresenter getPresenter();
}

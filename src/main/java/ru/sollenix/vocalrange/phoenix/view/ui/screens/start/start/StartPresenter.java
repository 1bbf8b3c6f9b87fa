/*
 * Decides where the app goes at launch. On the first view attach it starts one asynchronous data
 * load. When the load succeeds or fails, it clears the start background and sends the view either
 * to the main screen with the stored vocal range or to the tutorial. A range chosen in the
 * tutorial also leads to the main screen. onDestroy stops the loader, unsubscribes from the
 * interactor and clears the start component.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.DataLoader;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public class StartPresenter extends BasePresenter<StartView> implements StartInteractor.StartInteractorListener {

    @Inject
    Context context;

    @Inject
    StartInteractor interactor;

    @Inject
    SongsStorage songsStorage;

    @Inject
    ArtistsStorage artistsStorage;

    @Inject
    SharedPrefs sharedPrefs;

    /**
     * Registers this presenter as the interactor's listener; onDestroy removes the same listener.
     */
    StartPresenter() {
        this.interactor.subscribe(this);
    }

    private DataLoader dataLoader;
    /**
     * Together these flags make loadDataAndProceed idempotent. While a load runs, repeat calls
     * return at once; after a success, a call routes again without reloading.
     */
    private boolean isDataLoading = false;
    private boolean isDataLoaded = false;

    @Override
    protected void onFirstViewAttach() {
        loadDataAndProceed();
    }


    private void loadDataAndProceed() {
        if (isDataLoaded) {
            onRepositoryLoaded();
            return;
        }

        if (isDataLoading) {
            return;
        }

        isDataLoading = true;

        dataLoader = new DataLoader();
        dataLoader.loadDataAsync(new DataLoader.OnDataLoadedListener() {
            @Override
            public void onDataLoaded() {
                isDataLoaded = true;
                isDataLoading = false;
                onRepositoryLoaded();
            }

            @Override
            public void onDataLoadError(Exception error) {
                isDataLoading = false;
                Log.e("StartPresenter", "Error loading data", error);
                onRepositoryLoaded();
            }
        });
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {
    }

    @Override
    protected void handlePermissionsGrantedError(Throwable e) {
        // Reports the error and then finishes the activity. finishActivity uses SkipStrategy, so
        // it only takes effect if a view is attached now.
        getViewState().showToast(R.string.cannot_work_without_headset);
        getViewState().finishActivity();
    }

    @Override
    protected void handlePermissionsDenied() {
    }

    @Override
    protected void handleInventoryLoaded() {
        Log.i("TAG", "handleInventoryLoaded");
        // startAction uses SkipStrategy, so it reaches the activity only if a view is attached at
        // this moment.
        getViewState().startAction();
    }

    @Override
    public void handlePurchasePaid(String id) {
    }

    @Override
    protected void handlePurchaseSuccess(String id) {
    }

    @Override
    public void handlePurchaseUnpaid(String id) {
    }

    @Override
    protected void handlePurchaseError(String id, Exception e) {
    }


    private void onRepositoryLoaded() {
        getViewState().deleteWindowBackground();
        // A false getVocalRangeWasntSet means a range is on record, so the main screen opens with
        // the saved range. A true value opens the tutorial, whose result comes back through
        // onRangeSet.
        if (!SharedPreferenceManager.getInstance().getVocalRangeWasntSet()) {
            VbVocalRange vocalRange = SharedPreferenceManager.getInstance().getVbUserDataValue().getVocalRange();
            getViewState().addScreen(BaseActivity.Screen.MAIN, vocalRange);
        } else {
            getViewState().addStartTutorialFragment(true);
        }
    }

    @Override
    public void onRangeSet(VbVocalRange selectedRange) {
        getViewState().addScreen(BaseActivity.Screen.MAIN, selectedRange);
    }

    @Override
    public void onStartTutorialFragmentLoaded() {
        getViewState().deleteWindowBackground();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.interactor.unsubscribe(this);
        if (dataLoader != null) {
            dataLoader.shutdown();
        }
        InjectionManager.INSTANCE.clearStartComponent();
    }

    @Override
    public void onDontShowAgainTutorialVideoSet(boolean dontShowAgain) {
    }
}

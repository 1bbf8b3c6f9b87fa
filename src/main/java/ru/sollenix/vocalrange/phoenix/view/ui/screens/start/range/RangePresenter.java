/*
 * Drives the start screen. Context and StartInteractor come from the start component, and the
 * presenter listens to the interactor as a StartInteractorListener. On first view attach it asks
 * for the tutorial fragment. When the interactor reports a chosen range, it asks the view to open
 * the MAIN screen with that range. A permission error shows a toast and closes the activity.
 * onDestroy detaches from the interactor and clears the start component.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range;

import android.content.Context;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;

public class RangePresenter extends BasePresenter<RangeView> implements StartInteractor.StartInteractorListener {

    @Inject
    Context context;

    @Inject
    StartInteractor interactor;

    RangePresenter() {
        interactor.subscribe(this);
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // Passes false as firstStart, so the tutorial fragment is always created with that flag
        // from this path.
        getViewState().addStartTutorialFragment(false);
    }

    @Override
    protected void handleInventoryLoaded() {
    }

    @Override
    protected void handlePermissionsDenied() {
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {
    }

    @Override
    protected void handlePermissionsGrantedError(Throwable throwable) {
        // The toast is queued before finishActivity so the message is requested while the activity
        // still exists.
        getViewState().showToast(R.string.cannot_work_without_headset);
        getViewState().finishActivity();
    }

    @Override
    protected void handlePurchaseError(String type, Exception e) {
    }

    @Override
    public void handlePurchasePaid(String purchaseId) {
    }

    @Override
    protected void handlePurchaseSuccess(String purchaseId) {
    }

    @Override
    public void handlePurchaseUnpaid(String purchaseId) {
    }

    @Override
    public void onRangeSet(VbVocalRange vocalRange) {
        // The VbVocalRange travels unchanged as the untyped data argument of addScreen.
        getViewState().addScreen(BaseActivity.Screen.MAIN, vocalRange);
    }

    @Override
    public void onStartTutorialFragmentLoaded() {
    }

    @Override
    public void onDontShowAgainTutorialVideoSet(boolean isDontShowAgain) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the interactor from calling back into this presenter after it is
        // destroyed.
        interactor.unsubscribe(this);
        InjectionManager.INSTANCE.clearStartComponent();
    }

}

/*
 * Presenter for this screen. On its first view attach it reads the user data from
 * SharedPreferenceManager and asks the view to add the fragment for its vocal range. On back press
 * it asks the view to add the MAIN screen with that same user data. Each permission and purchase
 * callback from BasePresenter is overridden with an empty body.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.manually;

import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;

public class SetRangeManuallyPresenter extends BasePresenter<SetRangeManuallyView> {

    /**
     * Package-private, so outside this package it is created only through code here such as the
     * activity's providePresenter.
     */
    SetRangeManuallyPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        // Called once for the first attached view, not on each reattach, so recreation does not
        // queue another fragment request.
        getViewState().addVoiceRangeTutorialFragment(SharedPreferenceManager.getInstance().getVbUserDataValue().getVocalRange());
    }

    @Override
    protected void inject() {
        applicationComponent().inject(this);
    }

    void onBackPressed() {
        getViewState().addScreen(BaseActivity.Screen.MAIN, SharedPreferenceManager.getInstance().getVbUserDataValue());
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable throwable) {

    }

    @Override
    protected void handleInventoryLoaded() {

    }

    @Override
    protected void handlePurchaseError(String purchaseId, Exception exception) {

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
}

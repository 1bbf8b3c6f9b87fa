/*
 * Drives the video tutorial screen. It keeps the title, description and video resource passed at
 * creation and pushes them to the view once. It maps play clicks, layer taps and the player's
 * pause, error and completion events to player and overlay commands. Checkbox changes are mirrored
 * in the view state and also passed to StartInteractor, which the presenter subscribes to on
 * creation and unsubscribes from in onDestroy.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public class VideoTutorialPresenter extends BasePresenter<VideoTutorialView>
        implements StartInteractor.StartInteractorListener {


    @Inject
    SharedPrefs sharedPrefs;
    @Inject
    StartInteractor startInteractor;

    private final String title;
    private final String description;
    private final int videoRes;

    /**
     * startInteractor must already be injected when subscribe runs, so injection has to happen
     * before this body executes.
     */
    VideoTutorialPresenter(
            String title,
            String description,
            int videoRes
    ) {
        startInteractor.subscribe(this);
        this.title = title;
        this.description = description;
        this.videoRes = videoRes;
    }

    /**
     * Runs once per presenter; going through the view state lets a recreated fragment receive the
     * same title and source again.
     */
    @Override
    protected void onFirstViewAttach() {
        getViewState().setTitleAndDescription(title, description);
        getViewState().setVideoPlayerSource(videoRes);
    }

    /**
     * Echoing the value into the view state keeps the box restored after recreation; the
     * interactor receives the setting itself.
     */
    void handleCheckBoxClicked(boolean isChecked) {
        getViewState().setCheckboxChecked(isChecked);
        startInteractor.onDontShowAgainTutorialVideoSet(isChecked);
    }

    /**
     * Starting playback also hides the play button and shadow, the reverse of what pause, error
     * and completion do.
     */
    void handlePlayButtonClicked() {
        getViewState().changePlayerPlaying(true);
        getViewState().setVisibilityOfPlayButton(false);
        getViewState().setVisibilityOfShadow(false);
    }

    void handleClickableLayerClicked() {
        getViewState().changePlayerPlaying(false);
    }

    void handlePlayerPaused() {
        getViewState().setVisibilityOfPlayButton(true);
        getViewState().setVisibilityOfShadow(true);
    }

    /**
     * This presenter is the sender of that change, so its own notification needs no handling.
     */
    @Override
    public void onDontShowAgainTutorialVideoSet(boolean isChecked) {
        //do nothing
    }

    void handlePlayerError() {
        getViewState().setVisibilityOfPlayButton(true);
        getViewState().setVisibilityOfShadow(true);
    }

    void handlePlayerCompletion() {
        getViewState().setVisibilityOfPlayButton(true);
        getViewState().setVisibilityOfShadow(true);
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... grantedPermissions) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable error) {

    }

    @Override
    protected void handleInventoryLoaded() {

    }

    @Override
    protected void handlePurchaseError(String sku, Exception error) {

    }

    @Override
    protected void handlePurchaseSuccess(String sku) {

    }

    @Override
    public void handlePurchasePaid(String sku) {

    }

    @Override
    public void handlePurchaseUnpaid(String sku) {
        //do nothing
    }

    @Override
    public void onStartTutorialFragmentLoaded() {
        // do nothing
    }

    @Override
    public void onRangeSet(VbVocalRange vocalRange) {
        // do nothing
    }

    /**
     * Pairs with the subscribe in the constructor, so the interactor no longer calls back into a
     * destroyed presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        startInteractor.unsubscribe(this);
    }
}

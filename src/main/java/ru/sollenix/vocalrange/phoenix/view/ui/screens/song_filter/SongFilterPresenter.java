/*
 * Keeps the song filter currently selected in the filter dialog and turns dialog events into view
 * commands. The initial type comes from the constructor and is sent to the view on first attach.
 * When the user picks a filter, it replaces the stored type, is reported to yourVoiceInteractor,
 * is shown in the adapter and closes the dialog. yourVoiceInteractor is filled by inject before it
 * is used. The permission and purchase callbacks required by BasePresenter do nothing here.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.interactor.your_voice.YourVoiceInteractor;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;

public class SongFilterPresenter extends BasePresenter<SongFilterView> {

    @Inject
    YourVoiceInteractor yourVoiceInteractor;

    private SongFilterType songFilterType;

    SongFilterPresenter(SongFilterType songFilterType) {
        this.songFilterType = songFilterType;
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // On first attach the view receives the filter passed to the constructor, which is null
        // when the dialog had no arguments.
        getViewState().changeCurrentFilterInAdapter(songFilterType);
    }

    void handleSongFilterChanged(SongFilterType songFilterType) {
        // The field is updated first so that it matches the value the interactor and the adapter
        // receive in the next two steps.
        this.songFilterType = songFilterType;
        yourVoiceInteractor.onSongFilterChanged(songFilterType);
        getViewState().changeCurrentFilterInAdapter(songFilterType);

        getViewState().dismissDialog();
    }

    void handleButtonCloseClicked() {
        // Closing without a choice leaves both the stored filter and the interactor unchanged.
        getViewState().dismissDialog();
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissionNames) {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable e) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    protected void handlePurchaseSuccess(String purchaseId) {

    }

    @Override
    protected void handlePurchaseError(String purchaseId, Exception e) {

    }

    @Override
    public void handlePurchaseUnpaid(String purchaseId) {

    }

    @Override
    public void handlePurchasePaid(String purchaseId) {

    }

    @Override
    protected void handleInventoryLoaded() {

    }
}

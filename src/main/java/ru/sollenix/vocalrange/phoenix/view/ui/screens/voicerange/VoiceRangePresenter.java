/*
 * Presents the voice range screen and drives pitch capture for it. Once RECORD_AUDIO is granted, a
 * PitchDispatcher starts and posts each pitch on the default EventBus as a DispatcherNoteEvent.
 * That event comes back into this presenter's own subscriber and is drawn on the view. Lifecycle
 * pause and resume events stop and restart the dispatcher according to dispatcherState.
 * UserSetNoteEvent edits finishVbVocalRange, while enterVbVocalRange keeps the starting range for
 * Back and for the comparison made on Done. EventBus registration happens in the constructor and
 * is undone in onDestroy.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.crash.FirebaseCrash;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sound.AudioSettings;
import ru.sollenix.drabetia.sound.Pitch;
import ru.sollenix.drabetia.sound.PitchDispatcher;
import ru.sollenix.drabetia.sound.SoundSettingsStorage;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.model.dispatcher.DispatcherState;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.utils.AdManager;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public class VoiceRangePresenter extends BasePresenter<VoiceRangeTutorialView> implements LifecycleObserver {


    /**
     * Records how far initNoteDispatcher got. The pause and resume handlers act only on STARTED,
     * PAUSED and ERROR, so NOT_INIT and INITIALIZING make them do nothing.
     */
    private DispatcherState dispatcherState = DispatcherState.NOT_INIT;
    /**
     * The range the screen opened with. It is never changed here; Back navigates with it, and Done
     * compares it against finishVbVocalRange.
     */
    private final VbVocalRange enterVbVocalRange;
    /**
     * Built from the entry range through VbVocalRange's copy constructor. The UserSetNoteEvent
     * subscriber changes its high and low notes.
     */
    private final VbVocalRange finishVbVocalRange;
    /**
     * Stays null until permission is granted and initNoteDispatcher runs, which is why the
     * lifecycle handlers check the state before touching it.
     */
    private PitchDispatcher noteDispatcher;

    @Inject
    SharedPrefs sharedPrefs;

    @Inject
    Observable<VocalRangeFeatureLockLogic> vocalRangeFeatureLockLogic;

    @Inject
    Context context;

    /**
     * A null argument falls back to the range C_3 to C_4. The isRegistered check is needed because
     * EventBus throws when the same subscriber is registered twice. Since the subscribers are
     * sticky, registering also delivers any events of their types that were previously posted with
     * postSticky.
     */
    VoiceRangePresenter(VbVocalRange vbVocalRange) {

        if (vbVocalRange != null) {
            this.enterVbVocalRange = vbVocalRange;
        } else {
            enterVbVocalRange = new VbVocalRange(NoteSign.C_3, NoteSign.C_4);
        }

        this.finishVbVocalRange = new VbVocalRange(this.enterVbVocalRange);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onFirstViewAttach() {
        // The permission request comes first because the dispatcher starts only from
        // handlePermissionsGrantedSuccessfully.
        getViewState().requestPermissions(Manifest.permission.RECORD_AUDIO);

        getViewState().setVoiceRange(enterVbVocalRange);
        getViewState().setVoiceRangeIndicatorText(enterVbVocalRange.humanRangeTextIndicatorRes());
    }

    @Override
    protected void inject() {
        applicationComponent().inject(this);
    }

    private void initNoteDispatcher() {
        // The state moves from INITIALIZING to INITIALISED to STARTED. An exception while reading
        // settings, building the dispatcher or starting it leaves the state at ERROR. The next
        // pause or resume then shows an error toast and finishes the activity.
        dispatcherState = DispatcherState.INITIALIZING;

        try {
            AudioSettings settings = new SoundSettingsStorage(context).getAudioSettings();
            // Every detected pitch is forwarded to the subscribers through the event bus
            noteDispatcher = new PitchDispatcher(settings, (Pitch pitch) -> {
                EventBus.getDefault().post(new DispatcherNoteEvent(pitch));
            });
            dispatcherState = DispatcherState.INITIALISED;
            noteDispatcher.start();
            dispatcherState = DispatcherState.STARTED;

        } catch (Exception e) {
            dispatcherState = DispatcherState.ERROR;
            Log.e("DISPATCHER_PROBLEM", e.getMessage(), e);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onOwnerResume() {

        // PAUSED restarts the dispatcher. ERROR reports the failure and closes the screen. Every
        // other state, including STARTED, leaves the switch unchanged.
        switch (dispatcherState) {
            case PAUSED:
                noteDispatcher.start();
                dispatcherState = DispatcherState.STARTED;
                break;
            case ERROR:
                getViewState().showToast(R.string.critical_error);
                getViewState().finishActivity();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onOwnerPause() {

        // STARTED pauses the dispatcher so capture stops while the screen is not in the
        // foreground. ERROR is handled the same way as on resume.
        switch (dispatcherState) {
            case STARTED:
                noteDispatcher.pause();
                dispatcherState = DispatcherState.PAUSED;
                break;
            case ERROR:
                getViewState().showToast(R.string.critical_error);
                getViewState().finishActivity();
        }

    }


    /**
     * ThreadMode.MAIN delivers the event on the Android main thread whatever thread posted it, so
     * the view is only touched there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event) {
        getViewState().addVoiceToVoiceRangeView(new VoiceInMs(event.getVbNoteHz(), event.getCurrentTimeMs()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent event) {
        getViewState().setVoiceRangeIndicatorText(event.vbVocalRange().humanRangeTextIndicatorRes());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        // Only HIGH and LOW are handled. Any other type passes through without effect. Each case
        // updates both the view and the range that Done will save.
        switch (event.getType()) {
            case HIGH:
                getViewState().setHighNoteToView(event.getNote());
                finishVbVocalRange.setHighNote(event.getNote());
                break;

            case LOW:
                getViewState().setLowNoteToView(event.getNote());
                finishVbVocalRange.setLowNote(event.getNote());
                break;
        }

    }

    /**
     * Returns to the main screen with the entry range, so edits made to finishVbVocalRange are
     * dropped.
     */
    void handleBackButtonClicked() {
        getViewState().addScreen(BaseActivity.Screen.MAIN, enterVbVocalRange);
    }

    /**
     * The edited range is first saved as JSON through SharedPreferenceManager. A failure there is
     * only logged and navigation still happens. If the range changed, an interstitial ad is shown
     * first, and the lock check and navigation run in its callback; otherwise they run at once.
     */
    void handleDoneButtonClicked() {

        try {
            VbUserData vbUserData = new VbUserData(finishVbVocalRange);
            String userJson = new Gson().toJson(vbUserData);
            SharedPreferenceManager.getInstance().setVbUserData(userJson);

        } catch (Exception e) {
            Log.e("VoiceRangePresenter", "error: " + e.getMessage());
        }

        if (!enterVbVocalRange.equals(finishVbVocalRange)) {
            getViewState().showInterstitialAd(() -> {
                // The subscription is disposed when the presenter is destroyed. Stream errors are
                // passed to FirebaseCrash.report.
                disposeOnDestroy(vocalRangeFeatureLockLogic.subscribe(vocalRangeFeatureLockLogic -> {
                    getViewState().checkPurchase(vocalRangeFeatureLockLogic.getInAppId(), vocalRangeFeatureLockLogic.getNoAdsLocked());
                }, FirebaseCrash::report));
                getViewState().addScreen(BaseActivity.Screen.MAIN, finishVbVocalRange);
            });
        } else {
            disposeOnDestroy(vocalRangeFeatureLockLogic.subscribe(vocalRangeFeatureLockLogic -> {
                getViewState().checkPurchase(vocalRangeFeatureLockLogic.getInAppId(), vocalRangeFeatureLockLogic.getNoAdsLocked());
            }, FirebaseCrash::report));
            getViewState().addScreen(BaseActivity.Screen.MAIN, finishVbVocalRange);
        }
    }

    @Override
    public void handlePurchasePaid(String inAppId) {
        // Also stores the range through SharedPrefs, a different store from the JSON saved on
        // Done. It then refreshes the ad purchase status before navigating.
        sharedPrefs.setVocalRange(finishVbVocalRange);
        AdManager.refreshPurchaseStatus();
        getViewState().addScreen(BaseActivity.Screen.MAIN, finishVbVocalRange);
    }

    @Override
    public void handlePurchaseUnpaid(String inAppId) {

    }

    @Override
    protected void handlePurchaseSuccess(String inAppId) {

    }

    @Override
    protected void handleInventoryLoaded() {

    }

    @Override
    protected void handlePurchaseError(String inAppId, Exception e) {

    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {
        // Only the first granted permission is checked. An empty array would throw
        // ArrayIndexOutOfBoundsException here.
        if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
            initNoteDispatcher();
        }
    }

    @Override
    protected void handlePermissionsGrantedError(Throwable e) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in the constructor. The guard keeps a second call from
        // throwing when the presenter is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}

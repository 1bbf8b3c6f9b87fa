/*
 * Runs the start tutorial. On first view attach it requests microphone access; once access is
 * granted it starts a PitchDispatcher that posts each detected pitch to EventBus, then has the
 * view build the pager. Picked notes come back as UserSetNoteEvent and are held until Done. Done
 * saves them and the don't-show-again flag to SharedPrefs and hands the range to StartInteractor,
 * at once on a first start or after a purchase check otherwise. dispatcherState gates lifecycle
 * pause and resume, and a failed start leads to the not-supported dialog.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sound.AudioSettings;
import ru.sollenix.drabetia.sound.PitchDispatcher;
import ru.sollenix.drabetia.sound.SoundSettingsStorage;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.dispatcher.DispatcherState;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public class StartTutorialPresenter extends BasePresenter<StartTutorialView> implements StartInteractor.StartInteractorListener, LifecycleObserver {

    @Inject
    StartInteractor interactor;
    @Inject
    Context context;
    @Inject
    SharedPrefs sharedPrefs;
    @Inject
    Observable<VocalRangeFeatureLockLogic> vocalRangeFeatureLockLogicObservable;
    private boolean firstStart = false;
    /**
     * Goes NOT_INIT, INITIALIZING, INITIALISED, STARTED during initNoteDispatcher, then alternates
     * between STARTED and PAUSED with the lifecycle; nothing here moves it out of ERROR.
     */
    private DispatcherState dispatcherState = DispatcherState.NOT_INIT;
    private PitchDispatcher noteDispatcher;
    private AudioSettings audioSettings;
    /**
     * Starts as C_3 to C_4; on Done only the ends the user actually picked are overwritten.
     */
    private final VbVocalRange vbVocalRange = new VbVocalRange(NoteSign.C_3, NoteSign.C_4);
    private NoteSign lowNote;
    private NoteSign highNote;
    /**
     * Set by onViewPagerInitialized; while it is zero, the last-page checks compare against -1 and
     * never match.
     */
    private int itemCount = 0;
    private int currentViewPagerPosition = 0;
    private Exception dispatcherException;
    private boolean dontShowTutorialVideoAgain = sharedPrefs.dontShowAgain();

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice.
     */
    StartTutorialPresenter(boolean firstStart) {
        this.firstStart = firstStart;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        interactor.subscribe(this);
    }

    @Override
    protected void onFirstViewAttach() {
        getViewState().requestPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    @Override
    protected void handleInventoryLoaded() {
    }

    @Override
    protected void handlePurchaseError(String inAppId, Exception e) {
    }

    @Override
    protected void handlePurchaseSuccess(String inAppId) {
    }

    /**
     * Example with itemCount 3: position 0 hides Back and shows Next, position 1 shows Back and
     * Next, and position 2 shows Back and Done. With a single page, position 0 takes the first
     * branch, so Done is never shown.
     */
    void onPageSelected(int position) {
        currentViewPagerPosition = position;

        if (position == 0) {
            // we on first position - set backButton invisible
            getViewState().setBackButtonVisibility(false);
            getViewState().setNextButtonText(context.getString(R.string.next));
        } else if (position == (itemCount - 1)) {
            // we on last position - set nextButton 'Done'
            getViewState().setBackButtonVisibility(true);
            getViewState().setNextButtonText(context.getString(R.string.done));
        } else {
            // we on middle (not first|last) - set default 'Next'
            getViewState().setBackButtonVisibility(true);
            getViewState().setNextButtonText(context.getString(R.string.next));
        }
    }

    void onViewPagerInitialized(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Any pick enables Next; a later event of the same type replaces the earlier note.
     */
    public void onSetNote(UserSetNoteEvent event) {
        getViewState().setNextButtonEnabled(true);

        switch (event.getType()) {
            case LOW:
                lowNote = event.getNote();
                break;
            case HIGH:
                highNote = event.getNote();
                break;
        }
    }

    @Override
    public void onRangeSet(VbVocalRange range) {

    }

    @Override
    public void onDontShowAgainTutorialVideoSet(boolean dontShow) {
        dontShowTutorialVideoAgain = dontShow;
    }

    @Override
    public void onStartTutorialFragmentLoaded() {

    }

    void onDeviceIsNotSupportedDialogDismissed() {
        // Sends the saved audio settings and exception before ending the activity, so closing the
        // dialog ends the screen.
        AnalyticEvents.getInstance().sendDeviceIsNotSupported(audioSettings, dispatcherException);
        getViewState().finishActivity();
    }

    void handleBackButtonClicked() {
        if (currentViewPagerPosition != 0) {
            getViewState().setCurrentViewPagerItem(currentViewPagerPosition - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetNoteEvent(UserSetNoteEvent event) {
        onSetNote(event);
    }


    /**
     * Away from the last page, Next only advances the pager. On the last page, if only a high note
     * was picked, the saved range keeps the low end at C_3 and takes that high note, and a change
     * event is sent. If neither note was picked, nothing is written and no event is sent, but the
     * flag is still saved and the range is still handed on.
     */
    void handleNextButtonClicked() {
        if (currentViewPagerPosition == (itemCount - 1)) {
            if (lowNote != null) {
                vbVocalRange.setLowNote(lowNote);
            }
            if (highNote != null) {
                vbVocalRange.setHighNote(highNote);
            }
            if ((lowNote != null) || (highNote != null)) {
                AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(vbVocalRange);
            }

            if ((lowNote != null) || (highNote != null)) {
                if (lowNote == null)
                    lowNote = NoteSign.C_3;
                if (highNote == null)
                    highNote = NoteSign.C_4;

                sharedPrefs.setVocalRange(vbVocalRange);
            }

            sharedPrefs.setDontShowAgain(dontShowTutorialVideoAgain);

            //Done
            if (firstStart) {
                // A first start passes the range on directly; otherwise a purchase check runs
                // first, and its paid or unpaid answer passes the same range on.
                interactor.onRangeSet(vbVocalRange);
            } else {
                // Each emitted lock logic asks the view to check that purchase. The subscription
                // is disposed with the presenter, and errors go to crash reporting.
                disposeOnDestroy(vocalRangeFeatureLockLogicObservable
                        .subscribe(vocalRangeFeatureLockLogic -> getViewState()
                                .checkPurchase(vocalRangeFeatureLockLogic.getInAppId(), vocalRangeFeatureLockLogic.getNoAdsLocked()), FirebaseCrash::report));
            }
        } else {
            getViewState().setCurrentViewPagerItem(currentViewPagerPosition + 1);
        }
    }

    /**
     * Paid and unpaid lead to the same call, so the range goes on whatever the purchase state.
     */
    @Override
    public void handlePurchasePaid(String inAppId) {
        interactor.onRangeSet(vbVocalRange);
    }

    @Override
    public void handlePurchaseUnpaid(String inAppId) {
        interactor.onRangeSet(vbVocalRange);
    }

    /**
     * Any exception while reading settings, building or starting the dispatcher sets ERROR, keeps
     * the exception and shows the dialog instead of the pager. As a result, initViewPager runs
     * only after a successful start.
     */
    private void initNoteDispatcher() {
        dispatcherState = DispatcherState.INITIALIZING;
        try {
            SoundSettingsStorage storage = new SoundSettingsStorage(context);
            audioSettings = storage.getAudioSettings();
            noteDispatcher = new PitchDispatcher(audioSettings, pitch -> {
                EventBus.getDefault().post(new DispatcherNoteEvent(pitch));
            });
            dispatcherState = DispatcherState.INITIALISED;
            noteDispatcher.start();
            dispatcherState = DispatcherState.STARTED;

            getViewState().initViewPager();
        } catch (Exception e) {
            dispatcherState = DispatcherState.ERROR;
            Log.e("DISPATCHER_PROBLEM", e.getMessage(), e);
            dispatcherException = e;
            getViewState().showDeviceIsNotSupported();
        }

    }

    /**
     * Reports the load to the interactor on every resume. A paused dispatcher restarts, and after
     * a failed start the dialog is shown again. Other states, such as NOT_INIT before permission
     * is granted, are left alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onOwnerResume() {
        interactor.onStartTutorialFragmentLoaded();
        switch (dispatcherState) {

            case PAUSED:
                noteDispatcher.start();
                dispatcherState = DispatcherState.STARTED;
                break;

            case ERROR:
                getViewState().showDeviceIsNotSupported();
        }
    }

    /**
     * Only a running dispatcher is paused, so a later resume restarts only what this method
     * paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onOwnerPause() {

        switch (dispatcherState) {

            case STARTED:
                noteDispatcher.pause();
                dispatcherState = DispatcherState.PAUSED;
                break;

            case ERROR:
                getViewState().showDeviceIsNotSupported();
        }
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... perms) {
        // Only the first entry is compared, which matches the single permission requested in
        // onFirstViewAttach.
        if (perms[0].equals(Manifest.permission.RECORD_AUDIO)) {
            initNoteDispatcher();
        }
    }

    @Override
    protected void handlePermissionsDenied() {
        // Denial and errors both show the same message and close the activity, since pitch
        // detection needs RECORD_AUDIO.
        getViewState().showToast(R.string.cannot_work_without_headset);
        getViewState().finishActivity();
    }

    @Override
    protected void handlePermissionsGrantedError(Throwable error) {
        getViewState().showToast(R.string.cannot_work_without_headset);
        getViewState().finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if ((EventBus.getDefault().isRegistered(this)))
            EventBus.getDefault().unregister(this);
        interactor.unsubscribe(this);
    }


}

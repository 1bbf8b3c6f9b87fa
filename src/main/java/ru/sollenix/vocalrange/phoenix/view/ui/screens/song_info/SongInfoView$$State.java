/*
 * Moxy view-state that sits between SongInfoPresenter and its views. Every SongInfoView call is
 * wrapped in a command object, passed to the command queue, forwarded to each attached view, and
 * then handed back to the queue. The command's strategy decides what the queue keeps for replay
 * when a view attaches later. AddToEndSingle keeps only the newest command of its type,
 * OneExecution keeps a command until it has run once, and Skip keeps nothing, so skipped calls
 * made while no view is attached are lost.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

public class SongInfoView$$State extends MvpViewState<SongInfoView> implements SongInfoView {

    /**
     * Every method here follows the same order. beforeApply lets the strategy update the queue,
     * the method returns early if no view is attached, each view then runs the call, and
     * afterApply lets the strategy trim the queue.
     */
    @Override
    public void initSongYoutubeView(List<String> param1) {
        InitSongYoutubeViewCommand command = new InitSongYoutubeViewCommand(param1);
        // Under AddToEndSingleStrategy this removes any earlier InitSongYoutubeViewCommand and
        // appends this one, so a view that attaches again gets only the latest video list.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so whatever beforeApply queued stays for the next view
        // that attaches.
        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.initSongYoutubeView(param1);
        }

        viewCommands.afterApply(command);
    }

    public class InitSongYoutubeViewCommand extends ViewCommand<SongInfoView> {
        /**
         * Holds the list reference as given, so a later change to that list shows up when the
         * command is replayed.
         */
        public final List<String> videoIds;

        InitSongYoutubeViewCommand(List<String> param1) {
            // The first argument is the command's tag, which matches the view method's name.
            super("initSongYoutubeView", AddToEndSingleStrategy.class);
            this.videoIds = param1;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.initSongYoutubeView(videoIds);
        }
    }

    @Override
    public void dismissDialog() {
        DismissDialogCommand command = new DismissDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.dismissDialog();
        }

        viewCommands.afterApply(command);
    }

    public class DismissDialogCommand extends ViewCommand<SongInfoView> {
        DismissDialogCommand() {
            // SkipStrategy means this command never enters the queue and is never replayed.
            super("dismissDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.dismissDialog();
        }
    }

    @Override
    public void setInfo(String bandName, String songName, String highNote, String lowNote, String octave, String semitones, String tempo, String tonality) {
        // All eight strings are captured, so a view that attaches later gets the whole info block
        // in one call.
        SetInfoCommand command = new SetInfoCommand(bandName, songName, highNote, lowNote, octave, semitones, tempo, tonality);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.setInfo(bandName, songName, highNote, lowNote, octave, semitones, tempo, tonality);
        }

        viewCommands.afterApply(command);
    }

    public class SetInfoCommand extends ViewCommand<SongInfoView> {
        public final String bandName;
        public final String songName;
        public final String highNote;
        public final String lowNote;
        public final String octave;
        public final String semitones;
        public final String tempo;
        public final String tonality;

        SetInfoCommand(String bandName, String songName, String highNote, String lowNote, String octave, String semitones, String tempo, String tonality) {
            // Only the newest setInfo survives in the queue, so a later call replaces all eight
            // fields together instead of merging them.
            super("setInfo", AddToEndSingleStrategy.class);
            this.bandName = bandName;
            this.songName = songName;
            this.highNote = highNote;
            this.lowNote = lowNote;
            this.octave = octave;
            this.semitones = semitones;
            this.tempo = tempo;
            this.tonality = tonality;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.setInfo(bandName, songName, highNote, lowNote, octave, semitones, tempo, tonality);
        }
    }

    @Override
    public void showMessage(String param1) {
        ShowMessageCommand command = new ShowMessageCommand(param1);
        // With OneExecutionStateStrategy the command is queued here and removed in afterApply once
        // the views have run it, so the message shows only once.
        viewCommands.beforeApply(command);

        // If no view is attached, the message stays queued and is shown once to the next view that
        // attaches.
        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.showMessage(param1);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<SongInfoView> {
        public final String message;

        ShowMessageCommand(String param1) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = param1;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(int param1) {
        // The int overload needs its own command class to carry an int, and it shares the tag
        // showMessage with the String form.
        ShowMessage1Command command = new ShowMessage1Command(param1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.showMessage(param1);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessage1Command extends ViewCommand<SongInfoView> {
        public final int messageStringRes;

        ShowMessage1Command(int param1) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = param1;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.showMessage(messageStringRes);
        }
    }

    @Override
    public void showToast(String param1) {
        // Toasts behave like showMessage: they stay queued while no view is attached, then are
        // dropped once shown.
        ShowToastCommand command = new ShowToastCommand(param1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.showToast(param1);
        }

        viewCommands.afterApply(command);
    }

    public class ShowToastCommand extends ViewCommand<SongInfoView> {
        public final String message;

        ShowToastCommand(String param1) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = param1;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.showToast(message);
        }
    }

    @Override
    public void showToast(int param1) {
        ShowToast1Command command = new ShowToast1Command(param1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.showToast(param1);
        }

        viewCommands.afterApply(command);
    }

    public class ShowToast1Command extends ViewCommand<SongInfoView> {
        public final int messageStringRes;

        ShowToast1Command(int param1) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = param1;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.showToast(messageStringRes);
        }
    }

    @Override
    public void checkPurchase(String param1, Boolean param2) {
        CheckPurchaseCommand command = new CheckPurchaseCommand(param1, param2);
        // Purchase-related commands use SkipStrategy, so a call made while no view is attached is
        // dropped.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.checkPurchase(param1, param2);
        }

        viewCommands.afterApply(command);
    }

    public class CheckPurchaseCommand extends ViewCommand<SongInfoView> {
        public final String purchaseId;
        /**
         * Kept as a boxed Boolean, so a null value reaches the view unchanged.
         */
        public final Boolean isLocked;

        CheckPurchaseCommand(String param1, Boolean param2) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = param1;
            this.isLocked = param2;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.checkPurchase(purchaseId, isLocked);
        }
    }

    @Override
    public void purchase(String param1, String param2) {
        PurchaseCommand command = new PurchaseCommand(param1, param2);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.purchase(param1, param2);
        }

        viewCommands.afterApply(command);
    }

    public class PurchaseCommand extends ViewCommand<SongInfoView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String param1, String param2) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = param1;
            this.productType = param2;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.purchase(purchaseId, productType);
        }
    }

    @Override
    public void addScreen(BaseActivity.Screen param1, Object param2) {
        // Screen changes are skipped rather than queued, so navigation requests are never replayed
        // to a view that attaches later.
        AddScreenCommand command = new AddScreenCommand(param1, param2);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.addScreen(param1, param2);
        }

        viewCommands.afterApply(command);
    }

    public class AddScreenCommand extends ViewCommand<SongInfoView> {
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen param1, Object param2) {
            super("addScreen", SkipStrategy.class);
            this.screen = param1;
            this.data = param2;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.addScreen(screen, data);
        }
    }

    @Override
    public void requestPermissions(String... param1) {
        RequestPermissionsCommand command = new RequestPermissionsCommand(param1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.requestPermissions(param1);
        }

        viewCommands.afterApply(command);
    }

    public class RequestPermissionsCommand extends ViewCommand<SongInfoView> {
        /**
         * Stores the varargs array as it was passed in.
         */
        public final String[] permissions;

        RequestPermissionsCommand(String[] param1) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = param1;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.requestPermissions(permissions);
        }
    }

    @Override
    public void finishActivity() {
        // Finishing is never queued, so a call made with no attached view has no effect.
        FinishActivityCommand command = new FinishActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            view.finishActivity();
        }

        viewCommands.afterApply(command);
    }

    public class FinishActivityCommand extends ViewCommand<SongInfoView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.finishActivity();
        }
    }

    @Override
    public void initBilling() {
        InitBillingCommand command = new InitBillingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            // The billing start reaches only the views attached at this moment.
            view.initBilling();
        }

        viewCommands.afterApply(command);
    }

    public class InitBillingCommand extends ViewCommand<SongInfoView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.initBilling();
        }
    }

    @Override
    public void paid(String param1) {
        PaidCommand command = new PaidCommand(param1);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SongInfoView view : views) {
            // Like the other billing calls, paid reaches only the views attached now and is not
            // replayed.
            view.paid(param1);
        }

        viewCommands.afterApply(command);
    }

    public class PaidCommand extends ViewCommand<SongInfoView> {
        public final String purchaseId;

        PaidCommand(String param1) {
            super("paid", SkipStrategy.class);
            this.purchaseId = param1;
        }

        @Override
        public void apply(SongInfoView mvpView) {
            mvpView.paid(purchaseId);
        }
    }
}

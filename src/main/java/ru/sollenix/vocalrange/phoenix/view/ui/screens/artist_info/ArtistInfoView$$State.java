/*
 * Records every call made on an ArtistInfoView as a command object, so a presenter can drive the
 * artist-info screen even while no screen is attached. Each public method follows the same
 * sequence: build the command, pass it to viewCommands.beforeApply so its strategy can store or
 * ignore it, return early if no view is attached, otherwise call the same method on each attached
 * view, and finally call afterApply. The strategy named in each command's constructor decides
 * whether a call is replayed to views that attach later. AddToEndSingleStrategy keeps only the
 * latest call, OneExecutionStateStrategy keeps a call until it has run once, and SkipStrategy
 * keeps nothing. On attach, Moxy replays the stored commands by calling apply on each one.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType;

/**
 * The MvpViewState superclass supplies viewCommands, views and hasNotView. Because this class
 * implements ArtistInfoView itself, the presenter can hold it in place of a real view and never
 * needs to check whether a screen exists.
 */
public class ArtistInfoView$$State extends MvpViewState<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> implements ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView {

    @Override
    public void initArtistYoutubeView(List<String> videoId) {
        // The command captures the argument so the same call can be replayed later through
        // InitArtistYoutubeViewCommand.apply.
        InitArtistYoutubeViewCommand command = new InitArtistYoutubeViewCommand(videoId);
        // Under AddToEndSingleStrategy, beforeApply removes any earlier command of this class from
        // the queue and appends the new one. The queue therefore only ever holds the most recent
        // video list.
        viewCommands.beforeApply(command);

        // beforeApply must run before this check so the command is stored even when no view is
        // attached. Returning here also skips afterApply, because nothing has been applied yet.
        if (hasNotView()) return;

        // Every attached view receives the call directly. The stored copy is only used for views
        // that attach later.
        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.initArtistYoutubeView(videoId);
        }

        // AddToEndSingleStrategy does nothing in afterApply, but the call keeps the same sequence
        // for every strategy, so changing the strategy needs no edit here.
        viewCommands.afterApply(command);
    }

    @Override
    public void setTopNote(String topNote, String difference, DifferenceType differenceType) {
        // Calling setTopNote("A4", …) and then setTopNote("C5", …) while detached leaves only the
        // C5 command queued, so a view that attaches later shows C5 once.
        SetTopNoteCommand command = new SetTopNoteCommand(topNote, difference, differenceType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.setTopNote(topNote, difference, differenceType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLowNote(String lowNote, String difference, DifferenceType differenceType) {
        // The low note is queued independently of the top note because each command has its own
        // class. Replacing one never evicts the other.
        SetLowNoteCommand command = new SetLowNoteCommand(lowNote, difference, differenceType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.setLowNote(lowNote, difference, differenceType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setOctave(String octave, String difference, DifferenceType differenceType) {
        // The octave value, its difference text and its DifferenceType travel together in one
        // command, so a replay restores all three as a consistent set.
        SetOctaveCommand command = new SetOctaveCommand(octave, difference, differenceType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.setOctave(octave, difference, differenceType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSemitones(String semitones, String difference, DifferenceType differenceType) {
        // As with the other range values, only the latest semitone command survives in the queue.
        SetSemitonesCommand command = new SetSemitonesCommand(semitones, difference, differenceType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.setSemitones(semitones, difference, differenceType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void dismissDialog() {
        // SkipStrategy stores nothing, so if no view is attached at this moment the dismissal is
        // lost and is not replayed on attach.
        DismissDialogCommand command = new DismissDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.dismissDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPerformerName(String performerName) {
        // The performer name uses AddToEndSingleStrategy, so a recreated screen is given the last
        // name that was set.
        SetPerformerNameCommand command = new SetPerformerNameCommand(performerName);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.setPerformerName(performerName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // Under OneExecutionStateStrategy, beforeApply appends the message to the queue and
        // afterApply removes it. A message sent while detached is therefore shown once when a view
        // attaches and is then forgotten.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        // An early return leaves the one-shot message queued until a view attaches.
        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.showMessage(message);
        }

        // The message is removed here after delivery, so re-attaching the view does not show it a
        // second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(int messageStringRes) {
        // The int overload needs its own command class, ShowMessage1Command, because a command's
        // class identifies its kind.
        ShowMessage1Command command = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.showMessage(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(String message) {
        // A toast text follows the same one-shot rule as showMessage: it is queued while detached
        // and dropped after it has been shown once.
        ShowToastCommand command = new ShowToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(int messageStringRes) {
        // The resource-id toast uses the separate ShowToast1Command class, so a String toast and
        // an int toast are queued as different commands.
        ShowToast1Command command = new ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.showToast(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        // SkipStrategy: a purchase check issued while no view is attached is dropped. isLocked is
        // a boxed Boolean and is forwarded unchanged, including null.
        CheckPurchaseCommand command = new CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.checkPurchase(purchaseId, isLocked);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void purchase(String purchaseId, String productType) {
        // A purchase request is delivered only to views attached right now. It is never queued for
        // replay.
        PurchaseCommand command = new PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        // The data object is forwarded as is. No type check happens here, so the receiving view
        // must accept whatever the caller passed.
        AddScreenCommand command = new AddScreenCommand(screen, data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.addScreen(screen, data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The varargs array is passed by reference into the command and on to each view. Calling
        // with no permissions yields an empty array, not null.
        RequestPermissionsCommand command = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.requestPermissions(permissions);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishActivity() {
        // Finishing only reaches views attached at call time. A later-attached view is not
        // finished by an earlier call.
        FinishActivityCommand command = new FinishActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.finishActivity();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initBilling() {
        // Because SkipStrategy drops the call when detached, billing initialization requested
        // before a view attaches never reaches that view.
        InitBillingCommand command = new InitBillingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.initBilling();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void paid(String purchaseId) {
        // The paid notification is delivered once to the current views and is not retained.
        PaidCommand command = new PaidCommand(purchaseId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView view : views) {
            view.paid(purchaseId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the video-id list and replays it onto one view. The other nested command classes
     * follow the same pattern for their own methods.
     */
    public class InitArtistYoutubeViewCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        /**
         * The field stores the caller's List reference, not a copy. Changes the caller makes to
         * that list before a replay are seen by the replayed view.
         */
        public final java.util.List<java.lang.String> videoId;

        InitArtistYoutubeViewCommand(java.util.List<java.lang.String> videoId) {
            // The first argument is the command's tag and the second its strategy. The strategy
            // class must agree with the @StateStrategyType on the matching interface method.
            super("initArtistYoutubeView", AddToEndSingleStrategy.class);
            this.videoId = videoId;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            // apply runs on replay when a view attaches, and it calls the same interface method
            // the presenter originally invoked.
            mvpView.initArtistYoutubeView(videoId);
        }
    }

    /**
     * Keeps all three top-note arguments so a replay reproduces the call exactly.
     */
    public class SetTopNoteCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String topNote;
        public final java.lang.String difference;
        public final ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType;

        SetTopNoteCommand(java.lang.String topNote, java.lang.String difference, ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType) {
            super("setTopNote", AddToEndSingleStrategy.class);
            this.topNote = topNote;
            this.difference = difference;
            this.differenceType = differenceType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.setTopNote(topNote, difference, differenceType);
        }
    }

    /**
     * Carries the low note with its difference text and DifferenceType.
     */
    public class SetLowNoteCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String lowNote;
        public final java.lang.String difference;
        public final ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType;

        SetLowNoteCommand(java.lang.String lowNote, java.lang.String difference, ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType) {
            super("setLowNote", AddToEndSingleStrategy.class);
            this.lowNote = lowNote;
            this.difference = difference;
            this.differenceType = differenceType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.setLowNote(lowNote, difference, differenceType);
        }
    }

    /**
     * Carries the octave with its difference text and DifferenceType.
     */
    public class SetOctaveCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String octave;
        public final java.lang.String difference;
        public final ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType;

        SetOctaveCommand(java.lang.String octave, java.lang.String difference, ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType) {
            super("setOctave", AddToEndSingleStrategy.class);
            this.octave = octave;
            this.difference = difference;
            this.differenceType = differenceType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.setOctave(octave, difference, differenceType);
        }
    }

    /**
     * Carries the semitones with its difference text and DifferenceType.
     */
    public class SetSemitonesCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String semitones;
        public final java.lang.String difference;
        public final ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType;

        SetSemitonesCommand(java.lang.String semitones, java.lang.String difference, ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType differenceType) {
            super("setSemitones", AddToEndSingleStrategy.class);
            this.semitones = semitones;
            this.difference = difference;
            this.differenceType = differenceType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.setSemitones(semitones, difference, differenceType);
        }
    }

    /**
     * Has no fields because dismissDialog takes no arguments.
     */
    public class DismissDialogCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        DismissDialogCommand() {
            super("dismissDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.dismissDialog();
        }
    }

    /**
     * Carries the performer name for replay.
     */
    public class SetPerformerNameCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String performerName;

        SetPerformerNameCommand(java.lang.String performerName) {
            super("setPerformerName", AddToEndSingleStrategy.class);
            this.performerName = performerName;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.setPerformerName(performerName);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String message;

        ShowMessageCommand(java.lang.String message) {
            // The tag "showMessage" is shared with ShowMessage1Command, so both overloads carry
            // the same tag while remaining different classes.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            // Same tag as the String variant, but with the int resource id as its payload.
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.showMessage(messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String message;

        ShowToastCommand(java.lang.String message) {
            // The String toast shares the tag "showToast" with ShowToast1Command.
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.showToast(message);
        }
    }

    public class ShowToast1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.showToast(messageStringRes);
        }
    }

    public class CheckPurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String purchaseId;
        /**
         * The boxed Boolean keeps null distinct from false all the way to the view.
         */
        public final java.lang.Boolean isLocked;

        CheckPurchaseCommand(java.lang.String purchaseId, java.lang.Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.checkPurchase(purchaseId, isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String purchaseId;
        public final java.lang.String productType;

        PurchaseCommand(java.lang.String purchaseId, java.lang.String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.purchase(purchaseId, productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final ru.sollenix.vocalrange.phoenix.view.base.BaseActivity.Screen screen;
        /**
         * Typed as Object, so any payload, including null, is stored and forwarded.
         */
        public final java.lang.Object data;

        AddScreenCommand(ru.sollenix.vocalrange.phoenix.view.base.BaseActivity.Screen screen, java.lang.Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.addScreen(screen, data);
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        /**
         * The same array object the caller passed. Mutating it after the call changes what apply
         * forwards.
         */
        public final java.lang.String[] permissions;

        RequestPermissionsCommand(java.lang.String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.requestPermissions(permissions);
        }
    }

    public class FinishActivityCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            mvpView.initBilling();
        }
    }

    public class PaidCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView> {

        public final java.lang.String purchaseId;

        /**
         * The SkipStrategy in the constructor means this command is applied only in the live loop
         * of paid and is never queued for replay.
         */
        PaidCommand(java.lang.String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoView mvpView) {
            // Forwards the stored purchase id to the given view.
            mvpView.paid(purchaseId);
        }
    }
}

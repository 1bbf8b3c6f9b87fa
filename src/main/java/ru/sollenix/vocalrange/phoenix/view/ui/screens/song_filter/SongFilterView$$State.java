/*
 * Records every SongFilterView call made by a presenter as a command object and forwards it to
 * whatever views are attached, so a view that attaches later can be brought up to date. Each
 * public method follows the same order: build the command, hand it to viewCommands.beforeApply so
 * the command's strategy can update the stored queue, return early when no view is attached, call
 * the method on each attached view, then call afterApply. The strategy class passed to each
 * command's constructor decides what stays queued. AddToEndSingleStrategy keeps only the newest
 * command with the same tag, OneExecutionStateStrategy keeps a command until it has run once, and
 * SkipStrategy keeps nothing.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;

/**
 * The queue of replayable commands lives in the inherited viewCommands and the attached views in
 * the inherited views collection; neither is declared here. When several views are attached, each
 * call reaches every one of them in turn.
 */
public class SongFilterView$$State extends MvpViewState<SongFilterView> implements SongFilterView {

    /**
     * Switches the filter marked as current in the adapter. Its command uses
     * AddToEndSingleStrategy under the tag changeCurrentFilterInAdapter. Calling it with filter A
     * and then filter B while no view is attached leaves only the B command queued, so a view
     * attaching later is set straight to B.
     */
    @Override
    public void changeCurrentFilterInAdapter(SongFilterType songFilterType) {
        ChangeCurrentFilterInAdapterCommand changeCurrentFilterInAdapterCommand = new ChangeCurrentFilterInAdapterCommand(songFilterType);
        // beforeApply has to run before the hasNotView check, because it is where the command is
        // queued for later replay. Skipping it when no view is attached would lose the state that
        // stored strategies are meant to keep.
        viewCommands.beforeApply(changeCurrentFilterInAdapterCommand);

        // With no view attached the call stops here and afterApply never runs. A one-execution
        // command therefore stays in the queue until a view attaches and runs it.
        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.changeCurrentFilterInAdapter(songFilterType);
        }

        // afterApply lets the strategy react to the command having run; for
        // OneExecutionStateStrategy this is where the command leaves the queue.
        viewCommands.afterApply(changeCurrentFilterInAdapterCommand);
    }

    /**
     * Holds the argument of one changeCurrentFilterInAdapter call so the same call can be repeated
     * on a view that attaches later.
     */
    public class ChangeCurrentFilterInAdapterCommand extends ViewCommand<SongFilterView> {
        public final SongFilterType songFilterType;

        ChangeCurrentFilterInAdapterCommand(SongFilterType songFilterType) {
            // The tag string identifies the command to its strategy; AddToEndSingleStrategy
            // compares tags to decide which earlier command this one replaces.
            super("changeCurrentFilterInAdapter", AddToEndSingleStrategy.class);
            this.songFilterType = songFilterType;
        }

        /**
         * Runs when the queue is replayed onto a newly attached view and repeats the stored call
         * with the stored argument.
         */
        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.changeCurrentFilterInAdapter(songFilterType);
        }
    }

    /**
     * Uses SkipStrategy, so a dismiss requested while no view is attached is dropped and never
     * replayed. The command object is built only to pass through beforeApply and afterApply.
     */
    @Override
    public void dismissDialog() {
        DismissDialogCommand dismissDialogCommand = new DismissDialogCommand();
        viewCommands.beforeApply(dismissDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.dismissDialog();
        }

        viewCommands.afterApply(dismissDialogCommand);
    }

    public class DismissDialogCommand extends ViewCommand<SongFilterView> {
        DismissDialogCommand() {
            super("dismissDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.dismissDialog();
        }
    }

    /**
     * Queued under the tag showMessage with OneExecutionStateStrategy. A message sent with no view
     * attached waits in the queue, is shown once to the next view that attaches, and is then
     * removed.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<SongFilterView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.showMessage(message);
        }
    }

    /**
     * Overload taking a string resource id. Its command class is ShowMessage1Command, but it
     * shares the tag showMessage with the String overload. Because both use
     * OneExecutionStateStrategy, every call is queued separately rather than replacing the other.
     */
    @Override
    public void showMessage(int messageStringRes) {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(showMessage1Command);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.showMessage(messageStringRes);
        }

        viewCommands.afterApply(showMessage1Command);
    }

    public class ShowMessage1Command extends ViewCommand<SongFilterView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.showMessage(messageStringRes);
        }
    }

    /**
     * Same queuing rule as showMessage: a toast requested while detached is kept and shown once on
     * the next attach, then not repeated.
     */
    @Override
    public void showToast(String message) {
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        viewCommands.beforeApply(showToastCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.showToast(message);
        }

        viewCommands.afterApply(showToastCommand);
    }

    public class ShowToastCommand extends ViewCommand<SongFilterView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.showToast(message);
        }
    }

    /**
     * Resource id variant of showToast, queued under the same showToast tag and strategy as the
     * String variant.
     */
    @Override
    public void showToast(int messageStringRes) {
        ShowToast1Command showToast1Command = new ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(showToast1Command);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.showToast(messageStringRes);
        }

        viewCommands.afterApply(showToast1Command);
    }

    public class ShowToast1Command extends ViewCommand<SongFilterView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.showToast(messageStringRes);
        }
    }

    /**
     * isLocked is a boxed Boolean and is passed through unchanged, null included. As a
     * SkipStrategy call it only reaches views attached at the moment of the call.
     */
    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(checkPurchaseCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.checkPurchase(purchaseId, isLocked);
        }

        viewCommands.afterApply(checkPurchaseCommand);
    }

    public class CheckPurchaseCommand extends ViewCommand<SongFilterView> {
        public final String purchaseId;
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.checkPurchase(purchaseId, isLocked);
        }
    }

    /**
     * Like checkPurchase, a purchase request made with no attached view is discarded rather than
     * queued.
     */
    @Override
    public void purchase(String purchaseId, String productType) {
        PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(purchaseCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(purchaseCommand);
    }

    public class PurchaseCommand extends ViewCommand<SongFilterView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.purchase(purchaseId, productType);
        }
    }

    /**
     * data is an untyped Object handed to each view as it is. SkipStrategy means the screen change
     * is not stored, so it is not replayed when a view attaches again.
     */
    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
        viewCommands.beforeApply(addScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.addScreen(screen, data);
        }

        viewCommands.afterApply(addScreenCommand);
    }

    public class AddScreenCommand extends ViewCommand<SongFilterView> {
        public final BaseActivity.Screen screen;

        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.addScreen(screen, data);
        }
    }

    /**
     * The varargs arrive as one String array, which is passed to each view by reference; a call
     * with no arguments sends an empty array.
     */
    @Override
    public void requestPermissions(String... permissions) {
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(requestPermissionsCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.requestPermissions(permissions);
        }

        viewCommands.afterApply(requestPermissionsCommand);
    }

    public class RequestPermissionsCommand extends ViewCommand<SongFilterView> {
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.requestPermissions(permissions);
        }
    }

    /**
     * Ends the screen on each attached view. Because the command is not stored, it cannot fire
     * again when a view attaches later.
     */
    @Override
    public void finishActivity() {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        viewCommands.beforeApply(finishActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.finishActivity();
        }

        viewCommands.afterApply(finishActivityCommand);
    }

    public class FinishActivityCommand extends ViewCommand<SongFilterView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.finishActivity();
        }
    }

    /**
     * Like the other SkipStrategy calls, a billing setup requested while detached is not repeated
     * when a view attaches.
     */
    @Override
    public void initBilling() {
        InitBillingCommand initBillingCommand = new InitBillingCommand();
        viewCommands.beforeApply(initBillingCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.initBilling();
        }

        viewCommands.afterApply(initBillingCommand);
    }

    public class InitBillingCommand extends ViewCommand<SongFilterView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.initBilling();
        }
    }

    /**
     * Reports the purchaseId to attached views only; nothing of it is stored for views that attach
     * afterwards.
     */
    @Override
    public void paid(String purchaseId) {
        PaidCommand paidCommand = new PaidCommand(purchaseId);
        viewCommands.beforeApply(paidCommand);

        if (hasNotView()) {
            return;
        }

        for (SongFilterView mViewController : views) {
            mViewController.paid(purchaseId);
        }

        viewCommands.afterApply(paidCommand);
    }

    public class PaidCommand extends ViewCommand<SongFilterView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(SongFilterView mViewController) {
            mViewController.paid(purchaseId);
        }
    }
}

/*
 * Records each RangeFilterView call as a ViewCommand and delivers it to every attached view, so a
 * view that attaches later can be brought up to date. Each method builds its command and passes it
 * to viewCommands.beforeApply. If no view is attached it returns early; otherwise it calls the
 * same method on each view in views and then calls afterApply. The strategy named in each
 * command's constructor decides what stays queued. Filter and sort state use AddToEndSingle.
 * Messages and toasts use OneExecution. Purchases, navigation, permissions and billing use Skip.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SortMode;

public class RangeFilterView$$State extends MvpViewState<RangeFilterView> implements RangeFilterView {

    /**
     * Command for the range filter overload. It shares the "setCurrentFilter" name with
     * SetCurrentFilter1Command but is a separate class.
     */
    public class SetCurrentFilterCommand extends ViewCommand<RangeFilterView> {
        public final RangeFilterType rangeFilterType;

        SetCurrentFilterCommand(RangeFilterType rangeFilterType2) {
            // AddToEndSingleStrategy drops any queued command of this same class and adds this one
            // at the end, so only the newest range filter choice is replayed on attach.
            super("setCurrentFilter", AddToEndSingleStrategy.class);
            this.rangeFilterType = rangeFilterType2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.setCurrentFilter(this.rangeFilterType);
        }
    }

    /**
     * Command for the song filter overload. Because its class differs from
     * SetCurrentFilterCommand, the newest song filter choice and the newest range filter choice
     * are both kept.
     */
    public class SetCurrentFilter1Command extends ViewCommand<RangeFilterView> {
        public final SongFilterType songFilterType;

        SetCurrentFilter1Command(SongFilterType songFilterType2) {
            super("setCurrentFilter", AddToEndSingleStrategy.class);
            this.songFilterType = songFilterType2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.setCurrentFilter(this.songFilterType);
        }
    }

    public class ChangeSortModeCommand extends ViewCommand<RangeFilterView> {
        public final SortMode sortMode;

        ChangeSortModeCommand(SortMode sortMode2) {
            // Only the newest sort mode stays queued. For example, ARTISTS then SONGS leaves just
            // the SONG_FILTER command for the next view to attach.
            super("changeSortMode", AddToEndSingleStrategy.class);
            this.sortMode = sortMode2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.changeSortMode(this.sortMode);
        }
    }

    public class ShowMessageCommand extends ViewCommand<RangeFilterView> {
        public final String message;

        ShowMessageCommand(String message2) {
            // OneExecutionStateStrategy queues the command and removes it after it has run once. A
            // message sent with no view attached therefore appears once on the next attach and
            // never again.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<RangeFilterView> {
        /**
         * Holds a string resource id instead of text. It otherwise behaves like
         * ShowMessageCommand.
         */
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes2) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.showMessage(this.messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<RangeFilterView> {
        public final String message;

        ShowToastCommand(String message2) {
            // Toasts follow the same run-once rule as messages, so rotating or reattaching does
            // not show an old toast again.
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.showToast(this.message);
        }
    }

    public class ShowToast1Command extends ViewCommand<RangeFilterView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes2) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.showToast(this.messageStringRes);
        }
    }

    public class CheckPurchaseCommand extends ViewCommand<RangeFilterView> {
        /**
         * isLocked is a boxed Boolean, so a null value is passed to the view unchanged.
         */
        public final Boolean isLocked;
        public final String purchaseId;

        CheckPurchaseCommand(String purchaseId2, Boolean isLocked2) {
            // SkipStrategy never stores the command. A purchase check made while no view is
            // attached is lost rather than replayed.
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId2;
            this.isLocked = isLocked2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.checkPurchase(this.purchaseId, this.isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<RangeFilterView> {
        public final String productType;
        public final String purchaseId;

        PurchaseCommand(String purchaseId2, String productType2) {
            // Skipped like checkPurchase: starting a purchase is never replayed to a view that
            // attaches later.
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId2;
            this.productType = productType2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.purchase(this.purchaseId, this.productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<RangeFilterView> {
        /**
         * data is an untyped Object handed straight to addScreen. What it must contain depends on
         * the screen being opened.
         */
        public final Object data;
        public final BaseActivity.Screen screen;

        AddScreenCommand(BaseActivity.Screen screen2, Object data2) {
            // Navigation is not replayed, so reattaching a view does not open the same screen
            // again.
            super("addScreen", SkipStrategy.class);
            this.screen = screen2;
            this.data = data2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.addScreen(this.screen, this.data);
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<RangeFilterView> {
        /**
         * The array reference is kept as given, not copied.
         */
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions2) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.requestPermissions(this.permissions);
        }
    }

    public class FinishActivityCommand extends ViewCommand<RangeFilterView> {
        FinishActivityCommand() {
            // Finishing the activity is not replayed; a call made while no view is attached has no
            // effect.
            super("finishActivity", SkipStrategy.class);
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<RangeFilterView> {
        InitBillingCommand() {
            // Billing setup is requested only from views attached at call time.
            super("initBilling", SkipStrategy.class);
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.initBilling();
        }
    }

    public class PaidCommand extends ViewCommand<RangeFilterView> {
        public final String purchaseId;

        PaidCommand(String purchaseId2) {
            // The paid notice reaches only views attached at that moment.
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId2;
        }

        public void apply(RangeFilterView mvpView) {
            mvpView.paid(this.purchaseId);
        }
    }

    
    public void setCurrentFilter(RangeFilterType rangeFilterType) {
        SetCurrentFilterCommand setCurrentFilterCommand = new SetCurrentFilterCommand(rangeFilterType);
        // beforeApply lets the command's strategy update the queue before any view sees the call.
        // That is how the command gets recorded even when no view is attached.
        this.viewCommands.beforeApply(setCurrentFilterCommand);
        // With no view attached the method stops here and afterApply is not called. Commands the
        // strategy kept run later, when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Several views can be attached at once. Each one is called directly with the arguments,
        // not through the command's apply.
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.setCurrentFilter(rangeFilterType);
        }
        // afterApply gives the strategy a second step after delivery. For the AddToEndSingle
        // command here the queued command stays, ready for replay.
        this.viewCommands.afterApply(setCurrentFilterCommand);
    }

    
    public void setCurrentFilter(SongFilterType songFilterType) {
        // Same flow as the range filter overload. The queued SetCurrentFilter1Command replaces
        // only an earlier song filter command.
        SetCurrentFilter1Command setCurrentFilter1Command = new SetCurrentFilter1Command(songFilterType);
        this.viewCommands.beforeApply(setCurrentFilter1Command);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.setCurrentFilter(songFilterType);
        }
        this.viewCommands.afterApply(setCurrentFilter1Command);
    }

    
    public void changeSortMode(SortMode sortMode) {
        // Reached from the presenter's analyze-mode handling. The queued sort mode means a view
        // created later starts in the right mode.
        ChangeSortModeCommand changeSortModeCommand = new ChangeSortModeCommand(sortMode);
        this.viewCommands.beforeApply(changeSortModeCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.changeSortMode(sortMode);
        }
        this.viewCommands.afterApply(changeSortModeCommand);
    }

    
    public void showMessage(String message) {
        // With no view attached, beforeApply has already queued the message. The early return
        // leaves it there to be shown once on the next attach.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.showMessage(message);
        }
        // Here OneExecutionStateStrategy removes the command, so views that attach later do not
        // see this message.
        this.viewCommands.afterApply(showMessageCommand);
    }

    
    public void showMessage(int messageStringRes) {
        // Same run-once flow as the text overload, carrying a resource id.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageStringRes);
        this.viewCommands.beforeApply(showMessage1Command);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.showMessage(messageStringRes);
        }
        this.viewCommands.afterApply(showMessage1Command);
    }

    
    public void showToast(String message) {
        // A toast requested with no view attached waits in the queue and is shown once when a view
        // attaches.
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        this.viewCommands.beforeApply(showToastCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.showToast(message);
        }
        this.viewCommands.afterApply(showToastCommand);
    }

    
    /**
     * Resource-id variant of showToast with the same run-once queueing.
     */
    public void showToast(int messageStringRes) {
        ShowToast1Command showToast1Command = new ShowToast1Command(messageStringRes);
        this.viewCommands.beforeApply(showToast1Command);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.showToast(messageStringRes);
        }
        this.viewCommands.afterApply(showToast1Command);
    }

    
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        // beforeApply under SkipStrategy leaves the queue untouched, so the early return below
        // simply drops the call.
        CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
        this.viewCommands.beforeApply(checkPurchaseCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.checkPurchase(purchaseId, isLocked);
        }
        this.viewCommands.afterApply(checkPurchaseCommand);
    }

    
    public void purchase(String purchaseId, String productType) {
        // Delivered only to views attached now; nothing is queued for later.
        PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
        this.viewCommands.beforeApply(purchaseCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.purchase(purchaseId, productType);
        }
        this.viewCommands.afterApply(purchaseCommand);
    }

    
    public void addScreen(BaseActivity.Screen screen, Object data) {
        // Every attached view receives the same data object.
        AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
        this.viewCommands.beforeApply(addScreenCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.addScreen(screen, data);
        }
        this.viewCommands.afterApply(addScreenCommand);
    }

    
    /**
     * Varargs: a call with no arguments passes an empty array, not null.
     */
    public void requestPermissions(String... permissions) {
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
        this.viewCommands.beforeApply(requestPermissionsCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.requestPermissions(permissions);
        }
        this.viewCommands.afterApply(requestPermissionsCommand);
    }

    
    public void finishActivity() {
        // A finish request made with no view attached is dropped.
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        this.viewCommands.beforeApply(finishActivityCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.finishActivity();
        }
        this.viewCommands.afterApply(finishActivityCommand);
    }

    
    public void initBilling() {
        // Billing setup runs on each attached view once per call; nothing is kept for later.
        InitBillingCommand initBillingCommand = new InitBillingCommand();
        this.viewCommands.beforeApply(initBillingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.initBilling();
        }
        this.viewCommands.afterApply(initBillingCommand);
    }

    
    public void paid(String purchaseId) {
        // Like the other Skip commands, afterApply leaves nothing queued after delivery.
        PaidCommand paidCommand = new PaidCommand(purchaseId);
        this.viewCommands.beforeApply(paidCommand);
        if (this.hasNotView()) {
            return;
        }
        for (RangeFilterView rangeFilterView : this.views) {
            rangeFilterView.paid(purchaseId);
        }
        this.viewCommands.afterApply(paidCommand);
    }
}

/*
 * Implements the view interface as a recorder in front of the real views. Each call builds a
 * command object and hands it to the command queue's strategy. If any view is attached, it
 * forwards the call directly to every attached view, then notifies the strategy again. Under
 * SkipStrategy a call made while no view is attached is dropped. Under OneExecutionStateStrategy
 * it is kept, replayed once to the next attached view, and then removed. The command names serve
 * as tags, so both showMessage overloads share "showMessage" and both showToast overloads share
 * "showToast".
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.manually;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

public class SetRangeManuallyView$$State extends MvpViewState<SetRangeManuallyView> implements SetRangeManuallyView {

    /**
     * Wraps one addVoiceRangeTutorialFragment call; SkipStrategy here matches the interface
     * annotation, so this command is never stored and never replayed.
     */
    public class AddVoiceRangeTutorialFragmentCommand extends ViewCommand<SetRangeManuallyView> {
        public final VbVocalRange vbVocalRange;

        AddVoiceRangeTutorialFragmentCommand(VbVocalRange vbVocalRange) {
            super("addVoiceRangeTutorialFragment", SkipStrategy.class);
            this.vbVocalRange = vbVocalRange;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.addVoiceRangeTutorialFragment(this.vbVocalRange);
        }
    }

    /**
     * Wraps a text message; with OneExecutionStateStrategy it waits in the queue while no view is
     * attached and is dropped after its first delivery.
     */
    public class ShowMessageCommand extends ViewCommand<SetRangeManuallyView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.showMessage(this.message);
        }
    }

    /**
     * Same tag and strategy as ShowMessageCommand, but it holds a string resource id, so apply
     * calls the int overload of showMessage.
     */
    public class ShowMessage1Command extends ViewCommand<SetRangeManuallyView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.showMessage(this.messageStringRes);
        }
    }

    /**
     * Text toast; queued like ShowMessageCommand when no view is attached and removed once shown.
     */
    public class ShowToastCommand extends ViewCommand<SetRangeManuallyView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.showToast(this.message);
        }
    }

    /**
     * Resource-id toast sharing the "showToast" tag with ShowToastCommand.
     */
    public class ShowToast1Command extends ViewCommand<SetRangeManuallyView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.showToast(this.messageStringRes);
        }
    }

    /**
     * Stores isLocked as a boxed Boolean and passes it on unchanged, so a null value reaches the
     * view as null.
     */
    public class CheckPurchaseCommand extends ViewCommand<SetRangeManuallyView> {
        public final Boolean isLocked;
        public final String purchaseId;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.checkPurchase(this.purchaseId, this.isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<SetRangeManuallyView> {
        public final String productType;
        public final String purchaseId;

        /**
         * Takes purchaseId before productType, the same order apply uses; both are Strings, so
         * swapping them would still compile but reach the view reversed.
         */
        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.purchase(this.purchaseId, this.productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<SetRangeManuallyView> {
        /**
         * Typed Object, so any payload passes through untouched; the presenter sends the stored
         * user data with the MAIN screen.
         */
        public final Object data;
        public final BaseActivity.Screen screen;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.addScreen(this.screen, this.data);
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<SetRangeManuallyView> {
        public final String[] permissions;

        /**
         * Keeps the varargs array itself and hands it back to the view as the full argument list.
         */
        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.requestPermissions(this.permissions);
        }
    }

    public class FinishActivityCommand extends ViewCommand<SetRangeManuallyView> {
        /**
         * Holds no data; only its tag and SkipStrategy matter.
         */
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<SetRangeManuallyView> {
        /**
         * Like FinishActivityCommand, it carries nothing but a tag and a strategy.
         */
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.initBilling();
        }
    }

    public class PaidCommand extends ViewCommand<SetRangeManuallyView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(SetRangeManuallyView setRangeManuallyView) {
            setRangeManuallyView.paid(this.purchaseId);
        }
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyView
    public void addVoiceRangeTutorialFragment(VbVocalRange vbVocalRange) {
        AddVoiceRangeTutorialFragmentCommand addVoiceRangeTutorialFragmentCommand = new AddVoiceRangeTutorialFragmentCommand(vbVocalRange);
        // SkipStrategy stores nothing, so a call made before the activity attaches loses the
        // fragment request; the activity's tag check covers a fragment that is already present.
        this.viewCommands.beforeApply(addVoiceRangeTutorialFragmentCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            // Views are called directly, not through the command's apply; the command object
            // serves only the strategy.
            setRangeManuallyView.addVoiceRangeTutorialFragment(vbVocalRange);
        }
        this.viewCommands.afterApply(addVoiceRangeTutorialFragmentCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        // OneExecutionStateStrategy appends the command here; e.g. showMessage("hi") with no view
        // attached returns below with the command still queued, runs once when the activity
        // attaches, and is then removed.
        this.viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.showMessage(message);
        }
        // Drops the command now that every attached view has shown it, so a later reattach does
        // not repeat the message.
        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void showMessage(int messageStringRes) {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageStringRes);
        // Queued and removed exactly as in the String overload above.
        this.viewCommands.beforeApply(showMessage1Command);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.showMessage(messageStringRes);
        }
        this.viewCommands.afterApply(showMessage1Command);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void showToast(String message) {
        // Queued while no view is attached, so a toast requested during recreation still appears
        // once afterwards.
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        this.viewCommands.beforeApply(showToastCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.showToast(message);
        }
        this.viewCommands.afterApply(showToastCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void showToast(int messageStringRes) {
        ShowToast1Command showToast1Command = new ShowToast1Command(messageStringRes);
        this.viewCommands.beforeApply(showToast1Command);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.showToast(messageStringRes);
        }
        // Removal after delivery keeps a reattached view from showing the same toast twice.
        this.viewCommands.afterApply(showToast1Command);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
        // Not stored under SkipStrategy, so a purchase check made while no view is attached is
        // dropped.
        this.viewCommands.beforeApply(checkPurchaseCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.checkPurchase(purchaseId, isLocked);
        }
        this.viewCommands.afterApply(checkPurchaseCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void purchase(String purchaseId, String productType) {
        PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
        this.viewCommands.beforeApply(purchaseCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            // Arguments reach the view in the same order the command stored them.
            setRangeManuallyView.purchase(purchaseId, productType);
        }
        this.viewCommands.afterApply(purchaseCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void addScreen(BaseActivity.Screen screen, Object data) {
        AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
        // The presenter sends MAIN here on back press; if no view is attached at that moment, the
        // request is dropped.
        this.viewCommands.beforeApply(addScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.addScreen(screen, data);
        }
        this.viewCommands.afterApply(addScreenCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void requestPermissions(String... permissions) {
        // The same array object goes into the command and to each view.
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
        this.viewCommands.beforeApply(requestPermissionsCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.requestPermissions(permissions);
        }
        this.viewCommands.afterApply(requestPermissionsCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void finishActivity() {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        this.viewCommands.beforeApply(finishActivityCommand);
        // With no attached view, the finish request is dropped rather than deferred.
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.finishActivity();
        }
        this.viewCommands.afterApply(finishActivityCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void initBilling() {
        InitBillingCommand initBillingCommand = new InitBillingCommand();
        this.viewCommands.beforeApply(initBillingCommand);
        if (hasNotView()) {
            return;
        }
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            // Each attached view starts billing; with several views attached, each gets its own
            // call.
            setRangeManuallyView.initBilling();
        }
        this.viewCommands.afterApply(initBillingCommand);
    }

    @Override // ru.sollenix.vocalrange.phoenix.view.base.BaseView
    public void paid(String purchaseId) {
        PaidCommand paidCommand = new PaidCommand(purchaseId);
        this.viewCommands.beforeApply(paidCommand);
        if (hasNotView()) {
            return;
        }
        // A paid notice sent while no view is attached is lost, since SkipStrategy keeps no copy.
        for (SetRangeManuallyView setRangeManuallyView : this.views) {
            setRangeManuallyView.paid(purchaseId);
        }
        this.viewCommands.afterApply(paidCommand);
    }
}

/*
 * Implements RangeView by wrapping each call in a command object. Every method follows the same
 * order: it hands the command to viewCommands, forwards the call to each attached view, then calls
 * afterApply so the command's strategy decides what stays queued for views that attach later.
 * SkipStrategy commands are never queued, so they reach only views attached at call time.
 * OneExecutionStateStrategy commands (showMessage and showToast) wait in the queue while no view
 * is attached and are removed once delivered.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

public class RangeView$$State extends MvpViewState<RangeView> implements RangeView {
    @Override
    public void addStartTutorialFragment(boolean showColdStart) {
        AddStartTutorialFragmentCommand addStartTutorialFragmentCommand = new AddStartTutorialFragmentCommand(showColdStart);
        // beforeApply must come before the view check so a queueing strategy can keep the command
        // even when no view is present.
        viewCommands.beforeApply(addStartTutorialFragmentCommand);

        // With no attached view the call ends here: a skip command is simply dropped, while a
        // one-execution command stays queued for the next view.
        if (hasNotView()) {
            return;
        }

        // Every currently attached view receives the call, not just the first.
        for (RangeView v : views) {
            v.addStartTutorialFragment(showColdStart);
        }

        // Running afterApply only after delivery lets a one-execution command leave the queue, so
        // a view attaching later does not see it again.
        viewCommands.afterApply(addStartTutorialFragmentCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        // For example, showMessage("x") with no view attached is queued by beforeApply and returns
        // early; when a view attaches it receives "x" once, and the command is then removed.
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int messageStringRes) {
        // Shares the "showMessage" tag with the String overload; the 1 in the class name only
        // separates the resource-id variant.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(showMessage1Command);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.showMessage(messageStringRes);
        }

        viewCommands.afterApply(showMessage1Command);
    }

    @Override
    public void showToast(String message) {
        // Like showMessage, a toast asked for while no view is attached is held and shown once to
        // the next view.
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        viewCommands.beforeApply(showToastCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.showToast(message);
        }

        viewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showToast(int messageStringRes) {
        ShowToast1Command showToast1Command = new ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(showToast1Command);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.showToast(messageStringRes);
        }

        viewCommands.afterApply(showToast1Command);
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean isLockedBeforeNow) {
        // isLockedBeforeNow is a boxed Boolean and is passed through unchanged, so it may be null.
        CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLockedBeforeNow);
        viewCommands.beforeApply(checkPurchaseCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.checkPurchase(purchaseId, isLockedBeforeNow);
        }

        viewCommands.afterApply(checkPurchaseCommand);
    }

    @Override
    public void purchase(String purchaseId, String productType) {
        PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(purchaseCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(purchaseCommand);
    }

    @Override
    public void addScreen(BaseActivity.Screen currentTab, Object data) {
        // Under SkipStrategy, addScreen reaches a view only if one is attached at call time; for
        // example, onRangeSet fired with no view does not open MAIN later.
        AddScreenCommand addScreenCommand = new AddScreenCommand(currentTab, data);
        viewCommands.beforeApply(addScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.addScreen(currentTab, data);
        }

        viewCommands.afterApply(addScreenCommand);
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The varargs array is stored by reference, not copied.
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(requestPermissionsCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.requestPermissions(permissions);
        }

        viewCommands.afterApply(requestPermissionsCommand);
    }

    @Override
    public void finishActivity() {
        // Carries no arguments, so every FinishActivityCommand is identical apart from its
        // identity.
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        viewCommands.beforeApply(finishActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.finishActivity();
        }

        viewCommands.afterApply(finishActivityCommand);
    }

    @Override
    public void initBilling() {
        InitBillingCommand initBillingCommand = new InitBillingCommand();
        viewCommands.beforeApply(initBillingCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.initBilling();
        }

        viewCommands.afterApply(initBillingCommand);
    }

    @Override
    public void paid(String purchaseId) {
        PaidCommand paidCommand = new PaidCommand(purchaseId);
        viewCommands.beforeApply(paidCommand);

        if (hasNotView()) {
            return;
        }

        for (RangeView v : views) {
            v.paid(purchaseId);
        }

        viewCommands.afterApply(paidCommand);
    }

    /**
     * Stores showColdStart under the name firstStart; apply replays the call with that stored
     * value.
     */
    public class AddStartTutorialFragmentCommand extends ViewCommand<RangeView> {
        public final boolean firstStart;

        AddStartTutorialFragmentCommand(boolean showColdStart) {
            // SkipStrategy here matches the @StateStrategyType on RangeView, so this command is
            // never kept for replay.
            super("addStartTutorialFragment", SkipStrategy.class);
            this.firstStart = showColdStart;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.addStartTutorialFragment(firstStart);
        }
    }

    public class ShowMessageCommand extends ViewCommand<RangeView> {
        public final String message;

        ShowMessageCommand(String message) {
            // The tag is the method name; strategies that group by tag treat both showMessage
            // overloads alike.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<RangeView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.showMessage(messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<RangeView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.showToast(message);
        }
    }

    public class ShowToast1Command extends ViewCommand<RangeView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.showToast(messageStringRes);
        }
    }

    public class CheckPurchaseCommand extends ViewCommand<RangeView> {
        public final String purchaseId;
        /**
         * Holds isLockedBeforeNow, possibly null, and hands it back unchanged in apply.
         */
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLockedBeforeNow) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLockedBeforeNow;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.checkPurchase(purchaseId, isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<RangeView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.purchase(purchaseId, productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<RangeView> {
        /**
         * The target screen and its untyped payload, replayed exactly as given to addScreen.
         */
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen currentTab, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = currentTab;
            this.data = data;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.addScreen(screen, data);
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<RangeView> {
        /**
         * The same array object the caller passed in, so later writes to that array would show
         * here.
         */
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.requestPermissions(permissions);
        }
    }

    public class FinishActivityCommand extends ViewCommand<RangeView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.finishActivity();
        }
    }

    /**
     * Has no arguments; apply only calls initBilling on the given view.
     */
    public class InitBillingCommand extends ViewCommand<RangeView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.initBilling();
        }
    }

    public class PaidCommand extends ViewCommand<RangeView> {
        /**
         * The purchase id is kept so apply can repeat paid with the same value.
         */
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(RangeView mvpView) {
            mvpView.paid(purchaseId);
        }
    }
}

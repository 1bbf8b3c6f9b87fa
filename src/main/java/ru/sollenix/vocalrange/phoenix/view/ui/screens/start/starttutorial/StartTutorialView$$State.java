/*
 * Records each call the presenter makes on the tutorial start screen as a command object and
 * forwards it to the attached views, so that a view attaching later can be brought to the same
 * state. Each interface method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply so the command's strategy can queue it. It then calls the same method
 * on every view in views and finishes with afterApply. Each command class carries a tag and a
 * strategy class. The screen-setup calls replace any earlier command with the same tag, message
 * and toast calls wait in the queue until they have run once, and purchase, navigation,
 * permission, billing and finish calls are never kept. Queued commands are replayed to a newly
 * attached view by the MvpViewState base class through each command's apply method.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

/**
 * Implements StartTutorialView itself so the presenter can call it as if it were a view; every
 * method below shares the inherited views set and viewCommands queue.
 */
public class StartTutorialView$$State extends MvpViewState<StartTutorialView> implements StartTutorialView {

    @Override
    public void setNextButtonEnabled(boolean isEnabled) {
        SetNextButtonEnabledCommand command = new SetNextButtonEnabledCommand(isEnabled);
        // beforeApply runs before the attachment check, so the command is recorded even with no
        // view attached; under AddToEndSingleStrategy an earlier command with the same tag is
        // dropped, so calls with true and then false leave only false to be replayed.
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply, which leaves a command queued while no view is
        // attached in the queue until a view attaches and it is replayed.
        if (hasNotView()) return;

        // Attached views receive the call directly rather than through the command's apply; the
        // loop never runs on an empty set because of the check above.
        for (StartTutorialView view : views) {
            view.setNextButtonEnabled(isEnabled);
        }

        // afterApply lets the strategy act once the views have run the call; a single-add command
        // stays queued so later views still receive it.
        viewCommands.afterApply(command);
    }

    @Override
    public void initViewPager() {
        InitViewPagerCommand command = new InitViewPagerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.initViewPager();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBackButtonVisibility(boolean isVisible) {
        SetBackButtonVisibilityCommand command = new SetBackButtonVisibilityCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.setBackButtonVisibility(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNextButtonText(String text) {
        // Example: setNextButtonText("Next") and then setNextButtonText("Done") while detached
        // leaves only the "Done" command, so an attaching view sees "Done" and never "Next".
        SetNextButtonTextCommand command = new SetNextButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.setNextButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCurrentViewPagerItem(int item) {
        // Example: calls with items 0, 1 and 2 before any view attaches collapse to one queued
        // command, so the pager is moved straight to item 2 on attach.
        SetCurrentViewPagerItemCommand command = new SetCurrentViewPagerItemCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.setCurrentViewPagerItem(item);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeviceIsNotSupported() {
        ShowDeviceIsNotSupportedCommand command = new ShowDeviceIsNotSupportedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.showDeviceIsNotSupported();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void dismissDeviceIsNotSupportedDialog() {
        // This command's tag differs from the show command's tag, so showing and then dismissing
        // the dialog leaves both queued in that order, and a view attaching afterwards shows the
        // dialog and then dismisses it.
        DismissDeviceIsNotSupportedDialogCommand command = new DismissDeviceIsNotSupportedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.dismissDeviceIsNotSupportedDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // Message commands use OneExecutionStateStrategy: beforeApply appends the command and
        // afterApply removes it, so an attached view sees the message exactly once.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        // If no view is attached, skipping afterApply keeps the message queued; it is shown on the
        // next attach and removed after that replay.
        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(int messageStringRes) {
        ShowMessage1Command command = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.showMessage(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(String message) {
        ShowToastCommand command = new ShowToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(int messageStringRes) {
        ShowToast1Command command = new ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.showToast(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        // SkipStrategy keeps nothing in the queue, so a call made while no view is attached is
        // lost and is not repeated when a view attaches.
        CheckPurchaseCommand command = new CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.checkPurchase(purchaseId, isLocked);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void purchase(String purchaseId, String productType) {
        PurchaseCommand command = new PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        AddScreenCommand command = new AddScreenCommand(screen, data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.addScreen(screen, data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The varargs array is stored in the command by reference and passed unchanged to each
        // view.
        RequestPermissionsCommand command = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.requestPermissions(permissions);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishActivity() {
        // Because this command is skipped rather than queued, finishing only reaches views
        // attached at the moment of the call.
        FinishActivityCommand command = new FinishActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.finishActivity();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initBilling() {
        InitBillingCommand command = new InitBillingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.initBilling();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void paid(String purchaseId) {
        PaidCommand command = new PaidCommand(purchaseId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StartTutorialView view : views) {
            view.paid(purchaseId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Fields in each command are final and set only in its constructor, so apply repeats exactly
     * the arguments of the original call.
     */
    public class SetNextButtonEnabledCommand extends ViewCommand<StartTutorialView> {
        public final boolean isEnabled;

        SetNextButtonEnabledCommand(boolean isEnabled) {
            // The first argument is the tag that AddToEndSingleStrategy compares; two commands
            // replace each other only if their tags are equal.
            super("setNextButtonEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        /**
         * The base class calls apply when it replays queued commands to a view that has just
         * attached.
         */
        @Override
        public void apply(StartTutorialView view) {
            view.setNextButtonEnabled(this.isEnabled);
        }
    }

    public class InitViewPagerCommand extends ViewCommand<StartTutorialView> {
        InitViewPagerCommand() {
            super("initViewPager", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StartTutorialView view) {
            view.initViewPager();
        }
    }

    public class SetBackButtonVisibilityCommand extends ViewCommand<StartTutorialView> {
        public final boolean isVisible;

        SetBackButtonVisibilityCommand(boolean isVisible) {
            super("setBackButtonVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.setBackButtonVisibility(this.isVisible);
        }
    }

    public class SetNextButtonTextCommand extends ViewCommand<StartTutorialView> {
        public final String text;

        SetNextButtonTextCommand(String text) {
            super("setNextButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.setNextButtonText(this.text);
        }
    }

    public class SetCurrentViewPagerItemCommand extends ViewCommand<StartTutorialView> {
        public final int item;

        SetCurrentViewPagerItemCommand(int item) {
            super("setCurrentViewPagerItem", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.setCurrentViewPagerItem(this.item);
        }
    }

    public class ShowDeviceIsNotSupportedCommand extends ViewCommand<StartTutorialView> {
        ShowDeviceIsNotSupportedCommand() {
            // This command is kept under its own tag, so a later dismiss does not remove it from
            // the queue.
            super("showDeviceIsNotSupported", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StartTutorialView view) {
            view.showDeviceIsNotSupported();
        }
    }

    public class DismissDeviceIsNotSupportedDialogCommand extends ViewCommand<StartTutorialView> {
        DismissDeviceIsNotSupportedDialogCommand() {
            super("dismissDeviceIsNotSupportedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StartTutorialView view) {
            view.dismissDeviceIsNotSupportedDialog();
        }
    }

    public class ShowMessageCommand extends ViewCommand<StartTutorialView> {
        public final String message;

        ShowMessageCommand(String message) {
            // Both the String and the resource-id message commands pass the tag "showMessage", but
            // this strategy does not replace by tag, so both kinds can sit in the queue together.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.showMessage(this.message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<StartTutorialView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            // This overload shares the tag of the String version; the name suffix only keeps the
            // two class names distinct.
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.showMessage(this.messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<StartTutorialView> {
        public final String message;

        ShowToastCommand(String message) {
            // Toasts follow the same one-time rule as messages: they are queued until shown once
            // and then removed.
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.showToast(this.message);
        }
    }

    public class ShowToast1Command extends ViewCommand<StartTutorialView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.showToast(this.messageStringRes);
        }
    }

    public class CheckPurchaseCommand extends ViewCommand<StartTutorialView> {
        public final String purchaseId;
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            // isLocked is a boxed Boolean, so null is carried through to the view unchanged.
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.checkPurchase(this.purchaseId, this.isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<StartTutorialView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            // Skipped like the other purchase and navigation calls, so beforeApply adds nothing
            // that a later view could replay.
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.purchase(this.purchaseId, this.productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<StartTutorialView> {
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            // data is an untyped Object handed to the view as is; the command performs no checks
            // on it.
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.addScreen(this.screen, this.data);
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<StartTutorialView> {
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            // The array held here is the same array the caller passed in.
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.requestPermissions(this.permissions);
        }
    }

    public class FinishActivityCommand extends ViewCommand<StartTutorialView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(StartTutorialView view) {
            view.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<StartTutorialView> {
        InitBillingCommand() {
            // Billing initialisation is never replayed, so a view attaching after this call does
            // not receive it.
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(StartTutorialView view) {
            view.initBilling();
        }
    }

    public class PaidCommand extends ViewCommand<StartTutorialView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            // PaidCommand is the last skipped command and replays nothing; only the currently
            // attached views receive the purchase id.
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(StartTutorialView view) {
            view.paid(this.purchaseId);
        }
    }
}

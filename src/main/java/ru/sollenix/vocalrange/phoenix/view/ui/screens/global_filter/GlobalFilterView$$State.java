/*
 * Records each call on the global filter screen's view as a Moxy ViewCommand and forwards it to
 * every attached view, so a view that attaches later can be brought up to date. Each interface
 * method builds its command and hands it to viewCommands.beforeApply, where the command's strategy
 * decides whether to queue or skip it. The method then returns early if no view is attached;
 * otherwise it calls the same method on all views and finishes with afterApply. The nested command
 * classes carry the arguments, plus the tag and strategy that decide replay, and they must stay in
 * step with the annotations on the view interface.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

/**
 * Takes the place of the view: views holds the attached views and viewCommands holds the queue
 * replayed on attach, both inherited from MvpViewState.
 */
public class GlobalFilterView$$State extends MvpViewState<GlobalFilterView> implements GlobalFilterView {

    /**
     * With AddToEndSingleStrategy, beforeApply drops any earlier command tagged
     * setSelectedGenderFilters and appends this one, so only the latest filter string is replayed;
     * calling with "a" then "b" while detached leaves just "b" queued.
     */
    @Override
    public void setSelectedGenderFilters(String filters) {
        GlobalFilterView$$State.SetSelectedGenderFiltersCommand command = new GlobalFilterView$$State.SetSelectedGenderFiltersCommand(filters);
        // beforeApply runs before the view check so the command is recorded even when nothing is
        // attached; placing it after the early return would lose the command.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and skips afterApply, so the command stays
        // as its strategy left it and is delivered on the next attach.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same call with the same argument, in the iteration
        // order of views.
        for (GlobalFilterView view : views) {
            view.setSelectedGenderFilters(filters);
        }

        // afterApply lets the strategy clean up after delivery; for OneExecutionStateStrategy this
        // removes the command so it is not replayed again.
        viewCommands.afterApply(command);
    }

    @Override
    public void setSelectedTypeOfVoiceFilters(String filters) {
        // Same flow as the gender filters, tagged setSelectedTypeOfVoiceFilters, so only the
        // newest voice-type filter string survives for replay.
        GlobalFilterView$$State.SetSelectedTypeOfVoiceFiltersCommand command = new GlobalFilterView$$State.SetSelectedTypeOfVoiceFiltersCommand(filters);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.setSelectedTypeOfVoiceFilters(filters);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSelectedLanguagesFilters(String filters) {
        // Same flow, tagged setSelectedLanguagesFilters; the three filter commands use different
        // tags, so setting one never evicts another.
        GlobalFilterView$$State.SetSelectedLanguagesFiltersCommand command = new GlobalFilterView$$State.SetSelectedLanguagesFiltersCommand(filters);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.setSelectedLanguagesFilters(filters);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void requestFocusOnSearchEditText() {
        // SkipStrategy keeps nothing in the queue, so a focus request made while no view is
        // attached is dropped and not repeated on attach.
        GlobalFilterView$$State.RequestFocusOnSearchEditTextCommand command = new GlobalFilterView$$State.RequestFocusOnSearchEditTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.requestFocusOnSearchEditText();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // OneExecutionStateStrategy queues the message; if no view is attached it waits for the
        // next attach, is shown once, and is then removed.
        GlobalFilterView$$State.ShowMessageCommand command = new GlobalFilterView$$State.ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(int messageStringRes) {
        // The int overload has its own command class but the same "showMessage" tag as the String
        // overload.
        GlobalFilterView$$State.ShowMessage1Command command = new GlobalFilterView$$State.ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.showMessage(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(String message) {
        GlobalFilterView$$State.ShowToastCommand command = new GlobalFilterView$$State.ShowToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(int messageStringRes) {
        GlobalFilterView$$State.ShowToast1Command command = new GlobalFilterView$$State.ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.showToast(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The purchase-related commands use SkipStrategy, so checkPurchase, purchase and paid reach
     * only views attached at the moment of the call and are lost otherwise.
     */
    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        GlobalFilterView$$State.CheckPurchaseCommand command = new GlobalFilterView$$State.CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.checkPurchase(purchaseId, isLocked);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void purchase(String purchaseId, String productType) {
        GlobalFilterView$$State.PurchaseCommand command = new GlobalFilterView$$State.PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        // Navigation also uses SkipStrategy, so it happens only if a view is attached at call
        // time; screen and data pass through unchanged.
        GlobalFilterView$$State.AddScreenCommand command = new GlobalFilterView$$State.AddScreenCommand(screen, data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.addScreen(screen, data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The varargs arrive as one array that is passed on as is; a call with no permissions
        // passes an empty array.
        GlobalFilterView$$State.RequestPermissionsCommand command = new GlobalFilterView$$State.RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.requestPermissions(permissions);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishActivity() {
        // FinishActivity and InitBilling carry no arguments and use SkipStrategy, so each runs
        // only on views attached when it is called.
        GlobalFilterView$$State.FinishActivityCommand command = new GlobalFilterView$$State.FinishActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.finishActivity();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initBilling() {
        GlobalFilterView$$State.InitBillingCommand command = new GlobalFilterView$$State.InitBillingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.initBilling();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void paid(String purchaseId) {
        GlobalFilterView$$State.PaidCommand command = new GlobalFilterView$$State.PaidCommand(purchaseId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GlobalFilterView view : views) {
            view.paid(purchaseId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class keeps the call's arguments in final fields and replays them through
     * apply; the tag given to super is what tag-based strategies match on.
     */
    public class SetSelectedGenderFiltersCommand extends ViewCommand<GlobalFilterView> {
        public final String filters;

        SetSelectedGenderFiltersCommand(String filters) {
            // The strategy here must match the @StateStrategyType on
            // GlobalFilterView.setSelectedGenderFilters; if the two differ, the interface
            // annotation no longer describes how the call is really replayed.
            super("setSelectedGenderFilters", AddToEndSingleStrategy.class);
            this.filters = filters;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.setSelectedGenderFilters(this.filters);
        }
    }

    public class SetSelectedTypeOfVoiceFiltersCommand extends ViewCommand<GlobalFilterView> {
        public final String filters;

        SetSelectedTypeOfVoiceFiltersCommand(String filters) {
            super("setSelectedTypeOfVoiceFilters", AddToEndSingleStrategy.class);
            this.filters = filters;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.setSelectedTypeOfVoiceFilters(this.filters);
        }
    }

    public class SetSelectedLanguagesFiltersCommand extends ViewCommand<GlobalFilterView> {
        public final String filters;

        SetSelectedLanguagesFiltersCommand(String filters) {
            super("setSelectedLanguagesFilters", AddToEndSingleStrategy.class);
            this.filters = filters;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.setSelectedLanguagesFilters(this.filters);
        }
    }

    public class RequestFocusOnSearchEditTextCommand extends ViewCommand<GlobalFilterView> {
        RequestFocusOnSearchEditTextCommand() {
            super("requestFocusOnSearchEditText", SkipStrategy.class);
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.requestFocusOnSearchEditText();
        }
    }

    /**
     * The String and int message commands both use OneExecutionStateStrategy, so several messages
     * sent while detached are all queued and each is shown once on attach.
     */
    public class ShowMessageCommand extends ViewCommand<GlobalFilterView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<GlobalFilterView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            // Shares the tag "showMessage" with ShowMessageCommand; the two toast commands
            // likewise share "showToast".
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.showMessage(this.messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<GlobalFilterView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.showToast(this.message);
        }
    }

    public class ShowToast1Command extends ViewCommand<GlobalFilterView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.showToast(this.messageStringRes);
        }
    }

    /**
     * isLocked is a boxed Boolean, so whatever value it holds, null included, reaches the view
     * unchanged.
     */
    public class CheckPurchaseCommand extends ViewCommand<GlobalFilterView> {
        public final String purchaseId;
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.checkPurchase(this.purchaseId, this.isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<GlobalFilterView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.purchase(this.purchaseId, this.productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<GlobalFilterView> {
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.addScreen(this.screen, this.data);
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<GlobalFilterView> {
        /**
         * Holds the array it was given, not a copy.
         */
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.requestPermissions(this.permissions);
        }
    }

    public class FinishActivityCommand extends ViewCommand<GlobalFilterView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<GlobalFilterView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.initBilling();
        }
    }

    /**
     * Like the other purchase commands, uses SkipStrategy; apply passes the stored purchase id to
     * the view's paid method.
     */
    public class PaidCommand extends ViewCommand<GlobalFilterView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        public void apply(GlobalFilterView mvpView) {
            mvpView.paid(this.purchaseId);
        }
    }
}

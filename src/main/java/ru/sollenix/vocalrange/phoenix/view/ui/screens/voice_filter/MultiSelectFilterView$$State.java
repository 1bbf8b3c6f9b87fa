/*
 * Records each view call of the multi-select filter screen as a command object and forwards it to
 * every attached view, so that a view attaching later can be brought up to date from the queue.
 * Each interface method builds its command and hands it to viewCommands.beforeApply, where the
 * command's strategy decides whether to queue or drop it. The method returns early when no view is
 * attached; otherwise it invokes the same method on each view in views and finally calls
 * afterApply. The nested command classes carry the call's arguments and a strategy class that
 * decides whether, and for how long, the command stays in the queue for replay.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

/**
 * Implements the view interface itself, so a presenter can call it like a real view whether or not
 * one is attached. The views set and the viewCommands queue both come from MvpViewState.
 */
public class MultiSelectFilterView$$State extends MvpViewState<MultiSelectFilterView> implements MultiSelectFilterView {

    /**
     * The title is kept with AddToEndSingleStrategy, so only the latest title command survives in
     * the queue and is replayed to a view that attaches later.
     */
    @Override
    public void setTitle(int stringRes) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(stringRes);
        // beforeApply runs before the early return, so the command reaches the strategy even when
        // no view is attached. That queue is what lets a detached view catch up when it
        // reattaches.
        this.viewCommands.beforeApply(setTitleCommand);
        // With no view attached, the call ends here and afterApply is not reached. A
        // OneExecutionStateStrategy command therefore stays queued until a view attaches and
        // receives it.
        if (this.hasNotView()) {
            return;
        }

        // Forwards the call to every attached view. With several views, each one gets the same
        // arguments in turn.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.setTitle(stringRes);
        }

        // afterApply lets the strategy adjust the queue once the views have run the call. For
        // example, it removes a one-shot command so that it is not replayed.
        this.viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void initFiltersList(List<String> sourceFilters) {
        // The command keeps a reference to the caller's list, not a copy. Changes made to that
        // list afterwards therefore show up when the command is replayed.
        InitFiltersListCommand initFiltersListCommand = new InitFiltersListCommand(sourceFilters);
        this.viewCommands.beforeApply(initFiltersListCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.initFiltersList(sourceFilters);
        }

        this.viewCommands.afterApply(initFiltersListCommand);
    }

    @Override
    public void changeSelectedFilters(List<String> sourceFilters) {
        // Selected filters also use AddToEndSingleStrategy, so a run of selection changes leaves
        // only the newest list queued for a view that attaches later.
        ChangeSelectedFiltersCommand changeSelectedFiltersCommand = new ChangeSelectedFiltersCommand(sourceFilters);
        this.viewCommands.beforeApply(changeSelectedFiltersCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.changeSelectedFilters(sourceFilters);
        }

        this.viewCommands.afterApply(changeSelectedFiltersCommand);
    }

    @Override
    public void dismissDialog() {
        // Dismissing the dialog uses SkipStrategy. When no view is attached, the request is not
        // kept, and a view attaching later will not dismiss anything.
        DismissDialogCommand dismissDialogCommand = new DismissDialogCommand();
        this.viewCommands.beforeApply(dismissDialogCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.dismissDialog();
        }

        this.viewCommands.afterApply(dismissDialogCommand);
    }

    @Override
    public void showMessage(String message) {
        // Messages use OneExecutionStateStrategy. A message shown while a view is attached is not
        // replayed, while one sent with no view waits in the queue and is shown once on the next
        // attach.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.showMessage(message);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int messageStringRes) {
        // The int overload gets its own command class, ShowMessage1Command, while sharing the
        // "showMessage" tag with the String version, so the two overloads are separate command
        // types in the queue.
        ShowMessage1Command showMessageCommand = new ShowMessage1Command(messageStringRes);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.showMessage(messageStringRes);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showToast(String message) {
        // Toasts follow the same one-shot rule as messages: each is shown once, either now or on
        // the next attach.
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        this.viewCommands.beforeApply(showToastCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.showToast(message);
        }

        this.viewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showToast(int messageStringRes) {
        ShowToast1Command showToastCommand = new ShowToast1Command(messageStringRes);
        this.viewCommands.beforeApply(showToastCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.showToast(messageStringRes);
        }

        this.viewCommands.afterApply(showToastCommand);
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        // All of the purchase-related calls, checkPurchase, purchase, paid and initBilling, use
        // SkipStrategy. Each reaches only the views attached at the moment of the call and is
        // never replayed.
        CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
        this.viewCommands.beforeApply(checkPurchaseCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.checkPurchase(purchaseId, isLocked);
        }

        this.viewCommands.afterApply(checkPurchaseCommand);
    }

    @Override
    public void purchase(String purchaseId, String productType) {
        PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
        this.viewCommands.beforeApply(purchaseCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.purchase(purchaseId, productType);
        }

        this.viewCommands.afterApply(purchaseCommand);
    }

    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        // Opening another screen is skipped when no view is attached. The screen and its data are
        // dropped rather than opened later.
        AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
        this.viewCommands.beforeApply(addScreenCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.addScreen(screen, data);
        }

        this.viewCommands.afterApply(addScreenCommand);
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The varargs array is held as-is in the command and passed unchanged to each view.
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
        this.viewCommands.beforeApply(requestPermissionsCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.requestPermissions(permissions);
        }

        this.viewCommands.afterApply(requestPermissionsCommand);
    }

    @Override
    public void finishActivity() {
        // Finishing the activity uses SkipStrategy as well, so a finish requested while no view is
        // attached is lost.
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        this.viewCommands.beforeApply(finishActivityCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.finishActivity();
        }

        this.viewCommands.afterApply(finishActivityCommand);
    }

    @Override
    public void initBilling() {
        InitBillingCommand initBillingCommand = new InitBillingCommand();
        this.viewCommands.beforeApply(initBillingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.initBilling();
        }

        this.viewCommands.afterApply(initBillingCommand);
    }

    @Override
    public void paid(String purchaseId) {
        PaidCommand paidCommand = new PaidCommand(purchaseId);
        this.viewCommands.beforeApply(paidCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            MultiSelectFilterView v = (MultiSelectFilterView)iterator.next();
            v.paid(purchaseId);
        }

        this.viewCommands.afterApply(paidCommand);
    }

    /**
     * Each command class stores the call's arguments in final fields and passes its tag and
     * strategy class to the super constructor. Its apply method calls the same view method with
     * those fields, and the queue calls apply when replaying to a view.
     */
    public class PaidCommand extends ViewCommand<MultiSelectFilterView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.paid(this.purchaseId);
        }
    }

    /**
     * Takes no arguments, so apply only repeats the bare initBilling call.
     */
    public class InitBillingCommand extends ViewCommand<MultiSelectFilterView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.initBilling();
        }
    }

    public class FinishActivityCommand extends ViewCommand<MultiSelectFilterView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<MultiSelectFilterView> {
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.requestPermissions(this.permissions);
        }
    }

    public class AddScreenCommand extends ViewCommand<MultiSelectFilterView> {
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.addScreen(this.screen, this.data);
        }
    }

    /**
     * Holds both purchase arguments so that apply calls purchase with them in their original
     * order.
     */
    public class PurchaseCommand extends ViewCommand<MultiSelectFilterView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.purchase(this.purchaseId, this.productType);
        }
    }

    public class CheckPurchaseCommand extends ViewCommand<MultiSelectFilterView> {
        public final String purchaseId;
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.checkPurchase(this.purchaseId, this.isLocked);
        }
    }

    public class ShowToast1Command extends ViewCommand<MultiSelectFilterView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            // ShowToast1Command and ShowToastCommand share the "showToast" tag but are distinct
            // classes, matching the int and String overloads.
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.showToast(this.messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<MultiSelectFilterView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.showToast(this.message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<MultiSelectFilterView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.showMessage(this.messageStringRes);
        }
    }

    public class ShowMessageCommand extends ViewCommand<MultiSelectFilterView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class DismissDialogCommand extends ViewCommand<MultiSelectFilterView> {
        DismissDialogCommand() {
            super("dismissDialog", SkipStrategy.class);
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.dismissDialog();
        }
    }

    public class ChangeSelectedFiltersCommand extends ViewCommand<MultiSelectFilterView> {
        public final List<String> selectedFilters;

        ChangeSelectedFiltersCommand(List<String> selectedFilters) {
            // This strategy matches the annotation on changeSelectedFilters in the view interface,
            // so the queue holds at most one command of this class.
            super("changeSelectedFilters", AddToEndSingleStrategy.class);
            this.selectedFilters = selectedFilters;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.changeSelectedFilters(this.selectedFilters);
        }
    }

    public class InitFiltersListCommand extends ViewCommand<MultiSelectFilterView> {
        public final List<String> filters;

        InitFiltersListCommand(List<String> filters) {
            // Replaying this command hands the view the same list object that was passed to
            // initFiltersList.
            super("initFiltersList", AddToEndSingleStrategy.class);
            this.filters = filters;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.initFiltersList(this.filters);
        }
    }

    public class SetTitleCommand extends ViewCommand<MultiSelectFilterView> {
        public final int stringRes;

        SetTitleCommand(int stringRes) {
            // Holds only the int passed to setTitle, so on replay the view receives that same id.
            super("setTitle", AddToEndSingleStrategy.class);
            this.stringRes = stringRes;
        }

        @Override
        public void apply(MultiSelectFilterView mvpView) {
            mvpView.setTitle(this.stringRes);
        }
    }

}

/*
 * Moxy view state for the analyse screen: it sits between the presenter and the AnalyzeView
 * instances attached to it, turning each view call into a command object that can be queued and
 * replayed. Every method builds its command, hands it to viewCommands.beforeApply, forwards the
 * call to each attached view and then calls afterApply. The strategy named in each command's
 * constructor decides what the queue keeps: AddToEndSingleStrategy keeps the latest command per
 * tag, OneExecutionStateStrategy keeps a command until it has run once, and SkipStrategy keeps
 * nothing. A view that attaches later receives the queued commands through their apply methods.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;

/**
 * The views collection, the viewCommands queue and hasNotView come from MvpViewState; every
 * interface method here shares the same four-step shape, so a change to one method's flow should
 * be mirrored in all of them.
 */
public class AnalyzeView$$State extends MvpViewState<AnalyzeView> implements AnalyzeView {

    @Override
    public void updateArtistsOrSongs(List<Artist> artists, List<Song> songs) {
        UpdateArtistsOrSongsCommand updateArtistsOrSongsCommand = new UpdateArtistsOrSongsCommand(artists, songs);
        // The command is recorded before the view check, so its strategy updates the queue even
        // when no view is attached; with AddToEndSingleStrategy this replaces any earlier
        // updateArtistsOrSongs command, and the newest lists are what a later view receives on
        // attach.
        viewCommands.beforeApply(updateArtistsOrSongsCommand);

        // With no view attached the call stops here and afterApply is skipped; the queued command
        // is delivered later when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly with the same arguments; the command object is
        // only used for queuing and replay.
        for (AnalyzeView view : views) {
            view.updateArtistsOrSongs(artists, songs);
        }

        // afterApply runs only when at least one view received the call, letting the strategy
        // adjust the queue after delivery.
        viewCommands.afterApply(updateArtistsOrSongsCommand);
    }

    @Override
    public void setupBlur(boolean needToBlur) {
        // A later setupBlur replaces this one in the queue because both use the tag setupBlur
        // under AddToEndSingleStrategy, so a reattached view sees only the last blur state.
        SetupBlurCommand setupBlurCommand = new SetupBlurCommand(needToBlur);
        viewCommands.beforeApply(setupBlurCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.setupBlur(needToBlur);
        }

        viewCommands.afterApply(setupBlurCommand);
    }

    @Override
    public void setProButtonMargins(int adSize) {
        // The adSize argument is stored in the command's field named top; replay passes that same
        // int back to setProButtonMargins.
        SetProButtonMarginsCommand setProButtonMarginsCommand = new SetProButtonMarginsCommand(adSize);
        viewCommands.beforeApply(setProButtonMarginsCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.setProButtonMargins(adSize);
        }

        viewCommands.afterApply(setProButtonMarginsCommand);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Loading state is replayed like the blur flag: only the most recent value survives in the
        // queue, e.g. showLoading(true) followed by showLoading(false) leaves just the false
        // command.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(isLoading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.showLoading(isLoading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showMessage(String message) {
        // Messages use OneExecutionStateStrategy, so a message sent while no view is attached
        // waits in the queue and is shown once, then dropped instead of being replayed on every
        // reattach.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int messageStringRes) {
        // The int overload shares the tag showMessage with the String overload; the 1 suffix only
        // keeps the two command class names distinct.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(showMessage1Command);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.showMessage(messageStringRes);
        }

        viewCommands.afterApply(showMessage1Command);
    }

    @Override
    public void showToast(String message) {
        // Toasts follow the same one-time delivery as messages, for both the String and the
        // string-resource overloads.
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        viewCommands.beforeApply(showToastCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.showToast(message);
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

        for (AnalyzeView view : views) {
            view.showToast(messageStringRes);
        }

        viewCommands.afterApply(showToast1Command);
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        // Purchase-related commands use SkipStrategy: they are not queued, so a call made while no
        // view is attached is lost rather than delivered later.
        CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(checkPurchaseCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.checkPurchase(purchaseId, isLocked);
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

        for (AnalyzeView view : views) {
            view.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(purchaseCommand);
    }

    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
        // Navigation is not queued either; with no view attached the screen change does not
        // happen.
        viewCommands.beforeApply(addScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.addScreen(screen, data);
        }

        viewCommands.afterApply(addScreenCommand);
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The varargs array itself is passed both to the command and to each view.
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(requestPermissionsCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.requestPermissions(permissions);
        }

        viewCommands.afterApply(requestPermissionsCommand);
    }

    @Override
    public void finishActivity() {
        // Finishing, billing setup and paid notifications are all SkipStrategy commands, so each
        // only acts on views attached at the moment of the call.
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        viewCommands.beforeApply(finishActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.finishActivity();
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

        for (AnalyzeView view : views) {
            view.initBilling();
        }

        viewCommands.afterApply(initBillingCommand);
    }

    @Override
    public void paid(String productId) {
        PaidCommand paidCommand = new PaidCommand(productId);
        viewCommands.beforeApply(paidCommand);

        if (hasNotView()) {
            return;
        }

        for (AnalyzeView view : views) {
            view.paid(productId);
        }

        viewCommands.afterApply(paidCommand);
    }

    /**
     * Command for the artists and songs update; its tag and AddToEndSingleStrategy make it the
     * single queued entry of its kind.
     */
    public class UpdateArtistsOrSongsCommand extends ViewCommand<AnalyzeView> {
        public final List<Artist> artists;
        public final List<Song> songs;

        UpdateArtistsOrSongsCommand(List<Artist> artists, List<Song> songs) {
            super("updateArtistsOrSongs", AddToEndSingleStrategy.class);
            this.artists = artists;
            this.songs = songs;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.updateArtistsOrSongs(artists, songs);
        }
    }

    public class SetupBlurCommand extends ViewCommand<AnalyzeView> {
        public final boolean needToBlur;

        SetupBlurCommand(boolean needToBlur) {
            super("setupBlur", AddToEndSingleStrategy.class);
            this.needToBlur = needToBlur;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.setupBlur(needToBlur);
        }
    }

    public class SetProButtonMarginsCommand extends ViewCommand<AnalyzeView> {
        /**
         * Holds the value the caller passed as adSize.
         */
        public final int top;

        SetProButtonMarginsCommand(int top) {
            super("setProButtonMargins", AddToEndSingleStrategy.class);
            this.top = top;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.setProButtonMargins(top);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AnalyzeView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.showLoading(isLoading);
        }
    }

    public class ShowMessageCommand extends ViewCommand<AnalyzeView> {
        public final String message;

        ShowMessageCommand(String message) {
            // The tag is shared with ShowMessage1Command, but this strategy adds and removes each
            // command as its own entry, so the two do not replace each other.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<AnalyzeView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.showMessage(messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<AnalyzeView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.showToast(message);
        }
    }

    public class ShowToast1Command extends ViewCommand<AnalyzeView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.showToast(messageStringRes);
        }
    }

    /**
     * Carries a boxed Boolean, so isLocked may be null and is passed to the view unchanged.
     */
    public class CheckPurchaseCommand extends ViewCommand<AnalyzeView> {
        public final String purchaseId;
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.checkPurchase(purchaseId, isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<AnalyzeView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.purchase(purchaseId, productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<AnalyzeView> {
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.addScreen(screen, data);
        }
    }

    public class RequestPermissionsCommand extends ViewCommand<AnalyzeView> {
        /**
         * Keeps the caller's array reference rather than a copy.
         */
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.requestPermissions(permissions);
        }
    }

    public class FinishActivityCommand extends ViewCommand<AnalyzeView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<AnalyzeView> {
        /**
         * Like FinishActivityCommand it has no payload; its tag initBilling is the only thing that
         * identifies it.
         */
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.initBilling();
        }
    }

    public class PaidCommand extends ViewCommand<AnalyzeView> {
        /**
         * The field named purchaseId holds the productId passed to paid.
         */
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(AnalyzeView mvpView) {
            mvpView.paid(purchaseId);
        }
    }
}

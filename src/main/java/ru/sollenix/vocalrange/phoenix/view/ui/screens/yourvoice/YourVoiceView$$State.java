/*
 * Records each YourVoiceView call a presenter makes, passes it to every attached view, and keeps
 * what must be replayed to views that attach later. Each interface method wraps its arguments in a
 * ViewCommand subclass and hands it to viewCommands.beforeApply, so the command's strategy decides
 * what the saved queue keeps. If no view is attached, the method returns at once; otherwise it
 * calls the same method on each attached view and then calls afterApply. A command's apply repeats
 * the original call on one view when the queue is replayed. Screen state (artists, songs, filter,
 * loading) uses AddToEndSingleStrategy, messages and toasts use OneExecutionStateStrategy, and
 * purchase, navigation, permission, finish and billing calls use SkipStrategy.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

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
 * The saved queue lives in the inherited viewCommands and the attached views in views, both owned
 * by MvpViewState, which also replays the queue when a view attaches.
 */
public class YourVoiceView$$State extends MvpViewState<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> implements ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView {

    /**
     * Under AddToEndSingleStrategy, queuing this command removes any earlier UpdateArtistsCommand
     * first, so a view attached later gets only the latest list and lock settings, not every
     * intermediate update.
     */
    public class UpdateArtistsCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        /**
         * The list reference is stored as passed, so a replay shows the list's contents at replay
         * time, including any changes the caller made after the call.
         */
        public final List<Artist> artists;

        public final boolean needLockArtists;

        public final int artistsLockedAfter;

        /**
         * The tag "updateArtists" and the strategy class are fixed here, so every call to
         * updateArtists is queued under the same rule.
         */
        UpdateArtistsCommand(List<Artist> artists, boolean needLockArtists, int artistsLockedAfter) {
            super("updateArtists", AddToEndSingleStrategy.class);
            this.artists = artists;
            this.needLockArtists = needLockArtists;
            this.artistsLockedAfter = artistsLockedAfter;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.updateArtists( artists,  needLockArtists,  artistsLockedAfter);
        }
    }

    /**
     * beforeApply runs before the view check so the command is queued even with no view attached;
     * without it a view attaching later would never receive the update.
     */
    @Override
    public void updateArtists(List<Artist> artists, boolean needLockArtists, int artistsLockedAfter) {

        UpdateArtistsCommand updateArtistsCommandCommand
                = new UpdateArtistsCommand(artists, needLockArtists, artistsLockedAfter);
        viewCommands.beforeApply(updateArtistsCommandCommand);

        // Returning here skips afterApply; for this strategy the command stays queued either way
        // and reaches the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly with the same arguments, not through the command's
        // apply.
        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.updateArtists(artists, needLockArtists, artistsLockedAfter);
        }

        // AddToEndSingleStrategy leaves the queue unchanged here, so the delivered command stays
        // saved for replay.
        viewCommands.afterApply(updateArtistsCommandCommand);
    }

    /**
     * Carries the artist list together with the songs, so a replay hands the view both lists from
     * the same call, plus the lock flag and count.
     */
    public class UpdateSongsCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final List<Artist> artists;

        public final List<Song> songs;

        public final boolean needLockSongs;

        public final int songsLockedAfter;

        UpdateSongsCommand(List<Artist> artists, List<Song> songs, boolean needLockSongs, int songsLockedAfter) {
            // As with artists, a newer updateSongs call replaces the queued one, so only the last
            // song list is replayed.
            super("updateSongs", AddToEndSingleStrategy.class);
            this.artists = artists;
            this.songs = songs;
            this.needLockSongs = needLockSongs;
            this.songsLockedAfter = songsLockedAfter;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.updateSongs( artists,  songs,  needLockSongs,  songsLockedAfter);
        }
    }

    @Override
    public void updateSongs(List<Artist> artists, List<Song> songs, boolean needLockSongs, int songsLockedAfter) {

        UpdateSongsCommand updateSongsCommandCommand
                = new UpdateSongsCommand(artists, songs, needLockSongs, songsLockedAfter);
        viewCommands.beforeApply(updateSongsCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.updateSongs(artists, songs, needLockSongs, songsLockedAfter);
        }

        viewCommands.afterApply(updateSongsCommandCommand);
    }

    /**
     * Keeps only the most recent filter label in the queue; the int resource id is stored and
     * passed on unchanged.
     */
    public class ChangeCurrentSongFilterCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final int stringRes;

        ChangeCurrentSongFilterCommand(int stringRes) {
            super("changeCurrentSongFilter", AddToEndSingleStrategy.class);
            this.stringRes = stringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.changeCurrentSongFilter( stringRes);
        }
    }

    @Override
    public void changeCurrentSongFilter(int stringRes) {

        ChangeCurrentSongFilterCommand changeCurrentSongFilterCommandCommand
                = new ChangeCurrentSongFilterCommand(stringRes);
        viewCommands.beforeApply(changeCurrentSongFilterCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.changeCurrentSongFilter(stringRes);
        }

        viewCommands.afterApply(changeCurrentSongFilterCommandCommand);
    }

    /**
     * Only the newest loading flag survives in the queue: after showLoading(true) then
     * showLoading(false) with no view attached, a view that attaches sees only false.
     */
    public class ShowLoadingCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.showLoading( isLoading);
        }
    }

    @Override
    public void showLoading(boolean isLoading) {

        ShowLoadingCommand showLoadingCommandCommand
                = new ShowLoadingCommand(isLoading);
        viewCommands.beforeApply(showLoadingCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.showLoading(isLoading);
        }

        viewCommands.afterApply(showLoadingCommandCommand);
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so a
     * message sent while a view is attached is shown once and never replayed, while one sent with
     * no view waits and is shown on the next attach.
     */
    public class ShowMessageCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final String message;

        ShowMessageCommand(String message) {
            // Shares the "showMessage" tag with the int overload's command; the two are separate
            // command classes.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.showMessage( message);
        }
    }

    @Override
    public void showMessage(String message) {

        ShowMessageCommand showMessageCommandCommand
                = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommandCommand);

        // This early return is what keeps an undelivered message: afterApply is skipped, so the
        // command stays queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.showMessage(message);
        }

        // Removes the message now that the attached views have shown it, so a view attaching later
        // does not show it again.
        viewCommands.afterApply(showMessageCommandCommand);
    }

    /**
     * Command for the int overload of showMessage; the resource id is stored and resolved by the
     * view, not here.
     */
    public class ShowMessage1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.showMessage( messageStringRes);
        }
    }

    @Override
    public void showMessage(int messageStringRes) {

        ShowMessage1Command showMessage1CommandCommand
                = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(showMessage1CommandCommand);

        // With no view, the message stays queued and is delivered once when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.showMessage(messageStringRes);
        }

        // Drops the delivered message from the queue so reattaching does not repeat it.
        viewCommands.afterApply(showMessage1CommandCommand);
    }

    /**
     * Toast variant with the same one-time delivery as messages: queued in beforeApply, removed in
     * afterApply once views have shown it.
     */
    public class ShowToastCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.showToast( message);
        }
    }

    @Override
    public void showToast(String message) {

        ShowToastCommand showToastCommandCommand
                = new ShowToastCommand(message);
        viewCommands.beforeApply(showToastCommandCommand);

        // Returning before afterApply leaves the toast queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(showToastCommandCommand);
    }

    /**
     * Command for the int overload of showToast; it uses the same "showToast" tag as the string
     * version.
     */
    public class ShowToast1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.showToast( messageStringRes);
        }
    }

    @Override
    public void showToast(int messageStringRes) {

        ShowToast1Command showToast1CommandCommand
                = new ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(showToast1CommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.showToast(messageStringRes);
        }

        // Removes the shown toast so it is not replayed.
        viewCommands.afterApply(showToast1CommandCommand);
    }

    /**
     * SkipStrategy saves nothing, so a checkPurchase call made while no view is attached is
     * dropped, not delivered later.
     */
    public class CheckPurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final String purchaseId;

        /**
         * Boxed Boolean, so null can be stored and is passed to the view as given.
         */
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.checkPurchase( purchaseId,  isLocked);
        }
    }

    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {

        CheckPurchaseCommand checkPurchaseCommandCommand
                = new CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(checkPurchaseCommandCommand);

        // Under SkipStrategy, returning here discards the call for good.
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.checkPurchase(purchaseId, isLocked);
        }

        viewCommands.afterApply(checkPurchaseCommandCommand);
    }

    /**
     * Purchase requests are never queued; a view attached later does not receive a purchase that
     * was requested before it attached.
     */
    public class PurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final String purchaseId;

        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.purchase( purchaseId,  productType);
        }
    }

    @Override
    public void purchase(String purchaseId, String productType) {

        PurchaseCommand purchaseCommandCommand
                = new PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(purchaseCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(purchaseCommandCommand);
    }

    /**
     * Navigation is not saved: with no view attached the screen change is lost, and a reattached
     * view is not sent to the same screen twice.
     */
    public class AddScreenCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final BaseActivity.Screen screen;

        /**
         * The extra data is untyped and passed through unchanged; what it must hold depends on the
         * screen.
         */
        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.addScreen( screen,  data);
        }
    }

    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {

        AddScreenCommand addScreenCommandCommand
                = new AddScreenCommand(screen, data);
        viewCommands.beforeApply(addScreenCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.addScreen(screen, data);
        }

        viewCommands.afterApply(addScreenCommandCommand);
    }

    /**
     * The permissions array reference is stored and the same array is handed to each view.
     */
    public class RequestPermissionsCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.requestPermissions( permissions);
        }
    }

    /**
     * A call with no arguments yields an empty array, which is wrapped and passed on like any
     * other.
     */
    @Override
    public void requestPermissions(String... permissions) {

        RequestPermissionsCommand requestPermissionsCommandCommand
                = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(requestPermissionsCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.requestPermissions(permissions);
        }

        viewCommands.afterApply(requestPermissionsCommandCommand);
    }

    /**
     * Takes no arguments; with SkipStrategy a finish requested while no view is attached is
     * dropped.
     */
    public class FinishActivityCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.finishActivity();
        }
    }

    @Override
    public void finishActivity() {

        FinishActivityCommand finishActivityCommandCommand
                = new FinishActivityCommand();
        viewCommands.beforeApply(finishActivityCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.finishActivity();
        }

        viewCommands.afterApply(finishActivityCommandCommand);
    }

    /**
     * Not replayed: initBilling called before any view attaches does nothing, so it must be called
     * while a view is attached.
     */
    public class InitBillingCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.initBilling();
        }
    }

    @Override
    public void initBilling() {

        InitBillingCommand initBillingCommandCommand
                = new InitBillingCommand();
        viewCommands.beforeApply(initBillingCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.initBilling();
        }

        viewCommands.afterApply(initBillingCommandCommand);
    }

    /**
     * Carries the purchase id of a completed payment; like the other billing commands it reaches
     * only views attached at call time.
     */
    public class PaidCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView mvpView) {
            mvpView.paid( purchaseId);
        }
    }

    @Override
    public void paid(String purchaseId) {

        PaidCommand paidCommandCommand
                = new PaidCommand(purchaseId);
        viewCommands.beforeApply(paidCommandCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceView view : views) {
            view.paid(purchaseId);
        }

        // SkipStrategy keeps no queue entry, so this leaves the queue unchanged.
        viewCommands.afterApply(paidCommandCommand);
    }
}

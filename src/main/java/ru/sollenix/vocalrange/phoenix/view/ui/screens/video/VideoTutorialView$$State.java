/*
 * Relays view calls from a presenter to every attached view and keeps a queue of commands so a
 * view that attaches later can catch up. Each interface method wraps its arguments in a command
 * object and hands it to viewCommands.beforeApply, which records it according to the command's
 * strategy. The method then returns early if no view is attached; otherwise it calls the same
 * method on each view in views and finishes with viewCommands.afterApply. The inner command
 * classes carry the arguments and replay them through apply. The tag and strategy class that each
 * command passes to its super constructor decide whether it persists, runs once, or is dropped.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface itself, so a presenter can hold it in place of a real view. The
 * views set and the viewCommands queue come from MvpViewState and are shared by every method
 * below.
 */
public class VideoTutorialView$$State extends MvpViewState<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> implements ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView {

    /**
     * With AddToEndSingleStrategy, beforeApply removes any earlier SetVideoPlayerSourceCommand
     * from the queue and appends this one, so only the latest resource is replayed. For example,
     * calling with A and then B leaves just B queued.
     */
    @Override
    public void setVideoPlayerSource(final int resource) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetVideoPlayerSourceCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetVideoPlayerSourceCommand(resource);
        // Recording comes before the attached-view check, so the command is queued even with no
        // view present and will be replayed when one attaches.
        viewCommands.beforeApply(command);

        // hasNotView() is true when no view is attached; the call then ends after recording and
        // skips afterApply.
        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.setVideoPlayerSource(resource);
        }

        // afterApply lets the strategy clean up; for AddToEndSingleStrategy it leaves the queue
        // unchanged.
        viewCommands.afterApply(command);
    }

    /**
     * Title and description travel in one command, so replacing the queued command replaces both
     * and a reattached view gets the last pair exactly as passed.
     */
    @Override
    public void setTitleAndDescription(final java.lang.String title, final java.lang.String description) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetTitleAndDescriptionCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetTitleAndDescriptionCommand(title, description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.setTitleAndDescription(title, description);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the same replace-and-append queueing: calling with true and then false leaves one
     * queued command holding false, so a newly attached view shows the checkbox unchecked.
     */
    @Override
    public void setCheckboxChecked(final boolean isChecked) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetCheckboxCheckedCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetCheckboxCheckedCommand(isChecked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.setCheckboxChecked(isChecked);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest play-button visibility stays queued. Its command class differs from the
     * shadow one, so the two visibilities are tracked independently.
     */
    @Override
    public void setVisibilityOfPlayButton(final boolean isVisible) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetVisibilityOfPlayButtonCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetVisibilityOfPlayButtonCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.setVisibilityOfPlayButton(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any queued shadow visibility with this value; a view attaching afterwards receives
     * only this one.
     */
    @Override
    public void setVisibilityOfShadow(final boolean isVisible) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetVisibilityOfShadowCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.SetVisibilityOfShadowCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.setVisibilityOfShadow(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A view attached after changePlayerPlaying(true) is told to play again when the queue is
     * replayed, because the last state stays queued.
     */
    @Override
    public void changePlayerPlaying(final boolean isPlaying) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ChangePlayerPlayingCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ChangePlayerPlayingCommand(isPlaying);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.changePlayerPlaying(isPlaying);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * With a view attached, the message is shown once and not kept. With none attached, the early
     * return leaves it queued, so it is shown to the next view that attaches and then removed.
     */
    @Override
    public void showMessage(final java.lang.String message) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowMessageCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses a command class separate from the String overload but the same one-shot queueing; both
     * commands carry the tag showMessage.
     */
    @Override
    public void showMessage(final int messageStringRes) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowMessage1Command command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.showMessage(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has the same one-shot behaviour as showMessage(String): the toast is queued only until one
     * view has shown it.
     */
    @Override
    public void showToast(final java.lang.String message) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowToastCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The resource id is delivered once, either now or to the first view that attaches later.
     */
    @Override
    public void showToast(final int messageStringRes) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowToast1Command command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.showToast(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy records nothing, so if no view is attached the call is lost and a later view
     * never sees it. isLocked is a boxed Boolean that may be null and is passed through untouched.
     */
    @Override
    public void checkPurchase(final java.lang.String purchaseId, final java.lang.Boolean isLocked) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.CheckPurchaseCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.checkPurchase(purchaseId, isLocked);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Reaches only views attached at this moment; nothing is queued, so a purchase request made
     * while detached is dropped rather than repeated on reattach.
     */
    @Override
    public void purchase(final java.lang.String purchaseId, final java.lang.String productType) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.PurchaseCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * data is an arbitrary object handed to each attached view as is; no command is kept for views
     * attaching later.
     */
    @Override
    public void addScreen(final ru.sollenix.vocalrange.phoenix.view.base.BaseActivity.Screen screen, final java.lang.Object data) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.AddScreenCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.AddScreenCommand(screen, data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.addScreen(screen, data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The varargs array goes to every attached view. Under SkipStrategy the command is not queued,
     * so no later view gets the request.
     */
    @Override
    public void requestPermissions(final java.lang.String... permissions) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.RequestPermissionsCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.requestPermissions(permissions);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Not queued, so calling it while no view is attached has no effect on views that attach
     * afterwards.
     */
    @Override
    public void finishActivity() {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.FinishActivityCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.FinishActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.finishActivity();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Delivered only to currently attached views, with no replay on a later attach.
     */
    @Override
    public void initBilling() {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.InitBillingCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.InitBillingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.initBilling();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The purchaseId reaches attached views only; under SkipStrategy the call leaves no trace in
     * the queue.
     */
    @Override
    public void paid(final java.lang.String purchaseId) {
        ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.PaidCommand command
                = new ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView$$State.PaidCommand(purchaseId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView view : views) {
            view.paid(purchaseId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the resource id for replay. The tag and AddToEndSingleStrategy passed to super decide
     * how viewCommands stores it, and apply forwards the field to the view being restored.
     */
    public class SetVideoPlayerSourceCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final int videoPlayerSource;

        SetVideoPlayerSourceCommand(int videoPlayerSource) {
            super("setVideoPlayerSource", AddToEndSingleStrategy.class);
            this.videoPlayerSource = videoPlayerSource;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.setVideoPlayerSource(videoPlayerSource);
        }
    }

    /**
     * Keeps title and description as final fields, so a replay carries the exact pair from the
     * last call.
     */
    public class SetTitleAndDescriptionCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final java.lang.String title;

        public final java.lang.String description;

        SetTitleAndDescriptionCommand(java.lang.String title, java.lang.String description) {
            super("setTitleAndDescription", AddToEndSingleStrategy.class);
            this.title = title;
            this.description = description;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.setTitleAndDescription(title, description);
        }
    }

    /**
     * Stores the checked flag; as an AddToEndSingleStrategy command, at most one instance of this
     * class sits in the queue.
     */
    public class SetCheckboxCheckedCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final boolean isChecked;

        SetCheckboxCheckedCommand(boolean isChecked) {
            super("setCheckboxChecked", AddToEndSingleStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.setCheckboxChecked(isChecked);
        }
    }

    /**
     * Its own class, separate from the shadow command, lets the replace step in beforeApply leave
     * the shadow entry alone.
     */
    public class SetVisibilityOfPlayButtonCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final boolean isVisible;

        SetVisibilityOfPlayButtonCommand(boolean isVisible) {
            super("setVisibilityOfPlayButton", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.setVisibilityOfPlayButton(isVisible);
        }
    }

    /**
     * Holds the shadow visibility; a newer instance of this class replaces an older one in the
     * queue.
     */
    public class SetVisibilityOfShadowCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final boolean isVisible;

        SetVisibilityOfShadowCommand(boolean isVisible) {
            super("setVisibilityOfShadow", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.setVisibilityOfShadow(isVisible);
        }
    }

    /**
     * The field is named playing although the interface parameter is isPlaying; apply passes it to
     * changePlayerPlaying.
     */
    public class ChangePlayerPlayingCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final boolean playing;

        ChangePlayerPlayingCommand(boolean playing) {
            super("changePlayerPlaying", AddToEndSingleStrategy.class);
            this.playing = playing;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.changePlayerPlaying(playing);
        }
    }

    /**
     * A one-shot command that stays in the queue only until it has been applied once, either
     * directly or during replay to an attaching view.
     */
    public class ShowMessageCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final java.lang.String message;

        ShowMessageCommand(java.lang.String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Shares the tag showMessage with ShowMessageCommand; its int field holds the string resource
     * id passed to showMessage(int).
     */
    public class ShowMessage1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.showMessage(messageStringRes);
        }
    }

    /**
     * Carries the toast text under OneExecutionStateStrategy, so it is removed once applied.
     */
    public class ShowToastCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final java.lang.String message;

        ShowToastCommand(java.lang.String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.showToast(message);
        }
    }

    /**
     * Shares the tag showToast with ShowToastCommand but is a distinct class holding an int
     * resource id.
     */
    public class ShowToast1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.showToast(messageStringRes);
        }
    }

    /**
     * Carries purchaseId and a nullable boxed isLocked. Under SkipStrategy viewCommands does not
     * keep it past the call.
     */
    public class CheckPurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final java.lang.String purchaseId;

        public final java.lang.Boolean isLocked;

        CheckPurchaseCommand(java.lang.String purchaseId, java.lang.Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.checkPurchase(purchaseId, isLocked);
        }
    }

    /**
     * Holds both purchase arguments; with SkipStrategy it never enters the replay queue.
     */
    public class PurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final java.lang.String purchaseId;

        public final java.lang.String productType;

        PurchaseCommand(java.lang.String purchaseId, java.lang.String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.purchase(purchaseId, productType);
        }
    }

    /**
     * screen and data are kept as given, with data typed as Object; the skip strategy keeps the
     * command out of the queue.
     */
    public class AddScreenCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final ru.sollenix.vocalrange.phoenix.view.base.BaseActivity.Screen screen;

        public final java.lang.Object data;

        AddScreenCommand(ru.sollenix.vocalrange.phoenix.view.base.BaseActivity.Screen screen, java.lang.Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.addScreen(screen, data);
        }
    }

    /**
     * Keeps the permissions array it was given; apply passes that same array to the view.
     */
    public class RequestPermissionsCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final java.lang.String[] permissions;

        RequestPermissionsCommand(java.lang.String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.requestPermissions(permissions);
        }
    }

    /**
     * Has no fields because finishActivity takes no arguments; only the tag and strategy are set.
     */
    public class FinishActivityCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.finishActivity();
        }
    }

    /**
     * Argument-free command using SkipStrategy, so it is never stored for replay.
     */
    public class InitBillingCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.initBilling();
        }
    }

    /**
     * Stores the purchaseId for apply; it is not queued because it uses SkipStrategy.
     */
    public class PaidCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView> {
        public final java.lang.String purchaseId;

        PaidCommand(java.lang.String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialView mvpView) {
            mvpView.paid(purchaseId);
        }
    }
}

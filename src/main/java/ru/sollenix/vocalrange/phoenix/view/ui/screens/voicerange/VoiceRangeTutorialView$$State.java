/*
 * Records and forwards every call made on the tutorial screen's view interface, so a presenter can
 * call it whether or not a view is attached. Each public method wraps its arguments in a matching
 * nested command and hands it to viewCommands.beforeApply, which lets the command's strategy add
 * it to the queue or reshape the queue. If any views are attached, the method then calls the same
 * method on each of them and finishes with afterApply. When a view attaches later, the queued
 * commands are replayed through each command's apply method, which repeats the call with the
 * stored arguments. The strategy decides what survives: AddToEndSingleStrategy keeps the latest
 * call of a kind, OneExecutionStateStrategy holds a call until its first delivery, and
 * SkipStrategy keeps nothing.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

/**
 * Implements the view interface itself, so a presenter holding this object cannot tell it from a
 * real view. The inherited views collection and viewCommands queue are the only state the methods
 * share.
 */
public class VoiceRangeTutorialView$$State extends MvpViewState<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> implements ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView {
    /**
     * Each forwarding method below follows the same four steps in the same order, so the trace
     * given for this method holds for all of them.
     */
    @Override
    public void addVoiceToVoiceRangeView(VoiceInMs voiceInMs) {
        AddVoiceToVoiceRangeViewCommand addVoiceToVoiceRangeViewCommand = new AddVoiceToVoiceRangeViewCommand(voiceInMs);
        // beforeApply runs before the attach check on purpose. With AddToEndSingleStrategy it
        // drops the earlier queued command of this kind and appends this one, so a view attaching
        // later sees the newest VoiceInMs even if no view is attached now.
        viewCommands.beforeApply(addVoiceToVoiceRangeViewCommand);
        // With no view attached the call stops here. The queued command is then the only record of
        // the call, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // views is a collection, so one call can drive several attached views, and each of them
        // gets the same argument object.
        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.addVoiceToVoiceRangeView(voiceInMs);
        }
        // afterApply lets the strategy act after delivery. AddToEndSingleStrategy leaves the
        // command queued, so a view that re-attaches is restored to this state.
        viewCommands.afterApply(addVoiceToVoiceRangeViewCommand);
    }

    /**
     * Nothing here checks the int's value; the same int is forwarded now and again on every
     * replay.
     */
    @Override
    public void setVoiceRangeIndicatorText(int voiceRangeIndicatorTextRes) {
        SetVoiceRangeIndicatorTextCommand setVoiceRangeIndicatorTextCommand = new SetVoiceRangeIndicatorTextCommand(voiceRangeIndicatorTextRes);
        viewCommands.beforeApply(setVoiceRangeIndicatorTextCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.setVoiceRangeIndicatorText(voiceRangeIndicatorTextRes);
        }
        viewCommands.afterApply(setVoiceRangeIndicatorTextCommand);
    }

    /**
     * Each new call is appended at the end after its older copy is removed. A re-attached view
     * therefore receives these setters in the order of their most recent calls, not in the order
     * they are declared.
     */
    @Override
    public void setVoiceRange(VbVocalRange vbVocalRange) {
        SetVoiceRangeCommand setVoiceRangeCommand = new SetVoiceRangeCommand(vbVocalRange);
        viewCommands.beforeApply(setVoiceRangeCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.setVoiceRange(vbVocalRange);
        }
        viewCommands.afterApply(setVoiceRangeCommand);
    }

    /**
     * The low note and the high note use separate command classes, so setting one never removes
     * the queued value of the other.
     */
    @Override
    public void setLowNoteToView(NoteSign lowNote) {
        SetLowNoteToViewCommand setLowNoteToViewCommand = new SetLowNoteToViewCommand(lowNote);
        viewCommands.beforeApply(setLowNoteToViewCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.setLowNoteToView(lowNote);
        }
        viewCommands.afterApply(setLowNoteToViewCommand);
    }

    @Override
    public void setHighNoteToView(NoteSign highNote) {
        SetHighNoteToViewCommand setHighNoteToViewCommand = new SetHighNoteToViewCommand(highNote);
        viewCommands.beforeApply(setHighNoteToViewCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.setHighNoteToView(highNote);
        }
        viewCommands.afterApply(setHighNoteToViewCommand);
    }

    /**
     * If two views are attached, each of them receives the same Runnable instance.
     */
    @Override
    public void showInterstitialAd(Runnable onAdDismissed) {
        ShowInterstitialAdCommand showInterstitialAdCommand = new ShowInterstitialAdCommand(onAdDismissed);
        // OneExecutionStateStrategy keeps the ad request only until it has been delivered once, so
        // a view that re-attaches does not show the ad or run the dismissal callback again.
        viewCommands.beforeApply(showInterstitialAdCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.showInterstitialAd(onAdDismissed);
        }
        // For this command, afterApply is where OneExecutionStateStrategy removes it from the
        // queue. The early return above skips this line, which is why the command stays queued
        // until some view has received it.
        viewCommands.afterApply(showInterstitialAdCommand);
    }

    /**
     * The text overload and the int overload each build their own command class. Both run under
     * OneExecutionStateStrategy, so a message sent while detached is shown once when a view
     * attaches and is then discarded.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int messageStringRes) {
        // ShowMessage1Command reuses the showMessage tag. Each one-time command is removed after
        // delivery and is only appended before that, so the shared tag does not make one overload
        // replace the other.
        ShowMessage1Command showMessageCommand = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.showMessage(messageStringRes);
        }
        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * showToast mirrors showMessage: two overloads, two command classes, each delivered once.
     */
    @Override
    public void showToast(String message) {
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        viewCommands.beforeApply(showToastCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.showToast(message);
        }
        viewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showToast(int messageStringRes) {
        ShowToast1Command showToastCommand = new ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(showToastCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.showToast(messageStringRes);
        }
        viewCommands.afterApply(showToastCommand);
    }

    /**
     * checkPurchase and every method after it use SkipStrategy, whose beforeApply and afterApply
     * leave the queue untouched. The call reaches only views attached at this moment and is
     * dropped entirely if there are none.
     */
    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        // isLocked is a boxed Boolean and may be null. It is stored and forwarded without
        // unboxing, so a null reaches the view as is.
        CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(checkPurchaseCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.checkPurchase(purchaseId, isLocked);
        }
        viewCommands.afterApply(checkPurchaseCommand);
    }

    /**
     * A purchase started while no view is attached is not retried by this class when a view
     * attaches; the presenter has to call again.
     */
    @Override
    public void purchase(String purchaseId, String productType) {
        PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(purchaseCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.purchase(purchaseId, productType);
        }
        viewCommands.afterApply(purchaseCommand);
    }

    /**
     * data is an untyped Object passed straight through. Nothing here checks that it suits screen,
     * and SkipStrategy keeps neither value after the call.
     */
    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
        viewCommands.beforeApply(addScreenCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.addScreen(screen, data);
        }
        viewCommands.afterApply(addScreenCommand);
    }

    /**
     * The varargs array is wrapped as received, so the command and every view see the same array
     * object. A call with no arguments forwards an empty array.
     */
    @Override
    public void requestPermissions(String... permissions) {
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(requestPermissionsCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.requestPermissions(permissions);
        }
        viewCommands.afterApply(requestPermissionsCommand);
    }

    /**
     * A finish request made while detached is lost rather than replayed, so a view that attaches
     * later is not closed by an old request.
     */
    @Override
    public void finishActivity() {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        viewCommands.beforeApply(finishActivityCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.finishActivity();
        }
        viewCommands.afterApply(finishActivityCommand);
    }

    /**
     * The command carries no arguments and only records which method to call. Under SkipStrategy
     * even that record is not kept.
     */
    @Override
    public void initBilling() {
        InitBillingCommand initBillingCommand = new InitBillingCommand();
        viewCommands.beforeApply(initBillingCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.initBilling();
        }
        viewCommands.afterApply(initBillingCommand);
    }

    /**
     * Like the other billing calls, paid reaches only the views attached now and is not replayed.
     */
    @Override
    public void paid(String purchaseId) {
        PaidCommand paidCommand = new PaidCommand(purchaseId);
        viewCommands.beforeApply(paidCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView view : views) {
            view.paid(purchaseId);
        }
        viewCommands.afterApply(paidCommand);
    }
    /**
     * Each nested command stores the arguments of one call in public final fields, and its apply
     * repeats that call on a view during replay. The first super argument is the command's tag,
     * and the second is its strategy class.
     */
    public class AddVoiceToVoiceRangeViewCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final VoiceInMs voiceInMs;

        AddVoiceToVoiceRangeViewCommand(VoiceInMs voiceInMs) {

            // The strategy class passed here is the one that beforeApply and afterApply consult.
            // This argument is what ensures only the latest voice sample survives for replay.
            super("addVoiceToVoiceRangeView", AddToEndSingleStrategy.class);
            this.voiceInMs = voiceInMs;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.addVoiceToVoiceRangeView(voiceInMs);
        }
    }

    public class SetVoiceRangeIndicatorTextCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final int voiceRangeIndicatorTextRes;

        SetVoiceRangeIndicatorTextCommand(int voiceRangeIndicatorTextRes) {

            super("setVoiceRangeIndicatorText", AddToEndSingleStrategy.class);
            this.voiceRangeIndicatorTextRes = voiceRangeIndicatorTextRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.setVoiceRangeIndicatorText(voiceRangeIndicatorTextRes);
        }
    }

    public class SetVoiceRangeCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final VbVocalRange vbVocalRange;

        SetVoiceRangeCommand(VbVocalRange vbVocalRange) {

            super("setVoiceRange", AddToEndSingleStrategy.class);
            this.vbVocalRange = vbVocalRange;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.setVoiceRange(vbVocalRange);
        }
    }

    /**
     * This command is kept under its own class, apart from SetHighNoteToViewCommand, so queue
     * replacement affects low notes only.
     */
    public class SetLowNoteToViewCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final NoteSign lowNote;

        SetLowNoteToViewCommand(NoteSign lowNote) {

            super("setLowNoteToView", AddToEndSingleStrategy.class);
            this.lowNote = lowNote;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.setLowNoteToView(lowNote);
        }
    }

    public class SetHighNoteToViewCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final NoteSign highNote;

        SetHighNoteToViewCommand(NoteSign highNote) {

            super("setHighNoteToView", AddToEndSingleStrategy.class);
            this.highNote = highNote;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.setHighNoteToView(highNote);
        }
    }

    /**
     * The Runnable is held only until the command has been delivered once.
     */
    public class ShowInterstitialAdCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final Runnable onAdDismissed;

        ShowInterstitialAdCommand(Runnable onAdDismissed) {

            super("showInterstitialAd", OneExecutionStateStrategy.class);
            this.onAdDismissed = onAdDismissed;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.showInterstitialAd(onAdDismissed);
        }
    }

    /**
     * Both message commands stay in the queue only from beforeApply until their first delivery.
     */
    public class ShowMessageCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final String message;

        ShowMessageCommand(String message) {

            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {

            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.showMessage(messageStringRes);
        }
    }

    public class ShowToastCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final String message;

        ShowToastCommand(String message) {

            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.showToast(message);
        }
    }

    public class ShowToast1Command extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {

            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.showToast(messageStringRes);
        }
    }

    /**
     * Like every SkipStrategy command after it, this one is built and passed to beforeApply but
     * never enters the queue, so replay never calls its apply.
     */
    public class CheckPurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final String purchaseId;
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {

            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.checkPurchase(purchaseId, isLocked);
        }
    }

    public class PurchaseCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {

            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.purchase(purchaseId, productType);
        }
    }

    public class AddScreenCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {

            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.addScreen(screen, data);
        }
    }

    /**
     * final fixes the array reference, not the array's contents.
     */
    public class RequestPermissionsCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {

            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.requestPermissions(permissions);
        }
    }

    /**
     * This command has no fields. It exists so that the call goes through the same beforeApply and
     * afterApply path as the others.
     */
    public class FinishActivityCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.initBilling();
        }
    }

    /**
     * purchaseId is the only value kept, and only for the single delivery that happens while views
     * are attached.
     */
    public class PaidCommand extends ViewCommand<ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {

            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeTutorialView mvpView) {
            mvpView.paid(purchaseId);
        }
    }
}

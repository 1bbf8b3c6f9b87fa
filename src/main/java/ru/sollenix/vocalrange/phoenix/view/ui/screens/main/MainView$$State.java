/*
 * Keeps the calls a presenter makes on the main screen so that every attached view gets them now,
 * and a view that attaches later can be brought up to date. Each method wraps its arguments in a
 * ViewCommand and hands it to viewCommands.beforeApply. It then forwards the call to each view in
 * views and finally passes the command to afterApply, so the command's strategy decides what stays
 * queued. AddToEndSingleStrategy commands keep only their latest call for replay.
 * OneExecutionStateStrategy commands leave the queue once applied. SkipStrategy commands are never
 * queued, so they reach only the views attached at call time.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;

/**
 * Implements MainView by recording calls instead of drawing anything; the views set and the
 * viewCommands queue come from MvpViewState, which also handles attaching and detaching views.
 */
public class MainView$$State extends MvpViewState<MainView> implements MainView {

    /**
     * The command is built and given to beforeApply before the view check, so the offset is stored
     * even with no view attached; calls with 10 and then 24 leave only the 24 command for a view
     * that attaches later.
     */
    @Override
    public void setOffsetForCards(int offset) {
        SetOffsetForCardsCommand command = new SetOffsetForCardsCommand(offset);
        viewCommands.beforeApply(command);

        // With no view attached the method stops here, before afterApply, and whatever beforeApply
        // queued waits for a view to attach.
        if (hasNotView()) return;

        // Every attached view receives the same call with the same arguments, in the set's
        // iteration order.
        for (MainView view : views) {
            view.setOffsetForCards(offset);
        }

        // afterApply runs only after all views have been called; strategies that drop delivered
        // commands do so at this step.
        viewCommands.afterApply(command);
    }

    /**
     * setYourVoiceMode and setAnalyzeMode build different command classes, so both can stay
     * queued; replay follows the order of their latest calls, so the mode chosen last is applied
     * last.
     */
    @Override
    public void setYourVoiceMode() {
        SetYourVoiceModeCommand command = new SetYourVoiceModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setYourVoiceMode();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setAnalyzeMode() {
        SetAnalyzeModeCommand command = new SetAnalyzeModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setAnalyzeMode();
        }

        viewCommands.afterApply(command);
    }

    /**
     * typeOfVoiceResId is forwarded as a plain int; this class neither resolves nor checks it.
     */
    @Override
    public void setTypeOfVoice(int typeOfVoiceResId) {
        SetTypeOfVoiceCommand command = new SetTypeOfVoiceCommand(typeOfVoiceResId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setTypeOfVoice(typeOfVoiceResId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both notes travel in one command, so a replay always restores a low and high pair from the
     * same call, never halves from different calls.
     */
    @Override
    public void setRange(String lowNote, String highNote) {
        SetRangeCommand command = new SetRangeCommand(lowNote, highNote);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setRange(lowNote, highNote);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Octave and semitone are stored together, and a new call replaces both at once.
     */
    @Override
    public void setDifference(String octave, String semitone) {
        SetDifferenceCommand command = new SetDifferenceCommand(octave, semitone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setDifference(octave, semitone);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setupFragments and setupAnalyzeFragments are separate commands, so once both have been
     * called a newly attached view runs both, ordered by their most recent calls.
     */
    @Override
    public void setupFragments() {
        SetupFragmentsCommand command = new SetupFragmentsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setupFragments();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupAnalyzeFragments() {
        SetupAnalyzeFragmentsCommand command = new SetupAnalyzeFragmentsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setupAnalyzeFragments();
        }

        viewCommands.afterApply(command);
    }

    /**
     * visible is a boxed Boolean and is forwarded as given, null included; only the latest value
     * is kept for replay.
     */
    @Override
    public void setProButtonVisibility(Boolean visible) {
        SetProButtonVisibilityCommand command = new SetProButtonVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setProButtonVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The four filter methods each have their own command, so a later view gets the latest call of
     * every one of them, ordered by when each was last made; performers, songs, performers replays
     * as songs then performers.
     */
    @Override
    public void setPerformersFilter() {
        SetPerformersFilterCommand command = new SetPerformersFilterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setPerformersFilter();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSongsFilter() {
        SetSongsFilterCommand command = new SetSongsFilterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setSongsFilter();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest RangeFilterType survives in the queue; an earlier call with another type is
     * removed, not replayed.
     */
    @Override
    public void setRangeFilter(RangeFilterType rangeFilterType) {
        SetRangeFilterCommand command = new SetRangeFilterCommand(rangeFilterType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setRangeFilter(rangeFilterType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setGeneralFilter() {
        SetGeneralFilterCommand command = new SetGeneralFilterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.setGeneralFilter();
        }

        viewCommands.afterApply(command);
    }

    /**
     * calculateButtonsHeight carries no input; being queued, it also runs once on a view attached
     * later, at its place in the replay order.
     */
    @Override
    public void calculateButtonsHeight() {
        CalculateButtonsHeightCommand command = new CalculateButtonsHeightCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.calculateButtonsHeight();
        }

        viewCommands.afterApply(command);
    }

    /**
     * expandBottomSheet and collapseBottomSheet are separate commands that can both sit in the
     * queue; after expand, collapse, expand the replay is collapse then expand, which leaves the
     * sheet expanded.
     */
    @Override
    public void expandBottomSheet() {
        ExpandBottomSheetCommand command = new ExpandBottomSheetCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.expandBottomSheet();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void collapseBottomSheet() {
        CollapseBottomSheetCommand command = new CollapseBottomSheetCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.collapseBottomSheet();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This and every method below come through BaseView rather than MainView; under
     * OneExecutionStateStrategy a message sent with no view attached waits in the queue and is
     * removed after it is applied, so it is not shown again on a later attach.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The int overload builds its own command class, ShowMessage1Command, but follows the same
     * once-only rule as the String version.
     */
    @Override
    public void showMessage(int messageStringRes) {
        ShowMessage1Command command = new ShowMessage1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.showMessage(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both toast overloads use OneExecutionStateStrategy, like the messages, so a toast is not
     * repeated when a view reattaches.
     */
    @Override
    public void showToast(String message) {
        ShowToastCommand command = new ShowToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(int messageStringRes) {
        ShowToast1Command command = new ShowToast1Command(messageStringRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.showToast(messageStringRes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * From here to paid every method uses SkipStrategy: a call made while no view is attached is
     * lost, and none of these calls is replayed to a view that attaches afterwards.
     */
    @Override
    public void checkPurchase(String purchaseId, Boolean isLocked) {
        CheckPurchaseCommand command = new CheckPurchaseCommand(purchaseId, isLocked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.checkPurchase(purchaseId, isLocked);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void purchase(String purchaseId, String productType) {
        PurchaseCommand command = new PurchaseCommand(purchaseId, productType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.purchase(purchaseId, productType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * data is an untyped Object handed to each view as is; this class does not inspect it.
     */
    @Override
    public void addScreen(BaseActivity.Screen screen, Object data) {
        AddScreenCommand command = new AddScreenCommand(screen, data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.addScreen(screen, data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The varargs array goes into the command unchanged; a call with no arguments forwards an
     * empty array.
     */
    @Override
    public void requestPermissions(String... permissions) {
        RequestPermissionsCommand command = new RequestPermissionsCommand(permissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.requestPermissions(permissions);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A finishActivity made while no view is attached has no effect on views that attach later.
     */
    @Override
    public void finishActivity() {
        FinishActivityCommand command = new FinishActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.finishActivity();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initBilling() {
        InitBillingCommand command = new InitBillingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.initBilling();
        }

        viewCommands.afterApply(command);
    }

    /**
     * paid carries only the purchase id and, like purchase and checkPurchase, reaches only views
     * attached at the moment of the call.
     */
    @Override
    public void paid(String purchaseId) {
        PaidCommand command = new PaidCommand(purchaseId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.paid(purchaseId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command holds one call's arguments in public final fields and replays them in apply;
     * the first super argument is the tag and the second the strategy class that beforeApply and
     * afterApply consult.
     */
    public class SetOffsetForCardsCommand extends ViewCommand<MainView> {
        public final int offset;

        SetOffsetForCardsCommand(int offset) {
            super("setOffsetForCards", AddToEndSingleStrategy.class);
            this.offset = offset;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setOffsetForCards(offset);
        }
    }

    /**
     * Commands without arguments still get a fresh instance per call; the strategy, not the
     * instance, decides whether an older one is removed.
     */
    public class SetYourVoiceModeCommand extends ViewCommand<MainView> {
        SetYourVoiceModeCommand() {
            super("setYourVoiceMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setYourVoiceMode();
        }
    }

    public class SetAnalyzeModeCommand extends ViewCommand<MainView> {
        SetAnalyzeModeCommand() {
            super("setAnalyzeMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setAnalyzeMode();
        }
    }

    /**
     * The int is fixed at construction, so replay hands the view exactly the value of the call
     * that was kept.
     */
    public class SetTypeOfVoiceCommand extends ViewCommand<MainView> {
        public final int typeOfVoiceResId;

        SetTypeOfVoiceCommand(int typeOfVoiceResId) {
            super("setTypeOfVoice", AddToEndSingleStrategy.class);
            this.typeOfVoiceResId = typeOfVoiceResId;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setTypeOfVoice(typeOfVoiceResId);
        }
    }

    /**
     * apply passes the notes back in the same low-then-high order they were captured.
     */
    public class SetRangeCommand extends ViewCommand<MainView> {
        public final String lowNote;
        public final String highNote;

        SetRangeCommand(String lowNote, String highNote) {
            super("setRange", AddToEndSingleStrategy.class);
            this.lowNote = lowNote;
            this.highNote = highNote;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setRange(lowNote, highNote);
        }
    }

    /**
     * Replays octave before semitone, matching the order of setDifference's parameters.
     */
    public class SetDifferenceCommand extends ViewCommand<MainView> {
        public final String octave;
        public final String semitone;

        SetDifferenceCommand(String octave, String semitone) {
            super("setDifference", AddToEndSingleStrategy.class);
            this.octave = octave;
            this.semitone = semitone;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setDifference(octave, semitone);
        }
    }

    public class SetupFragmentsCommand extends ViewCommand<MainView> {
        SetupFragmentsCommand() {
            super("setupFragments", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setupFragments();
        }
    }

    public class SetupAnalyzeFragmentsCommand extends ViewCommand<MainView> {
        SetupAnalyzeFragmentsCommand() {
            super("setupAnalyzeFragments", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setupAnalyzeFragments();
        }
    }

    /**
     * Keeps the Boolean object as passed, so replay gives the view the same value, null included.
     */
    public class SetProButtonVisibilityCommand extends ViewCommand<MainView> {
        public final Boolean visible;

        SetProButtonVisibilityCommand(Boolean visible) {
            super("setProButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setProButtonVisibility(visible);
        }
    }

    public class SetPerformersFilterCommand extends ViewCommand<MainView> {
        SetPerformersFilterCommand() {
            super("setPerformersFilter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setPerformersFilter();
        }
    }

    public class SetSongsFilterCommand extends ViewCommand<MainView> {
        SetSongsFilterCommand() {
            super("setSongsFilter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setSongsFilter();
        }
    }

    /**
     * Holds the filter type of the one call that remains queued for this command.
     */
    public class SetRangeFilterCommand extends ViewCommand<MainView> {
        public final RangeFilterType rangeFilterType;

        SetRangeFilterCommand(RangeFilterType rangeFilterType) {
            super("setRangeFilter", AddToEndSingleStrategy.class);
            this.rangeFilterType = rangeFilterType;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setRangeFilter(rangeFilterType);
        }
    }

    public class SetGeneralFilterCommand extends ViewCommand<MainView> {
        SetGeneralFilterCommand() {
            super("setGeneralFilter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setGeneralFilter();
        }
    }

    public class CalculateButtonsHeightCommand extends ViewCommand<MainView> {
        CalculateButtonsHeightCommand() {
            super("calculateButtonsHeight", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.calculateButtonsHeight();
        }
    }

    public class ExpandBottomSheetCommand extends ViewCommand<MainView> {
        ExpandBottomSheetCommand() {
            super("expandBottomSheet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.expandBottomSheet();
        }
    }

    public class CollapseBottomSheetCommand extends ViewCommand<MainView> {
        CollapseBottomSheetCommand() {
            super("collapseBottomSheet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.collapseBottomSheet();
        }
    }

    /**
     * Shares the showMessage tag with ShowMessage1Command, but each is its own class and is
     * removed from the queue once applied.
     */
    public class ShowMessageCommand extends ViewCommand<MainView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<MainView> {
        public final int messageStringRes;

        ShowMessage1Command(int messageStringRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showMessage(messageStringRes);
        }
    }

    /**
     * Together with ShowToast1Command, carries the showToast tag with the once-only strategy.
     */
    public class ShowToastCommand extends ViewCommand<MainView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showToast(message);
        }
    }

    public class ShowToast1Command extends ViewCommand<MainView> {
        public final int messageStringRes;

        ShowToast1Command(int messageStringRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageStringRes = messageStringRes;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showToast(messageStringRes);
        }
    }

    /**
     * Because SkipStrategy does not queue this command, apply is not reached by replay; views get
     * checkPurchase only from the direct loop above.
     */
    public class CheckPurchaseCommand extends ViewCommand<MainView> {
        public final String purchaseId;
        public final Boolean isLocked;

        CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
            super("checkPurchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.isLocked = isLocked;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.checkPurchase(purchaseId, isLocked);
        }
    }

    /**
     * Carries both purchase arguments, but like every SkipStrategy command here it is not kept
     * after the call.
     */
    public class PurchaseCommand extends ViewCommand<MainView> {
        public final String purchaseId;
        public final String productType;

        PurchaseCommand(String purchaseId, String productType) {
            super("purchase", SkipStrategy.class);
            this.purchaseId = purchaseId;
            this.productType = productType;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.purchase(purchaseId, productType);
        }
    }

    /**
     * screen and data are stored together and replayed in the same order as addScreen's
     * parameters.
     */
    public class AddScreenCommand extends ViewCommand<MainView> {
        public final BaseActivity.Screen screen;
        public final Object data;

        AddScreenCommand(BaseActivity.Screen screen, Object data) {
            super("addScreen", SkipStrategy.class);
            this.screen = screen;
            this.data = data;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.addScreen(screen, data);
        }
    }

    /**
     * permissions holds the array from the call; apply passes it back as the varargs array.
     */
    public class RequestPermissionsCommand extends ViewCommand<MainView> {
        public final String[] permissions;

        RequestPermissionsCommand(String[] permissions) {
            super("requestPermissions", SkipStrategy.class);
            this.permissions = permissions;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.requestPermissions(permissions);
        }
    }

    /**
     * Has no fields; the call itself is the whole command.
     */
    public class FinishActivityCommand extends ViewCommand<MainView> {
        FinishActivityCommand() {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class InitBillingCommand extends ViewCommand<MainView> {
        InitBillingCommand() {
            super("initBilling", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.initBilling();
        }
    }

    /**
     * The last of the SkipStrategy commands; it holds only the purchase id of the paid call.
     */
    public class PaidCommand extends ViewCommand<MainView> {
        public final String purchaseId;

        PaidCommand(String purchaseId) {
            super("paid", SkipStrategy.class);
            this.purchaseId = purchaseId;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.paid(purchaseId);
        }
    }
}

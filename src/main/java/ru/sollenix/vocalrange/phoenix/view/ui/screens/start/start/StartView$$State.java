/*
 * Moxy view state for StartView. Each view method is recorded as a command object before it
 * reaches the attached views, so a view that attaches later can be brought up to date. Each method
 * builds its command, lets the strategy update the queue (viewCommands) through beforeApply, and
 * returns early if no view is attached. Otherwise it calls the method on every attached view and
 * then calls afterApply. The command's strategy decides what a reattached view replays:
 * one-execution commands once, add-to-end-single commands only the latest per tag, and skipped
 * commands never.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

public class StartView$$State extends MvpViewState<StartView> implements StartView {

	/**
	 * Keeps its argument so the tutorial launch can be replayed on a later attach.
	 */
	public class AddStartTutorialFragmentCommand extends ViewCommand<StartView> {
		public final boolean firstStart;

		AddStartTutorialFragmentCommand(boolean firstStart) {
			super("addStartTutorialFragment", OneExecutionStateStrategy.class);
			this.firstStart = firstStart;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.addStartTutorialFragment(firstStart);
		}
	}

	@Override
	public void addStartTutorialFragment(boolean firstStart) {
		// beforeApply runs first, so the command is queued even when the early return below fires.
		// With OneExecutionStateStrategy it is appended to the queue.
		AddStartTutorialFragmentCommand addStartTutorialFragmentCommand = new AddStartTutorialFragmentCommand(firstStart);
		viewCommands.beforeApply(addStartTutorialFragmentCommand);

		// No view is attached, so the queued command waits and is applied when a view attaches.
		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.addStartTutorialFragment(firstStart);
		}

		// afterApply lets the one-execution strategy drop the command after it has run, so it is
		// not shown again. Example: the tutorial is requested while the screen is stopped. The
		// command is queued, applied on restart, then removed.
		viewCommands.afterApply(addStartTutorialFragmentCommand);
	}

	public class DeleteWindowBackgroundCommand extends ViewCommand<StartView> {
		DeleteWindowBackgroundCommand() {
			// Under AddToEndSingleStrategy, an earlier command with this tag is removed before the
			// new one is added. So the two calls, after loading and after the tutorial fragment
			// loads, leave one entry, which is replayed on every later attach.
			super("deleteWindowBackground", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.deleteWindowBackground();
		}
	}

	@Override
	public void deleteWindowBackground() {
		DeleteWindowBackgroundCommand deleteWindowBackgroundCommand = new DeleteWindowBackgroundCommand();
		viewCommands.beforeApply(deleteWindowBackgroundCommand);

		if (hasNotView()) {
			return;
		}

		// Each attached view clears its window background; this command stays queued after
		// afterApply.
		for (StartView mvpView : views) {
			mvpView.deleteWindowBackground();
		}

		viewCommands.afterApply(deleteWindowBackgroundCommand);
	}

	public class StartActionCommand extends ViewCommand<StartView> {
		StartActionCommand() {
			// SkipStrategy stores nothing, so a startAction issued while no view is attached is
			// lost rather than replayed.
			super("startAction", SkipStrategy.class);
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.startAction();
		}
	}

	@Override
	public void startAction() {
		StartActionCommand startActionCommand = new StartActionCommand();
		viewCommands.beforeApply(startActionCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.startAction();
		}

		viewCommands.afterApply(startActionCommand);
	}

	public class ShowMessageCommand extends ViewCommand<StartView> {
		public final String message;

		ShowMessageCommand(String message) {
			// Shares the tag showMessage with the int overload below; the suffix 1 only separates
			// the two command classes.
			super("showMessage", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.showMessage(message);
		}
	}

	@Override
	public void showMessage(String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.showMessage(message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	/**
	 * Overload that carries a string resource id instead of text.
	 */
	public class ShowMessage1Command extends ViewCommand<StartView> {
		public final int messageStringRes;

		ShowMessage1Command(int messageStringRes) {
			// Behaves like the text version: queued while detached, run once, then dropped.
			super("showMessage", OneExecutionStateStrategy.class);
			this.messageStringRes = messageStringRes;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.showMessage(messageStringRes);
		}
	}

	@Override
	public void showMessage(int messageStringRes) {
		ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageStringRes);
		viewCommands.beforeApply(showMessage1Command);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.showMessage(messageStringRes);
		}

		viewCommands.afterApply(showMessage1Command);
	}

	/**
	 * Toasts run once, like messages: queued when no view is attached and dropped after they are
	 * shown.
	 */
	public class ShowToastCommand extends ViewCommand<StartView> {
		public final String message;

		ShowToastCommand(String message) {
			super("showToast", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.showToast(message);
		}
	}

	@Override
	public void showToast(String message) {
		ShowToastCommand showToastCommand = new ShowToastCommand(message);
		viewCommands.beforeApply(showToastCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.showToast(message);
		}

		viewCommands.afterApply(showToastCommand);
	}

	public class ShowToast1Command extends ViewCommand<StartView> {
		public final int messageStringRes;

		ShowToast1Command(int messageStringRes) {
			super("showToast", OneExecutionStateStrategy.class);
			this.messageStringRes = messageStringRes;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.showToast(messageStringRes);
		}
	}

	@Override
	public void showToast(int messageStringRes) {
		ShowToast1Command showToast1Command = new ShowToast1Command(messageStringRes);
		viewCommands.beforeApply(showToast1Command);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.showToast(messageStringRes);
		}

		viewCommands.afterApply(showToast1Command);
	}

	public class CheckPurchaseCommand extends ViewCommand<StartView> {
		public final String purchaseId;
		/**
		 * A boxed Boolean, so null can be passed and is handed to the view as given.
		 */
		public final Boolean isLocked;

		CheckPurchaseCommand(String purchaseId, Boolean isLocked) {
			// Purchase checks are skipped rather than replayed, so a check made without an
			// attached view has no effect.
			super("checkPurchase", SkipStrategy.class);
			this.purchaseId = purchaseId;
			this.isLocked = isLocked;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.checkPurchase(purchaseId, isLocked);
		}
	}

	@Override
	public void checkPurchase(String purchaseId, Boolean isLocked) {
		CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
		viewCommands.beforeApply(checkPurchaseCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.checkPurchase(purchaseId, isLocked);
		}

		viewCommands.afterApply(checkPurchaseCommand);
	}

	public class PurchaseCommand extends ViewCommand<StartView> {
		public final String purchaseId;
		public final String productType;

		PurchaseCommand(String purchaseId, String productType) {
			// Purchase requests are skipped too and only act on views attached at call time.
			super("purchase", SkipStrategy.class);
			this.purchaseId = purchaseId;
			this.productType = productType;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.purchase(purchaseId, productType);
		}
	}

	@Override
	public void purchase(String purchaseId, String productType) {
		PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
		viewCommands.beforeApply(purchaseCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.purchase(purchaseId, productType);
		}

		viewCommands.afterApply(purchaseCommand);
	}

	public class AddScreenCommand extends ViewCommand<StartView> {
		public final BaseActivity.Screen screen;
		/**
		 * Untyped payload; StartPresenter passes a VbVocalRange here.
		 */
		public final Object data;

		AddScreenCommand(BaseActivity.Screen screen, Object data) {
			// Navigation is one-execution: a screen requested while no view is attached (stopped
			// or recreating) opens once on the next attach, not on every attach.
			super("addScreen", OneExecutionStateStrategy.class);
			this.screen = screen;
			this.data = data;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.addScreen(screen, data);
		}
	}

	@Override
	public void addScreen(BaseActivity.Screen screen, Object data) {
		AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
		viewCommands.beforeApply(addScreenCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.addScreen(screen, data);
		}

		viewCommands.afterApply(addScreenCommand);
	}

	public class RequestPermissionsCommand extends ViewCommand<StartView> {
		/**
		 * Holds the varargs array as received and hands it to each view.
		 */
		public final String[] permissions;

		RequestPermissionsCommand(String[] permissions) {
			super("requestPermissions", SkipStrategy.class);
			this.permissions = permissions;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.requestPermissions(permissions);
		}
	}

	@Override
	public void requestPermissions(String... permissions) {
		RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
		viewCommands.beforeApply(requestPermissionsCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.requestPermissions(permissions);
		}

		viewCommands.afterApply(requestPermissionsCommand);
	}

	public class FinishActivityCommand extends ViewCommand<StartView> {
		FinishActivityCommand() {
			super("finishActivity", SkipStrategy.class);
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.finishActivity();
		}
	}

	@Override
	public void finishActivity() {
		FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
		// Under SkipStrategy, a finish requested while no view is attached, such as after a
		// permission error during that time, is dropped.
		viewCommands.beforeApply(finishActivityCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.finishActivity();
		}

		viewCommands.afterApply(finishActivityCommand);
	}

	public class InitBillingCommand extends ViewCommand<StartView> {
		InitBillingCommand() {
			// Billing setup also uses SkipStrategy and reaches only views attached when it is
			// called.
			super("initBilling", SkipStrategy.class);
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.initBilling();
		}
	}

	@Override
	public void initBilling() {
		InitBillingCommand initBillingCommand = new InitBillingCommand();
		viewCommands.beforeApply(initBillingCommand);

		if (hasNotView()) {
			return;
		}

		for (StartView mvpView : views) {
			mvpView.initBilling();
		}

		viewCommands.afterApply(initBillingCommand);
	}

	public class PaidCommand extends ViewCommand<StartView> {
		public final String purchaseId;

		PaidCommand(String purchaseId) {
			// Like the other purchase callbacks, paid is delivered only to views attached at the
			// time.
			super("paid", SkipStrategy.class);
			this.purchaseId = purchaseId;
		}

		@Override
		public void apply(StartView mvpView) {
			mvpView.paid(purchaseId);
		}
	}

	@Override
	public void paid(String purchaseId) {
		PaidCommand paidCommand = new PaidCommand(purchaseId);
		viewCommands.beforeApply(paidCommand);

		if (hasNotView()) {
			return;
		}

		// Loops over every attached view, since a Moxy presenter can have more than one view
		// attached.
		for (StartView mvpView : views) {
			mvpView.paid(purchaseId);
		}

		viewCommands.afterApply(paidCommand);
	}
}

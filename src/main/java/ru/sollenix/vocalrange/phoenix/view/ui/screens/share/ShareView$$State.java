/*
 * Records each ShareView call as a command object and delivers it to every attached view, so a
 * view that attaches later can be brought up to date. Each public method builds its command and
 * hands it to viewCommands.beforeApply, where the command's strategy queues or ignores it. It then
 * calls the same method on each view in views and finally calls afterApply. When no view is
 * attached, the method returns right after beforeApply, so only what the strategy queued survives.
 * The inner command classes carry the call's arguments and replay them through apply.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import android.graphics.Bitmap;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;

public class ShareView$$State extends MvpViewState<ShareView> implements ShareView
{
	@Override
	public  void initShareView(Bitmap bitmap) {
		InitShareViewCommand initShareViewCommand = new InitShareViewCommand(bitmap);
		// beforeApply runs before the attachment check, so the command reaches the queue even when
		// no view is attached; the early return below skips only direct delivery.
		viewCommands.beforeApply(initShareViewCommand);

		// hasNotView is true when views is empty. In that case afterApply is never reached, so a
		// OneExecutionStateStrategy command stays queued until a view attaches and replays it.
		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.initShareView(bitmap);
		}

		viewCommands.afterApply(initShareViewCommand);
	}

	/**
	 * Keeps the bitmap so that a queued command can rebuild the share view on a later attach; the
	 * bitmap stays reachable as long as the command stays in the queue.
	 */
	public class InitShareViewCommand extends ViewCommand<ShareView>
		{
		public final Bitmap bitmap;
		InitShareViewCommand(
final Bitmap bitmap		) {
			// AddToEndSingleStrategy keeps only the newest initShareView command in the queue, so
			// a reattaching view receives the latest bitmap once, not every bitmap sent before it.
			super("initShareView", AddToEndSingleStrategy.class);
		this.bitmap = bitmap;
}
	

		@Override
			public void apply(ShareView view) {
				view.initShareView(bitmap);
			}
		}
	@Override
	public  void closeDialog() {
		CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
		viewCommands.beforeApply(closeDialogCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.closeDialog();
		}

		viewCommands.afterApply(closeDialogCommand);
	}

	public class CloseDialogCommand extends ViewCommand<ShareView>
		{
		
		CloseDialogCommand(
		) {
			// SkipStrategy queues nothing, so closeDialog reaches only the views attached at the
			// moment of the call; with none attached, the call is lost.
			super("closeDialog", SkipStrategy.class);
		
}
	

		@Override
			public void apply(ShareView view) {
				view.closeDialog();
			}
		}
	@Override
	public  void showMessage(String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.showMessage(message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	public class ShowMessageCommand extends ViewCommand<ShareView>
		{
		public final String message;
		ShowMessageCommand(
final String message		) {
			// OneExecutionStateStrategy queues the message and drops it again in afterApply, so it
			// is shown once: at once if a view is attached, otherwise on the next attach.
			super("showMessage", OneExecutionStateStrategy.class);
		this.message = message;
}
	

		@Override
			public void apply(ShareView view) {
				view.showMessage(message);
			}
		}
	@Override
	public  void showMessage(int messageStringRes) {
		ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageStringRes);
		viewCommands.beforeApply(showMessage1Command);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.showMessage(messageStringRes);
		}

		viewCommands.afterApply(showMessage1Command);
	}

	public class ShowMessage1Command extends ViewCommand<ShareView>
		{
		public final int messageStringRes;
		ShowMessage1Command(
final int messageStringRes		) {
			// Uses the same "showMessage" tag as the String overload, but it is a separate command
			// class that carries a string resource id instead of text.
			super("showMessage", OneExecutionStateStrategy.class);
		this.messageStringRes = messageStringRes;
}
	

		@Override
			public void apply(ShareView view) {
				view.showMessage(messageStringRes);
			}
		}
	@Override
	public  void showToast(String message) {
		ShowToastCommand showToastCommand = new ShowToastCommand(message);
		viewCommands.beforeApply(showToastCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.showToast(message);
		}

		viewCommands.afterApply(showToastCommand);
	}

	public class ShowToastCommand extends ViewCommand<ShareView>
		{
		public final String message;
		ShowToastCommand(
final String message		) {
			// Follows the same one-shot rule as showMessage: a toast sent while no view is
			// attached appears once, when a view next attaches.
			super("showToast", OneExecutionStateStrategy.class);
		this.message = message;
}
	

		@Override
			public void apply(ShareView view) {
				view.showToast(message);
			}
		}
	@Override
	public  void showToast(int messageStringRes) {
		ShowToast1Command showToast1Command = new ShowToast1Command(messageStringRes);
		viewCommands.beforeApply(showToast1Command);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.showToast(messageStringRes);
		}

		viewCommands.afterApply(showToast1Command);
	}

	public class ShowToast1Command extends ViewCommand<ShareView>
		{
		public final int messageStringRes;
		ShowToast1Command(
final int messageStringRes		) {
			super("showToast", OneExecutionStateStrategy.class);
		this.messageStringRes = messageStringRes;
}
	

		@Override
			public void apply(ShareView view) {
				view.showToast(messageStringRes);
			}
		}
	@Override
	public  void checkPurchase(String purchaseId, Boolean isLocked) {
		CheckPurchaseCommand checkPurchaseCommand = new CheckPurchaseCommand(purchaseId, isLocked);
		viewCommands.beforeApply(checkPurchaseCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.checkPurchase(purchaseId, isLocked);
		}

		viewCommands.afterApply(checkPurchaseCommand);
	}

	public class CheckPurchaseCommand extends ViewCommand<ShareView>
		{
		public final String purchaseId;
		public final Boolean isLocked;
		CheckPurchaseCommand(
final String purchaseId, 
final Boolean isLocked		) {
			// As a Skip command, a checkPurchase issued while no view is attached is never
			// delivered to any view, because nothing is queued for later.
			super("checkPurchase", SkipStrategy.class);
		this.purchaseId = purchaseId;
		this.isLocked = isLocked;
}
	

		@Override
			public void apply(ShareView view) {
				view.checkPurchase(purchaseId, isLocked);
			}
		}
	@Override
	public  void purchase(String purchaseId, String productType) {
		PurchaseCommand purchaseCommand = new PurchaseCommand(purchaseId, productType);
		viewCommands.beforeApply(purchaseCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.purchase(purchaseId, productType);
		}

		viewCommands.afterApply(purchaseCommand);
	}

	public class PurchaseCommand extends ViewCommand<ShareView>
		{
		public final String purchaseId;
		public final String productType;
		PurchaseCommand(
final String purchaseId, 
final String productType		) {
			super("purchase", SkipStrategy.class);
		this.purchaseId = purchaseId;
		this.productType = productType;
}
	

		@Override
			public void apply(ShareView view) {
				view.purchase(purchaseId, productType);
			}
		}
	@Override
	public  void addScreen(BaseActivity.Screen screen, Object data) {
		AddScreenCommand addScreenCommand = new AddScreenCommand(screen, data);
		viewCommands.beforeApply(addScreenCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.addScreen(screen, data);
		}

		viewCommands.afterApply(addScreenCommand);
	}

	public class AddScreenCommand extends ViewCommand<ShareView>
		{
		public final BaseActivity.Screen screen;
		public final Object data;
		AddScreenCommand(
final BaseActivity.Screen screen, 
final Object data		) {
			super("addScreen", SkipStrategy.class);
		this.screen = screen;
		this.data = data;
}
	

		@Override
			public void apply(ShareView view) {
				view.addScreen(screen, data);
			}
		}
	@Override
	public  void requestPermissions(String... permissions) {
		// Because this is a SkipStrategy command, a permission request made with no view attached
		// is dropped instead of being asked on the next attach.
		RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions);
		viewCommands.beforeApply(requestPermissionsCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.requestPermissions(permissions);
		}

		viewCommands.afterApply(requestPermissionsCommand);
	}

	public class RequestPermissionsCommand extends ViewCommand<ShareView>
		{
		public final String[] permissions;
		RequestPermissionsCommand(
final String[] permissions		) {
			super("requestPermissions", SkipStrategy.class);
		this.permissions = permissions;
}
	

		@Override
			public void apply(ShareView view) {
				view.requestPermissions(permissions);
			}
		}
	@Override
	public  void finishActivity() {
		FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
		viewCommands.beforeApply(finishActivityCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.finishActivity();
		}

		viewCommands.afterApply(finishActivityCommand);
	}

	public class FinishActivityCommand extends ViewCommand<ShareView>
		{
		
		FinishActivityCommand(
		) {
			// A finish request sent while detached is not kept, so a view that attaches afterwards
			// is not finished by it.
			super("finishActivity", SkipStrategy.class);
		
}
	

		@Override
			public void apply(ShareView view) {
				view.finishActivity();
			}
		}
	@Override
	public  void initBilling() {
		InitBillingCommand initBillingCommand = new InitBillingCommand();
		viewCommands.beforeApply(initBillingCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.initBilling();
		}

		viewCommands.afterApply(initBillingCommand);
	}

	public class InitBillingCommand extends ViewCommand<ShareView>
		{
		
		InitBillingCommand(
		) {
			// initBilling is likewise not replayed, so billing setup runs only on views that are
			// attached when it is called.
			super("initBilling", SkipStrategy.class);
		
}
	

		@Override
			public void apply(ShareView view) {
				view.initBilling();
			}
		}
	@Override
	public  void paid(String purchaseId) {
		PaidCommand paidCommand = new PaidCommand(purchaseId);
		viewCommands.beforeApply(paidCommand);

		if (hasNotView()) return;
		for (ShareView view : views) {
		    view.paid(purchaseId);
		}

		viewCommands.afterApply(paidCommand);
	}

	public class PaidCommand extends ViewCommand<ShareView>
		{
		public final String purchaseId;
		PaidCommand(
final String purchaseId		) {
			// paid is not queued either; a view attaching after the call never learns of that
			// purchase id through this command.
			super("paid", SkipStrategy.class);
		this.purchaseId = purchaseId;
}
	

		@Override
			public void apply(ShareView view) {
				view.paid(purchaseId);
			}
		}
}

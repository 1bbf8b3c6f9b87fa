/*
 * Shows a cancelable custom-view dialog with pay and close buttons and forwards its events to an
 * OnPayDialogListener. ButterKnife fills the two button fields and routes their clicks to
 * onViewClicked.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocalrange.phoenix.R;

public class PayDialog {

	private MaterialDialog dialog;
	private final OnPayDialogListener listener;
	@BindView(R.id.btnClose)
	LinearLayout btnClose;
	@BindView(R.id.btnPay)
	LinearLayout btnPay;

	public PayDialog(Context context, OnPayDialogListener listener) {
		this.listener = listener;

		dialog = new MaterialDialog.Builder(context)
				.customView(R.layout.dialog_pay, false)
				.cancelable(true)
				.canceledOnTouchOutside(true)
				.dismissListener(di -> listener.onClose())
				.build();

		ButterKnife.bind(this, dialog);
	}

	@OnClick({R.id.btnClose, R.id.btnPay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnClose:
				dialog.dismiss();
				break;
			// Pay leaves the dialog open, so the listener or caller must close it.
			case R.id.btnPay:
				listener.onPay();
				break;
		}
	}

	public void show() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss(){
		if (dialog.isShowing()){
			dialog.dismiss();
		}
	}
}

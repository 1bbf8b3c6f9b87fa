/*
 * Callbacks a pay dialog reports: a pay button press and any dismissal.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.dialog;

public interface OnPayDialogListener {

	void onPay();

	void onClose();
}

/*
 * Builds the alert once in the constructor and only shows it later, so show needs no rebuilding.
 */
package ru.sollenix.drabetia.view.game.dialog;

import android.app.AlertDialog;
import android.content.Context;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Tells the user that something essential (such as the microphone) failed. It cannot be
 * cancelled; pressing OK runs onClose.
 */
public class CriticalErrorDialog {

    private final AlertDialog dialog;

    public CriticalErrorDialog(Context context, Runnable onClose) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.critical_error)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> onClose.run())
                .create();
    }

    public void show() {
        dialog.show();
    }
}

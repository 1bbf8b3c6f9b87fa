/*
 * Wraps one AlertDialog, built in the constructor with a message and an OK button; show and
 * dismiss forward to it. The OK button only dismisses, so every way of closing ends in the dismiss
 * listener, which runs onDismiss.
 */
package ru.sollenix.drabetia.view.tutorial.dialog;

import android.app.AlertDialog;
import android.content.Context;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Tells the user that the device's audio input can't be used for pitch detection. onDismiss runs
 * whenever the shown dialog goes away (OK, Back or dismiss()); dismissing a dialog that was never
 * shown does nothing.
 */
public class DeviceIsNotSupportedDialog {

    private final AlertDialog dialog;

    public DeviceIsNotSupportedDialog(Context context, Runnable onDismiss) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.device_is_not_supported)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
        // The listener runs onDismiss on each dismissal, so a dialog shown and closed twice calls
        // it twice.
        dialog.setOnDismissListener(d -> onDismiss.run());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

/*
 * Wraps a cancelable dialog that shows the loading-ads layout; the user can close it with back or
 * a touch outside, and that is reported through the cancel listener.
 */
package ru.sollenix.drabetia.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.drabetia.sharedlibrary.R;

public class LoadingAdDialog {
    private MaterialDialog loadingAdDialog;

    public LoadingAdDialog(Context context) {
        this.loadingAdDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_loading_ads, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();
    }

    public void show() {
        loadingAdDialog.show();
        // Clearing the window background after showing leaves only the custom layout drawn.
        loadingAdDialog.getWindow().setBackgroundDrawable(null);
    }

    public void dismiss() {
        // The guard makes dismiss do nothing when the dialog is not showing.
        if (loadingAdDialog.isShowing()) {
            loadingAdDialog.dismiss();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        loadingAdDialog.setOnCancelListener(listener);
    }
}

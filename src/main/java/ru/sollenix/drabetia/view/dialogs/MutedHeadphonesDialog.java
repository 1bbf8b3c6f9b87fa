/*
 * Builds a non-cancelable alert dialog from an inflated layout once per instance and shows it only
 * while a stored preference allows it, logging analytics when it is shown and when the main button
 * is tapped. Both buttons go through dismiss, which tells the caller's callback before closing the
 * dialog. A static helper separately shows a snackbar asking to plug in headphones, with its own
 * five-second auto-close.
 */
package ru.sollenix.drabetia.view.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.AnalyticEvents;

public class MutedHeadphonesDialog {

    private Dialog dialog;

    private MaterialButton btnAction;

    /**
     * Optional callback run each time dismiss is called; it may be null.
     */
    private IMutedHeadPhones iMutedHeadPhones;

    public interface IMutedHeadPhones {
        void dismiss();
    }

    /**
     * The dialog is created here, so show and dismiss can be called repeatedly on the same
     * instance.
     */
    public MutedHeadphonesDialog(Activity activity, IMutedHeadPhones iMutedHeadPhones) {
        this.iMutedHeadPhones = iMutedHeadPhones;
        dialog = createDialog(activity);
    }


    private Dialog createDialog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.muted_headphone_dialog_new, null, false);

        ImageButton closeButton = view.findViewById(R.id.btn_close);
        CheckBox checkboxNotAgain = view.findViewById(R.id.checked_not_again);
        checkboxNotAgain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stores the inverse of the checkbox: ticking it saves false, so later show calls skip
            // the dialog, and unticking saves true again.
            SharedPreferenceManager.getInstance().setShowMutedHeadphoneDialog(!isChecked);
        });

        btnAction = view.findViewById(R.id.btn_action);

        closeButton.setOnClickListener(v -> {
            dismiss();
        });

        // Logs whether headphones are connected at the moment of the tap, then closes the dialog
        // the same way the close button does.
        btnAction.setOnClickListener(v -> {
            AnalyticEvents.getInstance().clickIPluggedHeadphones(((LibApp) LibApp.context()).isHeadphonesIsConnect());
            dismiss();
        });

        // With cancel disabled, back presses and outside taps do not close the dialog, so only the
        // two buttons or a dismiss call from code can.
        builder.setCancelable(false);
        builder.setView(view);
        return builder.create();
    }


    public void show() {
        boolean showMutedHeadphoneDialog =
                SharedPreferenceManager.getInstance().isShowMutedHeadphoneDialog();
        if (dialog != null && showMutedHeadphoneDialog) {
            AnalyticEvents.getInstance().showPleaseUseHeadphonesDialog();
            dialog.show();
            // Clears the window's default background so only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            // The callback runs before the dialog closes and also runs if the dialog was never
            // shown.
            if (iMutedHeadPhones != null) {
                iMutedHeadPhones.dismiss();
            }
            dialog.dismiss();
        }
    }

    public static void showSnackBar(View view) {

        Snackbar snackbar = Snackbar.make(view, R.string.plug_in_headphones, Snackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(LibApp.context().getResources().getColor(R.color.snack_bar_button_color));
        View snackView = snackbar.getView();
        TextView snackBody = snackView.findViewById(R.id.snackbar_text);
        snackBody.setTextSize(16);
        snackBody.setMaxLines(3);

        snackbar.setAction(R.string.ok, v -> {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        })
                .show();

        // After five seconds the snackbar is closed if it is still visible; the one-second ticks
        // do nothing.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
            }
        }.start();
    }

}

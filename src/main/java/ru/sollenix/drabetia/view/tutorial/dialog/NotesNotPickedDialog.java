/*
 * Offers two dialog variants with stay and proceed buttons. The two-argument constructor builds a
 * non-cancelable MaterialDialog whose buttons dismiss it and call stay or proceed on the listener.
 * The three-argument constructor, when its flag is true, builds a plain AlertDialog from an
 * inflated layout instead. show displays whichever dialog was built and makes its window
 * background transparent, while showMaterial works only for the MaterialDialog variant.
 */
package ru.sollenix.drabetia.view.tutorial.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public class NotesNotPickedDialog {

    /**
     * The active dialog; it stays null when the three-argument constructor gets false, which makes
     * show and dismiss do nothing.
     */
    private Dialog dialog;
    /**
     * Set only by the two-argument constructor, and then it is the same object as dialog.
     */
    private MaterialDialog notesNotPickedDialog;

    AppCompatTextView proceed;

    AppCompatTextView stay;


    /**
     * With useNewDialog false, neither dialog field is set.
     */
    public NotesNotPickedDialog(Context context, NotesNotPickedDialogListener listener, boolean useNewDialog) {
        if (useNewDialog) {
            initNewDialog(context, listener);
        }
    }

    public NotesNotPickedDialog(Context context, NotesNotPickedDialogListener listener) {
        dialog = notesNotPickedDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_notes_not_picked, false)
                .cancelable(false)
                .build();

        proceed = dialog.findViewById(R.id.proceed);
        stay = dialog.findViewById(R.id.stay);

        proceed.setOnClickListener(view -> {
            dialog.dismiss();
            listener.proceed();
        });

        stay.setOnClickListener(view -> {
            dialog.dismiss();
            listener.stay();
        });

    }

    /**
     * In this variant stay only closes the dialog without calling the listener, while proceed
     * closes it and then calls proceed. Calling this method again replaces dialog with a new one.
     */
    public void initNewDialog(Context context, NotesNotPickedDialogListener listener) {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(context);
        LayoutInflater factory = LayoutInflater.from(context);
        final View layout = factory.inflate(R.layout.alert_not_read_text, null, false);

        MaterialButton btStay = layout.findViewById(R.id.btn_stay);
        MaterialButton btProceed = layout.findViewById(R.id.btn_next);

        btStay.setOnClickListener((v) -> {
            dismiss();
        });
        btProceed.setOnClickListener((v) -> {
            dismiss();
            listener.proceed();
        });

        alertadd.setView(layout);

        dialog = alertadd.create();
    }

    private void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void showMaterial() {
        if (notesNotPickedDialog != null)
            notesNotPickedDialog.show();
    }


}

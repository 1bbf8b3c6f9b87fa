/*
 * Wraps a MaterialDialog with a custom layout that holds two buttons and cannot be cancelled by
 * back or an outside touch. Each button closes the dialog and then tells the optional listener
 * which one was pressed, onFinish or onCorrect.
 */
package ru.sollenix.drabetia.view.tutorial.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.drabetia.sharedlibrary.R;

public class KnowRangeDialog {

    private MaterialDialog dialog;
    private final KnowRangeDialogListener listener;

    public KnowRangeDialog(Context context, KnowRangeDialogListener listener) {
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_know_range, false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();

        // Handlers are wired before listener is assigned; this works because they read it only
        // when a click happens.
        dialog.findViewById(R.id.btnFinish).setOnClickListener(view -> onFinishBtnClicked());
        dialog.findViewById(R.id.btnCorrect).setOnClickListener(view -> onCorrectBtnClicked());

        this.listener = listener;
    }

    /**
     * The isShowing guards make repeated show or dismiss calls no-ops.
     */
    public void show() {
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Dismisses before calling back, so the listener runs with the dialog already closed; a null
     * listener just closes it.
     */
    private void onFinishBtnClicked() {
        dismiss();
        if (listener != null)
            listener.onFinish();
    }

    private void onCorrectBtnClicked() {
        dismiss();
        if (listener != null)
            listener.onCorrect();
    }

    public interface KnowRangeDialogListener {
        void onFinish();

        void onCorrect();
    }
}

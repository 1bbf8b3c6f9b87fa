/*
 * Wraps a modal loading dialog with a progress bar. Back press and outside touch cannot close it,
 * so it closes only through dismiss. The window background is made transparent so only the
 * rounded, faintly white card shows.
 */
package ru.sollenix.drabetia.view.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

import ru.sollenix.drabetia.sharedlibrary.R;

public class LoadingDialog {

    private final MaterialDialog dialog;
    private final ProgressBar progressBar;


    public LoadingDialog(Context context) {
        this.dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_loading, false).cancelable(false).canceledOnTouchOutside(false).build();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final CardView cardView = Objects.requireNonNull(dialog.getCustomView()).findViewById(R.id.cardView);
        // Alpha 20 out of 255 keeps the white card mostly see-through.
        cardView.setCardBackgroundColor(Color.argb(20, 255, 255, 255));
        cardView.setRadius(60f);

        this.progressBar = Objects.requireNonNull(dialog.getCustomView()).findViewById(R.id.progressBar);
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.argb(30, 255, 255, 255)));
    }

    /**
     * Guarded by isShowing, so repeated show calls, like repeated dismiss calls below, are no-ops.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The value goes straight to the progress bar, which applies its own range.
     */
    public void setProgressBarValue(int value){
        progressBar.setProgress(value);
    }
}

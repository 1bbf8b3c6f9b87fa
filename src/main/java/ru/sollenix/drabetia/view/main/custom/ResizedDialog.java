/*
 * Cancelable custom-view dialog whose window width is fixed in density-independent pixels.
 */
package ru.sollenix.drabetia.view.main.custom;

import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.afollestad.materialdialogs.MaterialDialog;

public class ResizedDialog extends MaterialDialog {

    public ResizedDialog(Context context, @LayoutRes int layout, float desiredWidth) {
        super(new Builder(context)
                .customView(layout, false)
                .canceledOnTouchOutside(true)
                .cancelable(true)

        );

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Converts dp to pixels for this screen, so 300 dp at density 2.0 gives 600 px; the cast
        // drops any fraction.
        layoutParams.width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, desiredWidth, context.getResources().getDisplayMetrics());

        getWindow().setAttributes(layoutParams);
    }

}

package ru.sollenix.vocalrange.phoenix.view.ui.custom.snackbar;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;

import ru.sollenix.vocalrange.phoenix.R;

/**
 * Класс для отображения кастомизированного Snackbar
 * Чтобы отобразить Snackbar, нужно вызвть метод show():
 * CustomSnackbar.show(View, String);
 */
public class CustomSnackbar {

    /**
     * Метод для отображения Snackbar
     * @param textToShow текст snackbar'а
     * @param view - контейнер snackbar'а
     */
    public static void show(View view, String textToShow){
        // A null view or text shows nothing and returns silently, so callers need no null checks
        // of their own.
        if(view == null || textToShow == null){
            return;
        }

        Snackbar snackbar = Snackbar.make(view, textToShow, Snackbar.LENGTH_LONG);
        View snackbarLayout = snackbar.getView();
        Typeface font = ResourcesCompat.getFont(view.getContext(),R.font.roboto_medium);

        snackbarLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCurrentTick));

        // snackbar_text is the Material Snackbar's own message view. Styling it directly replaces
        // the default text colour and font.
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBlack));
        textView.setTypeface(font);

        snackbar.show();
    }
}

/*
 * Shows a list of language names as radio buttons in a RecyclerView, one row per entry, with a row
 * checked when its value matches the locale stored in SharedPrefs. The constructor fills
 * sharedPrefs through the application component. A click on a row passes its position to the
 * OnLanguageCheckListener set by the owner. The click handler calls that listener without a null
 * check, so it must be set before any row can be clicked.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.Holder> {

    @Inject
    SharedPrefs sharedPrefs;

    /**
     * Paired with strings by index, so it needs at least as many items as strings, since
     * getItemCount counts strings. For values {"en","ru"} and a stored locale "ru", only row 1 is
     * checked.
     */
    private final String[] localeEntryValues;
    private final String[] strings;
    private OnLanguageCheckListener onLanguageCheckListener;

    class Holder extends RecyclerView.ViewHolder {

        RadioButton textView;

        Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_language);
        }
    }


    /**
     * Injection runs first, so sharedPrefs is set before any bind reads it.
     */
    public AlertAdapter(String[] languageEntries, String[] languageEntryValues) {
        ((App) LibApp.context()).getApplicationComponent().inject(this);

        this.localeEntryValues = languageEntryValues;
        strings = languageEntries;
    }

    public void setOnLanguageCheckListener(OnLanguageCheckListener onLanguageCheckListener) {
        this.onLanguageCheckListener = onLanguageCheckListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.alert_item, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        String item = strings[position];

        holder.textView.setChecked(isCurrentLocale(localeEntryValues[position]));
        holder.textView.setText(item);
        holder.textView.setOnClickListener(v -> onLanguageCheckListener.onLanguageCheck(position));
    }

    private boolean isCurrentLocale(String localeEntryValue) {
        return localeEntryValue.equals(sharedPrefs.getLocale());
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    public interface OnLanguageCheckListener {
        void onLanguageCheck(int position);
    }
}

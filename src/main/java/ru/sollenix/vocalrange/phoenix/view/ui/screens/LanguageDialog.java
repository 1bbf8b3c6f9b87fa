/*
 * Lets the user pick the app language in a dialog and then restarts the app in the chosen one. The
 * constructor turns the resource ids of the language names into strings and copies the locale
 * values into an array at matching indices. onCreateDialog inflates the title and body, builds the
 * AlertDialog and wires up an AlertAdapter whose row clicks call changeAppLanguage. That method
 * records the old and new locale for analytics, saves the new one, restarts the app components,
 * and relaunches SplashScreenActivity before finishing the current activity.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.enums.LocalLanguageEntryValues;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.SplashScreenActivity;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

/**
 * The lint check is suppressed because the Context constructor is the one callers use.
 */
@SuppressLint("ValidFragment")
public class LanguageDialog extends DialogFragment {

    @Inject
    SharedPrefs sharedPrefs;

    private final String[] localeEntries;
    private final String[] localeEntryValues;
    /**
     * Used to look up the names, to build the layout manager and to build the restart intent.
     */
    private final Context context;

    private View alertDialogTitle;
    private View alertDialogBody;
    private RecyclerView recyclerView;

    /**
     * The system re-creates the dialog through this one, with the application's context.
     */
    public LanguageDialog() {
        this(App.context());
    }

    public LanguageDialog(Context context) {
        ((App) App.context()).getApplicationComponent().inject(this);
        this.context = context;

        // Each entry is a string resource id, and index i here must match index i of
        // localeEntryValues, because AlertAdapter pairs the two arrays by position.
        List<String> localeEntriesList = new ArrayList<>();
        for (Integer res : LocalLanguageEntryValues.getLocaleLanguageEntries()) {
            localeEntriesList.add(context.getString(res));
        }
        localeEntries = localeEntriesList.toArray(new String[0]);

        localeEntryValues = LocalLanguageEntryValues.getLocaleLanguageEntriesValues().toArray(new String[0]);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before initRecycler, which uses the recyclerView found here.
        prepareLayout();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle);

        builder.setView(
                alertDialogBody
        );
        builder.setCustomTitle(alertDialogTitle);
        builder.setTitle(getResources().getString(R.string.locale));
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        initRecycler();

        return builder.create();
    }

    private void prepareLayout() {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        alertDialogTitle = inflater.inflate(R.layout.alert_dialog_title, null);
        alertDialogBody = inflater.inflate(R.layout.alert_dialog_body, null);
        TextView title = alertDialogTitle.findViewById(R.id.title_text);
        recyclerView = alertDialogBody.findViewById(R.id.rv_alert);

        title.setText(getResources().getText(R.string.locale));
        // The size is in sp, the unit used by TextView.setTextSize(float).
        title.setTextSize(18);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        );
        recyclerView.setLayoutManager(layoutManager);

        AlertAdapter alertAdapter = new AlertAdapter(localeEntries, localeEntryValues);
        recyclerView.setAdapter(alertAdapter);
        alertAdapter.setOnLanguageCheckListener(this::changeAppLanguage);
    }

    public void changeAppLanguage(int position) {
        // The stored locale is read before saveLocale, so the analytics event gets both the old
        // value and the new one.
        String locale = sharedPrefs.getLocale();
        String localeEntryValue = localeEntryValues[position];
        AnalyticEvents.getInstance().sendChangeAppLang(locale, localeEntryValue);

        // Saved first, so the new value is already in SharedPrefs when restartComponents and
        // SplashScreenActivity run.
        sharedPrefs.saveLocale(localeEntryValue);
        ((App) LibApp.context()).restartComponents();

        Intent intent = new Intent(context, SplashScreenActivity.class);
        // CLEAR_TOP removes any activities above an existing SplashScreenActivity instance, and
        // the IS_RESTART extra is set to true for the splash screen to read.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_RESTART", true);
        startActivity(intent);
        // The host activity is finished so it does not stay behind the relaunched splash screen.
        requireActivity().finish();
    }
}

/*
 * Shows the list of song languages and hands the chosen one back to the adding-song form. The list
 * is built from two parallel string arrays of titles and codes. A tap stores the Language in the
 * activity-scoped AddingSongViewModel, where the liveLanguage observer in AddingSongFragment picks
 * it up, and then goes back.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.voting.VotingFragment;
import ru.sollenix.drabetia.view.voting.adpters.LanguagesAdapter;
import ru.sollenix.drabetia.view.voting.fragments.viewModels.AddingSongViewModel;
import ru.sollenix.drabetia.view.voting.models.Language;

public class LanguageFragment extends Fragment {

    private AddingSongViewModel addingSongViewModel;
    private ImageButton btnBack;
    private RecyclerView listLanguages;
    private List<Language> languages;
    private VotingFragment parentFragment;

    public static LanguageFragment newInstance(VotingFragment fragment) {
        LanguageFragment languageFragment = new LanguageFragment();
        languageFragment.parentFragment = fragment;
        return languageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Activity scope gives this screen the same view model instance as AddingSongFragment.
        addingSongViewModel = new ViewModelProvider(requireActivity()).get(AddingSongViewModel.class);
        View root = inflater.inflate(R.layout.language_fragment, container, false);
        initGUI(root);
        return root;
    }

    private void initGUI(View root) {
        listLanguages = root.findViewById(R.id.list_languages);
        listLanguages.setLayoutManager(new LinearLayoutManager(getContext()));
        languages = getLanguages();
        listLanguages.setAdapter(new LanguagesAdapter(languages, (position, language) -> {
            // The choice is stored before going back, so the form already has it when it shows
            // again.
            addingSongViewModel.setLanguage(language);
            onBack();
        }));
        btnBack = root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> onBack());
    }

    /**
     * Same routing as the other voting screens: the parent fragment's back handling when there is
     * one, otherwise the activity's.
     */
    private void onBack() {
        if (parentFragment != null) parentFragment.onBackPressed();
        else if (getActivity() != null) getActivity().onBackPressed();
    }

    private List<Language> getLanguages() {
        String[] titles =  getResources().getStringArray(R.array.locale_for_songs);
        String[] codes =  getResources().getStringArray(R.array.code_locale_for_songs);

        List<Language> languageList = new ArrayList<>();
        // Titles and codes are paired by index, and the codes array sets the length. If titles is
        // shorter, the missing index throws, that entry becomes English with code "en", and the
        // error is reported. E.g. 3 codes and 2 titles give English as the third entry. Ids start
        // at 1.
        for (int i = 0; i < codes.length; i++) {
            String title;
            String code;
            try {
                title = titles[i];
                code = codes[i];
            } catch (Exception e) {
                title = "English";
                code = "en";
                AnalyticEvents.getInstance().sendingError(e.getMessage());
            }
            languageList.add(new Language(i + 1,false, title, code));
        }
        return languageList;
    }
}

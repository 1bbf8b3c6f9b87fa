/*
 * Shows a selectable list of languages, one item_language row each, and after a tap marks only the
 * tapped language as chosen. The adapter works on the caller's list itself, so the selection flags
 * set here are visible on the same Language objects outside it.
 */
package ru.sollenix.drabetia.view.voting.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.interfaces.ILanguageSelection;
import ru.sollenix.drabetia.view.voting.models.Language;
import ru.sollenix.drabetia.view.voting.viewHolders.LanguagesViewHolder;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesViewHolder> {
    private List<Language> languages;
    private Context context;
    private ILanguageSelection iLanguageSelection;

    public LanguagesAdapter(List<Language> languages, ILanguageSelection iLanguageSelection) {
        this.languages = languages;
        this.iLanguageSelection = iLanguageSelection;
    }

    @NonNull
    @Override
    public LanguagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguagesViewHolder holder, int position) {
        Language language = languages.get(position);
        // The click handler compares by reference, so only this exact object is flagged as chosen
        // and every other one is cleared. It then reports the tap to iLanguageSelection and
        // redraws all rows, so the previous choice loses its highlight.
        holder.bind(language, (iPosition, item) -> {
            for (Language other : languages) {
                other.setIsChoose(other == language);
            }
            iLanguageSelection.onSelection(iPosition, item);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}

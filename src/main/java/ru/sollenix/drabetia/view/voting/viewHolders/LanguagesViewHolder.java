/*
 * Binds one Language to a row: the title, a check mark shown only while isChoose is true, and a
 * click that reports the position and language to ILanguageSelection.
 */
package ru.sollenix.drabetia.view.voting.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.interfaces.ILanguageSelection;
import ru.sollenix.drabetia.view.voting.models.Language;

/**
 * Row of item_language: the language's title, and a check mark when it is the chosen one. A tap
 * on the row selects it.
 */
public class LanguagesViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final ImageView imgSuccess;

    public LanguagesViewHolder(@NonNull View itemView) {
        super(itemView);
        // Both views are looked up once per holder and reused on every later bind.
        title = itemView.findViewById(R.id.title);
        imgSuccess = itemView.findViewById(R.id.img_success);
    }

    public void bind(Language language, ILanguageSelection iLanguageSelection) {
        title.setText(language.getTitle());
        // INVISIBLE rather than GONE keeps the mark's space, so the title does not shift when the
        // selection changes.
        imgSuccess.setVisibility(language.isChoose() ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on each bind because holders are recycled. getAdapterPosition
        // is read at click time, so it gives the current position, or RecyclerView.NO_POSITION
        // (-1) if the item was removed before the click was handled.
        itemView.setOnClickListener(view ->
                iLanguageSelection.onSelection(getAdapterPosition(), language));
    }
}

/*
 * Shows filter names as rows, each painted selected or unselected according to a separate
 * selection list. A tap only reports the row's name to the listener. The adapter never changes the
 * selection itself, so the caller must push the new selection back through updateFilters to
 * redraw. The Context used for colours is injected from the application component during
 * construction.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;

public class MultiSelectFilterAdapter extends RecyclerView.Adapter<MultiSelectFilterAdapter.MultiSelectedFilterViewHolder> {
    @Inject
    Context context;
    /**
     * These are the displayed names. The list passed in is held as is, so its order and size
     * decide the rows.
     */
    private final List<String> filters;
    /**
     * Starts empty, so every row draws unselected until updateFilters is called.
     */
    private List<String> selectedFilters = new ArrayList<>();
    private final FilterAdapterListener listener;

    public MultiSelectFilterAdapter(List<String> filters, FilterAdapterListener listener) {
        this.filters = filters;
        // Must run before any bind, because getColor reads the injected context.
        App.instance().getApplicationComponent().inject(this);
        this.listener = listener;
    }

    @NonNull
    @Override
    public MultiSelectedFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_voice_filter, parent, false);
        return new MultiSelectedFilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiSelectedFilterViewHolder holder, int position) {
        String filter = filters.get(position);
        holder.tvVoiceFilterType.setText(filter);

        // A new listener is attached on every bind, so a reused row reports the name it shows now.
        holder.filterContainer.setOnClickListener(v -> listener.onFilterClicked(filter));

        if (isFilterSelected(filter)) {
            holder.tvVoiceFilterType.setTextColor(getColor(R.color.colorFilterBlack));
            holder.ivFilterSelected.setImageResource(R.drawable.ic_square_selected);
            holder.filterContainer.setBackgroundResource(R.drawable.song_filter_background_selected);
        } else {
            holder.tvVoiceFilterType.setTextColor(getColor(R.color.colorWhite));
            holder.ivFilterSelected.setImageResource(R.drawable.ic_square_unselected);
            holder.filterContainer.setBackgroundResource(R.drawable.song_filter_background_unselected);
        }
    }

    private int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Replaces the selection, not the displayed names. For example, passing ["Pop"] makes only the
     * row whose text equals "Pop" draw selected. The list is kept by reference, and every row is
     * redrawn.
     */
    public void updateFilters(List<String> filters) {
        selectedFilters = filters;
        notifyDataSetChanged();
    }

    private boolean isFilterSelected(String filter) {
        // Matching uses String equality. If a null list was passed to updateFilters, this call
        // throws.
        return selectedFilters.contains(filter);
    }

    static class MultiSelectedFilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvVoiceFilterType)
        AppCompatTextView tvVoiceFilterType;
        @BindView(R.id.filterContainer)
        LinearLayout filterContainer;
        @BindView(R.id.ivFilterSelected)
        AppCompatImageView ivFilterSelected;

        MultiSelectedFilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface FilterAdapterListener {
        void onFilterClicked(String filter);
    }
}

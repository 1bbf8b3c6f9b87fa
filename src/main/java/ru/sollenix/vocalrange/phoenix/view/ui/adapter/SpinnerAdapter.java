/*
 * Lists filter options as selectable rows in one of two modes, range filters or song filters. Each
 * mode lists every constant of its enum in declaration order. sortMode picks which list is
 * counted, shown and compared against the current selection, and the constructor used decides
 * which listeners exist. A click on a row goes to the listener of the current mode. The adapter
 * does not move its own highlight on click, so callers call setCurrentElement, which redraws every
 * row. changeMode works only when both listeners were given.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SortMode;

public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.SpinnerElementViewHolder> {

    /**
     * Enum values in declaration order, so an adapter position maps straight to the constant at
     * that index.
     */
    private final List<SongFilterType> songFilterTypes = Arrays.asList(SongFilterType.values());
    private final List<RangeFilterType> rangeFilterTypes = Arrays.asList(RangeFilterType.values());
    /**
     * Initial highlight for each mode, used until setCurrentElement is called.
     */
    private SongFilterType currentSongFilterType = SongFilterType.ORIGINAL_TONALITY;
    private RangeFilterType currentRangeFilterType = RangeFilterType.RANGE_BANDWIDTH;

    private final RangeFilterAdapterListener rangeFilterAdapterListener;
    private final SongFilterAdapterListener songFilterAdapterListener;

    /**
     * Read by getItemCount, onBindViewHolder and isCurrentFilter, which must all pick the same
     * list for a position to stay in range.
     */
    private SortMode sortMode;

    /**
     * Range-only adapter. The song listener stays null, so changeMode always throws.
     */
    public SpinnerAdapter(RangeFilterAdapterListener rangeFilterAdapterListener){
        this.rangeFilterAdapterListener = rangeFilterAdapterListener;
        this.songFilterAdapterListener = null;
        this.sortMode = SortMode.RANGE_FILTER;
    }

    /**
     * Song-only adapter. It shows song filters and cannot switch mode.
     */
    public SpinnerAdapter(SongFilterAdapterListener songFilterAdapterListener){
        this.songFilterAdapterListener = songFilterAdapterListener;
        this.rangeFilterAdapterListener = null;
        this.sortMode = SortMode.SONG_FILTER;
    }

    /**
     * The only constructor that allows changeMode. It starts in range mode.
     */
    public SpinnerAdapter(RangeFilterAdapterListener rangeFilterAdapterListener,
            SongFilterAdapterListener songFilterAdapterListener){
        this.rangeFilterAdapterListener = rangeFilterAdapterListener;
        this.songFilterAdapterListener = songFilterAdapterListener;
        this.sortMode = SortMode.RANGE_FILTER;
    }

    @NonNull
    @Override
    public SpinnerElementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
        return new SpinnerElementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final SpinnerElementViewHolder holder,
            final int position) {
        // Row context, used to resolve the colors and drawables below.
        Context context = holder.itemContainer.getContext();

        final int stringRes;

        switch (sortMode){
            case RANGE_FILTER:
                RangeFilterType rangeFilterType = getRangeFilterType(position);
                stringRes = rangeFilterType.getStringRes();
                // The lambda captures the constant for this position. Each bind replaces the
                // listener, so a recycled row reports its new value.
                holder.itemContainer.setOnClickListener(v -> {
                    if(rangeFilterAdapterListener != null){
                        rangeFilterAdapterListener.onRangeFilterClicked(rangeFilterType);
                    }
                });
                break;
            case SONG_FILTER:
            // Any mode other than RANGE_FILTER is treated as song filter mode, the same as in
            // getItemCount and isCurrentFilter.
            default:
                final SongFilterType songFilterType = getSongFilterType(position);
                stringRes = songFilterType.getStringRes();
                holder.itemContainer.setOnClickListener(v -> {
                    if(songFilterAdapterListener != null){
                        songFilterAdapterListener.onSongFilterClicked(songFilterType);
                    }
                });
        }

        holder.tvItemText.setText(stringRes);

        // Both branches set all three looks because holders are recycled, and a row once drawn as
        // selected would otherwise keep that look.
        if(isCurrentFilter(position)) {
            holder.tvItemText.setTextColor(getColor(context, R.color.colorFilterBlack));
            holder.ivElementSelected.setImageDrawable(getDrawable(context, R.drawable.ic_rounded_cut));
            holder.itemContainer.setBackground(getDrawable(context, R.drawable.song_filter_background_selected));
        }
        else {
            holder.tvItemText.setTextColor(getColor(context, R.color.colorWhite));
            holder.ivElementSelected.setImageDrawable(getDrawable(context, R.drawable.ic_rounded_full));
            holder.itemContainer.setBackground(getDrawable(context, R.drawable.song_filter_background_unselected));
        }
    }

    private int getColor(Context context, int p){
        return ContextCompat.getColor(context, p);
    }

    private Drawable getDrawable(Context context, int p){
        return ContextCompat.getDrawable(context, p);
    }

    @Override
    public int getItemCount() {
        // Example: in range mode the count is the number of RangeFilterType constants, and in song
        // mode the number of SongFilterType constants.
        switch (sortMode){
            case RANGE_FILTER:
                return rangeFilterTypes.size();
            case SONG_FILTER:
            default:
                return songFilterTypes.size();
        }
    }

    public void changeMode(SortMode sortMode) {
        // Rejects the switch unless the adapter was built with both listeners, that is, through
        // the two-argument constructor.
        if(rangeFilterAdapterListener == null || songFilterAdapterListener == null)
            throw new IllegalStateException("You cannot change the mode if both listeners are not set");

        this.sortMode = sortMode;
        // A full refresh is needed because the row count and every row's text and selection change
        // with the mode.
        this.notifyDataSetChanged();
    }

    static class SpinnerElementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivElementSelected) AppCompatImageView ivElementSelected;
        @BindView(R.id.tvItemText) AppCompatTextView tvItemText;
        @BindView(R.id.itemContainer) LinearLayout itemContainer;

        SpinnerElementViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private SongFilterType getSongFilterType(int position) {
        return songFilterTypes.get(position);
    }
    private RangeFilterType getRangeFilterType(int position) {
        return rangeFilterTypes.get(position);
    }

    /**
     * Stores the highlighted song filter and rebinds all rows, even when range mode is showing.
     */
    public void setCurrentElement(SongFilterType currentSongFilterType){
        this.currentSongFilterType = currentSongFilterType;
        notifyDataSetChanged();
    }

    /**
     * Stores the highlighted range filter and rebinds all rows, even when song mode is showing.
     */
    public void setCurrentElement(RangeFilterType currentRangeFilterType){
        this.currentRangeFilterType = currentRangeFilterType;
        notifyDataSetChanged();
    }

    /**
     * Compares the constant at the position with the current value of the active mode. With the
     * defaults in range mode, only the RANGE_BANDWIDTH row is highlighted.
     */
    private boolean isCurrentFilter(int position) {
        switch (sortMode){
            case RANGE_FILTER:
                return rangeFilterTypes.get(position).equals(currentRangeFilterType);
            case SONG_FILTER:
            default:
                return songFilterTypes.get(position).equals(currentSongFilterType);
        }
    }

    /**
     * Receives the range filter of a clicked row while the adapter is in range mode.
     */
    public interface RangeFilterAdapterListener{
        void onRangeFilterClicked(RangeFilterType rangeFilterType);
    }

    /**
     * Receives the song filter of a clicked row while the adapter is in song mode.
     */
    public interface SongFilterAdapterListener{
        void onSongFilterClicked(SongFilterType songFilterType);
    }
}

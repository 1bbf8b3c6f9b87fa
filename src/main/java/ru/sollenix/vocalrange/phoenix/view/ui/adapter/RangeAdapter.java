/*
 * Shows either artists or songs as range rows, never both. updateArtists and updateSongs each
 * replace one list, null the other, set the mode and redraw everything. On every bind, a freshly
 * built range view for the item is placed in the row's container, and margins are adjusted for the
 * first and last rows. Taps go to the listener, except for items of type USER, whose rows are made
 * unclickable.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.range.ArtistRangeView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.range.SongRangeView;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;

public class RangeAdapter extends RecyclerView.Adapter<RangeAdapter.RangeViewHolder> {

    private static final String TAG = "VocalRange_RangeAdapter";

    @Inject
    DensityUtil densityUtil;
    @Inject
    Context context;

    /**
     * After an update, only the list that matches mode is non-null. The constructor starts with
     * both lists empty and the mode set to ARTISTS.
     */
    private List<Artist> artists;
    private List<Song> songs;
    private final OnRangeClickListener listener;
    private AdapterMode mode;

    public RangeAdapter(OnRangeClickListener listener) {
        App.instance().getApplicationComponent().inject(this);
        artists = new ArrayList<>();
        songs = new ArrayList<>();
        this.mode = AdapterMode.ARTISTS;
        this.listener = listener;
    }

    public enum AdapterMode {
        ARTISTS,
        SONGS
    }

    public interface OnRangeClickListener {
        void onPerformerClick(Artist artist);

        void onSongClicked(Song song);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item that moves keeps no stable id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @NonNull
    @Override
    public RangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.range_layout, parent, false);
        return new RangeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RangeViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder called for position " + position + ", mode=" + mode);
        // These null checks skip rows when the list for this mode is null; a skipped row is left
        // as it was.
        switch (mode) {
            case ARTISTS:
                if (artists != null) {
                    Artist artist = artists.get(position);
                    addArtistRangeView(holder, position, artist);
                }
                break;
            case SONGS:
                if (songs != null) {
                    Song song = songs.get(position);
                    addSongRangeView(holder, position, song);
                }
                break;
            default:
                break;
        }
    }

    private void addArtistRangeView(RangeViewHolder holder, int position, Artist artist) {
        // Clearing first stops a rebound holder from stacking a second range view on top of the
        // old one.
        holder.llContainer.removeAllViews();
        setLayoutParams(holder);
        ArtistRangeView artistRangeView = new ArtistRangeView(holder.llContainer.getContext(), artist);
        holder.llContainer.addView(artistRangeView);
        setAcceleration(holder);
        holder.llContainer.setOnClickListener(v -> listener.onPerformerClick(artist));
        // setOnClickListener makes the container clickable, so USER items must be disabled after
        // it, again on every bind.
        if (artist.getArtistType() == Artist.Type.USER) {
            holder.llContainer.setClickable(false);
        }
        setElementMarginsForArtistRangeView(holder, position);
    }

    private void addSongRangeView(RangeViewHolder holder, int position, Song song) {
        holder.llContainer.removeAllViews();
        setLayoutParams(holder);
        SongRangeView songRangeView = new SongRangeView(holder.llContainer.getContext(), song);
        holder.llContainer.addView(songRangeView);
        setAcceleration(holder);
        holder.llContainer.setOnClickListener(v -> listener.onSongClicked(song));
        if (song.getArtistType() == Artist.Type.USER) {
            holder.llContainer.setClickable(false);
        }
        setElementMarginsForSongRangeView(holder, position);
    }

    private void setElementMarginsForArtistRangeView(RangeViewHolder holder, int position) {
        if (this.artists == null) return;
        // The last-row check runs first, so in a one-item list the single row gets last-row
        // margins. The last row takes its top margin from a dimension resource and an 80dp bottom
        // margin converted by densityUtil.
        if (position == artists.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
            int topMargin = (int) context.getResources().getDimension(R.dimen._16dp);
            int bottomMargin = densityUtil.convertDpToPixels(80f).intValue();
            layoutParams.setMargins(4, topMargin, 4, bottomMargin);
            holder.llContainer.setLayoutParams(layoutParams);
        } else if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
            layoutParams.setMargins(4, 0, 4, 0);
            holder.llContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Follows the same rule as the artist version, applied to the songs list.
     */
    private void setElementMarginsForSongRangeView(RangeViewHolder holder, int position) {
        if (this.songs == null) return;
        if (position == songs.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
            int topMargin = (int) context.getResources().getDimension(R.dimen._16dp);
            int bottomMargin = densityUtil.convertDpToPixels(80f).intValue();
            layoutParams.setMargins(4, topMargin, 4, bottomMargin);
            holder.llContainer.setLayoutParams(layoutParams);
        } else if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
            layoutParams.setMargins(4, 0, 4, 0);
            holder.llContainer.setLayoutParams(layoutParams);
        }
    }

    private void setAcceleration(RangeViewHolder holder) {
    }

    /**
     * Runs on every bind and resets the row to a 16dp top margin, 4dp start and end margins, and
     * no bottom margin, before the edge-row methods overwrite them.
     */
    private void setLayoutParams(RangeViewHolder holder) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
        int topMargin = densityUtil.convertDpToPixels(16f).intValue();
        int startMargin = densityUtil.convertDpToPixels(4f).intValue();
        int endMargin = densityUtil.convertDpToPixels(4f).intValue();
        layoutParams.setMargins(startMargin, topMargin, endMargin, 0);
        // Start and end are set as well as left and right, so the margins also hold in
        // right-to-left layouts.
        layoutParams.setMarginStart(startMargin);
        layoutParams.setMarginEnd(endMargin);
        holder.llContainer.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // In SONGS mode the switch falls through to the songs count. Otherwise the artists count
        // is used if that list exists. With both lists null the result is 1: after
        // updateArtists(null), one row is bound, onBindViewHolder skips it, and it stays empty.
        switch (mode) {
            case SONGS:
                break;
            default:
                if (artists != null) {
                    return artists.size();
                }
                break;
        }
        return songs != null ? songs.size() : 1;
    }

    /**
     * Accepts null; see getItemCount for the single empty row that produces.
     */
    public void updateArtists(List<Artist> artists) {
        Log.d(TAG, "updateArtists called with " + (artists != null ? artists.size() : "null") + " artists");
        this.artists = artists;
        this.songs = null;
        this.mode = AdapterMode.ARTISTS;
        notifyDataSetChanged();
        Log.d(TAG, "updateArtists: notifyDataSetChanged() called, getItemCount()=" + getItemCount());
    }

    /**
     * The list is held by reference, so changing it later without calling this again leaves the
     * rows out of date.
     */
    public void updateSongs(List<Song> songs) {
        this.songs = songs;
        this.artists = null;
        this.mode = AdapterMode.SONGS;
        notifyDataSetChanged();
    }

    public static class RangeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llContainer)
        public LinearLayout llContainer;

        public RangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

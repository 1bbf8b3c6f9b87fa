/*
 * Shows collected songs in a RecyclerView, one item_collected_song row each, from the adapter's
 * own copy of the song list. Each row's holder gets the song, the context, the untilSaturday value
 * and the shared callback. updateList swaps the whole list and redraws every row.
 */
package ru.sollenix.drabetia.view.voting.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.interfaces.ISongCallback;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.viewHolders.CollectedSongViewHolder;

public class CollectedSongsAdapter extends RecyclerView.Adapter<CollectedSongViewHolder> {
    private List<SongForVotes> collectedSongs;
    private int untilSaturday;
    private ISongCallback iSongCallback;
    private Context context;

    public CollectedSongsAdapter(List<SongForVotes> collectedSongs, ISongCallback callback, int untilSaturday) {
        // Copied, so later changes to the caller's list do not alter the rows until updateList is
        // called.
        this.collectedSongs = new ArrayList<>(collectedSongs);
        this.untilSaturday = untilSaturday;
        this.iSongCallback = callback;
    }

    public void updateList(List<SongForVotes> newList) {
        collectedSongs.clear();
        collectedSongs.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectedSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed on every holder creation and handed to each holder in onBindViewHolder, which
        // gets no context of its own.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_song, parent, false);
        return new CollectedSongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectedSongViewHolder holder, int position) {
        SongForVotes song = collectedSongs.get(position);
        holder.bind(song, context, untilSaturday, iSongCallback);
    }

    public boolean isNotEmptyList() {
        return collectedSongs != null && !collectedSongs.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a pooled holder is only reused for a row at the
        // same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return collectedSongs.size();
    }
}

/*
 * Shows songs still collecting votes, each as an item_not_collected row with a progress value and
 * a success flag. update adds only songs not already present, appends them at the end, recomputes
 * progress and flags for the whole list, and announces the inserted range. Binding reads those
 * precomputed values and also tells the holder whether the row is the first one.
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

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.interfaces.ISongCallback;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.viewHolders.NotCollectedSongViewHolder;

public class VoteForSongsAdapter extends RecyclerView.Adapter<NotCollectedSongViewHolder> {
    private Context context;
    private List<SongForVotes> currentList;
    private ISongCallback iSongCallback;

    public VoteForSongsAdapter(List<SongForVotes> songForVotes, ISongCallback callback) {
        // Copied so that update can append to it without touching the caller's list.
        currentList = new ArrayList<>(songForVotes);
        this.iSongCallback = callback;
    }

    public void update(List<SongForVotes> songForVotes) {
        List<SongForVotes> updateList = new ArrayList<>();
        for (SongForVotes song : songForVotes) {
            // contains uses equals, so a song equal to one already shown is skipped. Repeats
            // within the incoming list are not compared with each other.
            if (!currentList.contains(song)) {
                updateList.add(song);
            }
        }

        // The old size is the index of the first appended row, as notifyItemRangeInserted expects.
        int startPosition = currentList.size();
        currentList.addAll(updateList);
        // Progress and success flags are recomputed for the whole list. Both depend on the first
        // song and on list position, which appending leaves as they were for the rows shown.
        refreshCurrentList();
        notifyItemRangeInserted(startPosition, updateList.size());
    }

    private void refreshCurrentList() {
        final int countForKaraoke = 3;
        int temp = 0;
        // In karaoke mode the threshold is 3, and because the test below is index <= 3, positions
        // 0 through 3 (four rows) are flagged. Otherwise only position 0 is flagged.
        if (((LibApp) LibApp.context()).isKaraoke()) {
            temp = countForKaraoke;
        }
        int successSongCount = temp;
        // Returns before the first song is read, so an empty list is left as it is.
        if (currentList.isEmpty()) return;
        // Progress is relative to the first song's user count. With 40 for the first song and 15
        // for another, the result is 15*100/40 = 37 (truncated). A first count of 0 gives 0.
        int userCount = currentList.get(0).getUserCount();
        for (SongForVotes song : currentList) {
            song.setProgress(getProgress(userCount, song));
            boolean isSuccessSong = currentList.indexOf(song) <= successSongCount;
            song.setSuccessSongCount(isSuccessSong);
        }
    }

    @NonNull
    @Override
    public NotCollectedSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_collected, parent, false);
        return new NotCollectedSongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotCollectedSongViewHolder holder, int position) {
        SongForVotes song = currentList.get(position);
        int progress = song.getProgress();
        holder.bind(context, song, progress, iSongCallback, song.isSuccessSongCount(), position == 0);
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    private int getProgress(int userCount, SongForVotes songForVotes) {
        // Multiplying before dividing keeps integer precision. The zero check guards the division
        // when the first song has no users.
        return userCount == 0 ? 0 : songForVotes.getUserCount() * 100 / userCount;
    }
}

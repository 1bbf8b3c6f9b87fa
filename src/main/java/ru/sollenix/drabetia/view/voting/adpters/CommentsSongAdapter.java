/*
 * Lists song comments in a RecyclerView, inflating item_song_comment for each row and binding each
 * holder with the context and its comment. Comments build up across update calls, and nothing here
 * removes them.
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
import ru.sollenix.drabetia.view.voting.models.Comments;
import ru.sollenix.drabetia.view.voting.viewHolders.CommentViewHolder;

public class CommentsSongAdapter extends RecyclerView.Adapter<CommentViewHolder> {
    private final List<Comments> currentList = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs a context but receives none.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Comments comment = currentList.get(position);
        holder.bind(context, comment);
    }

    public void update(List<Comments> comments) {
        // Appends rather than replaces, so calling update twice with the same comments shows them
        // twice.
        currentList.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps holders from being shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }
}

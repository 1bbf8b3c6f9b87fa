/*
 * Binds one row for a song that has finished collecting votes: its title, artist, a pluralised
 * countdown and a round cover image. Tapping the row hands the song to
 * ISongCallback.openAboutSong.
 */
package ru.sollenix.drabetia.view.voting.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.interfaces.ISongCallback;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;

public class CollectedSongViewHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout item;
    private TextView txtUntilSaturday;
    private CircleImageView previewCollectedSong;
    private TextView nameArtistCollectedSong;
    private TextView nameCollectedSong;

    public CollectedSongViewHolder(@NonNull View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.item);
        txtUntilSaturday = itemView.findViewById(R.id.time_collected_song);
        previewCollectedSong = itemView.findViewById(R.id.preview_song);
        nameArtistCollectedSong = itemView.findViewById(R.id.name_artist_collected_song);
        nameCollectedSong = itemView.findViewById(R.id.name_collected_song);
    }

    public void bind(SongForVotes songForVotes, Context context, int hourUntilSaturday, ISongCallback iSongCallback) {
        // Set on every bind because RecyclerView reuses holders, so the listener must capture the
        // song shown now, not an earlier one.
        item.setOnClickListener(view -> iSongCallback.openAboutSong(songForVotes));
        nameCollectedSong.setText(songForVotes.getName());
        nameArtistCollectedSong.setText(songForVotes.getArtist());

        // hourUntilSaturday is both the quantity that picks the plural form and the number put
        // into the string, so 1 and 5 can select different wordings from the same resource.
        String pluralDate = context.getResources().getQuantityString(R.plurals.plurals_collected_day,
                hourUntilSaturday, Integer.toString(hourUntilSaturday));
        txtUntilSaturday.setText(pluralDate);

        // The placeholder shows while the cover loads. DiskCacheStrategy.ALL keeps both the
        // fetched data and the resized result on disk, so rebinding the same song can skip another
        // download.
        RequestOptions options = new RequestOptions()
                .placeholder(context.getResources().getDrawable(R.drawable.preview_song))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // override(600, 600) makes Glide decode the image at that size rather than at the view's
        // measured size.
        Glide.with(context)
                .load(songForVotes.getImage())
                .apply(options.override(600, 600))
                .into(previewCollectedSong);
    }
}

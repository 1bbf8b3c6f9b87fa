/*
 * Binds one song that is still collecting votes: title, artist, cover, a round and a straight
 * progress bar, and a divider bar showing the user count with a marker at the vote percentage. The
 * info area and the item layout lead to different ISongCallback actions.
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

import ru.sollenix.drabetia.customView.SongVotingProgress;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.customView.CustomCircleProgress;
import ru.sollenix.drabetia.view.voting.customView.CustomLinearProgress;
import ru.sollenix.drabetia.view.voting.interfaces.ISongCallback;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;

public class NotCollectedSongViewHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout infoVotingLayout;
    private ConstraintLayout itemLayout;
    private CircleImageView preview;
    private CustomCircleProgress circleProgress;
    private CustomLinearProgress customLinearProgress;
    private TextView title;
    private TextView description;
    private SongVotingProgress dividerProgress;

    public NotCollectedSongViewHolder(@NonNull View itemView) {
        super(itemView);
        infoVotingLayout = itemView.findViewById(R.id.info_voting_layout);
        itemLayout = itemView.findViewById(R.id.item);
        preview = itemView.findViewById(R.id.preview_song);
        circleProgress = itemView.findViewById(R.id.progress);
        customLinearProgress = itemView.findViewById(R.id.linear_progress);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        dividerProgress = itemView.findViewById(R.id.divider_progress);
    }

    public void bind(Context context,
                     SongForVotes songForVotes,
                     int votesPercent,
                     ISongCallback iSongCallback,
                     boolean isCollected,
                     boolean isAnimated) {

        // There are two click targets. infoVotingLayout opens voting for the song and itemLayout
        // opens its details. Both are reset on each bind because holders are reused.
        infoVotingLayout.setOnClickListener(view -> iSongCallback.openVote(songForVotes));
        itemLayout.setOnClickListener(view -> iSongCallback.openAboutSong(songForVotes));

        title.setText(songForVotes.getName());
        description.setText(songForVotes.getArtist());

        // The round indicator is forced to full when isCollected is true, while the straight bar
        // always shows the raw votesPercent. For 40 with isCollected, the two bars show 100 and
        // 40.
        int percent = isCollected ? 100 : votesPercent;
        circleProgress.setProgress(percent, isAnimated);

        customLinearProgress.setProgress(votesPercent);

        dividerProgress.serUserVotes(String.valueOf(songForVotes.getUserCount()));
        // Posted so it runs after layout, because before layout getWidth returns 0 and the marker
        // would sit at the start. The sum is done in ints, e.g. 37 on a 250 px width gives 9250 /
        // 100 = 92, and only then becomes a float.
        dividerProgress.post(() -> {
            float measuredPercentRating = votesPercent * dividerProgress.getWidth() / 100;
            dividerProgress.setDividerProgress(measuredPercentRating);
        });

        RequestOptions options = new RequestOptions()
                .placeholder(context.getResources().getDrawable(R.drawable.preview_song))
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        Glide.with(context)
                .load(songForVotes.getImage())
                .apply(options.override(600, 600))
                .into(preview);
    }
}

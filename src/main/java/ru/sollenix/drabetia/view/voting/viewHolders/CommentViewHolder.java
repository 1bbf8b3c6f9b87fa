/*
 * Fills one comment row. The text, vote count and timestamp are shown as given, and the author
 * appears either as an avatar loaded by Glide or, when there is no avatar URL, as initials from
 * VotingHelper.getShortName.
 */
package ru.sollenix.drabetia.view.voting.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.models.Comments;
import ru.sollenix.drabetia.view.voting.utils.VotingHelper;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    private TextView userNameShort;
    private CircleImageView userPreview;
    private TextView authorName;
    private TextView amountVotes;
    private TextView txtComment;
    private TextView txtTime;

    public CommentViewHolder(@NonNull View itemView) {
        super(itemView);
        userNameShort = itemView.findViewById(R.id.user_name_short);
        userPreview = itemView.findViewById(R.id.user_preview);
        authorName = itemView.findViewById(R.id.author_name);
        amountVotes = itemView.findViewById(R.id.amount_votes);
        txtComment = itemView.findViewById(R.id.comment);
        txtTime = itemView.findViewById(R.id.txt_time);
    }

    public void bind(Context context, Comments comment) {
        String name;
        String votes;
        // A null comment text is shown as an empty string. The timestamp is not checked and goes
        // to setText as it comes.
        name = comment.getText() != null ? comment.getText() : "";
        votes = String.valueOf(comment.getVotes());

        String time = comment.getTimestamp();
        txtTime.setText(time);
        txtComment.setText(name);
        amountVotes.setText(votes);
        initAuthor(comment.getName(), comment.getAvatar(), context);
    }

    private void initAuthor(String author, String previewUrl, Context context) {
        // A null author becomes "" first because getShortName calls split on it and would throw.
        // An empty name then gives empty initials.
        author = author == null ? "" : author;
        String shortName = VotingHelper.getShortName(author);

        if (previewUrl != null && !previewUrl.isEmpty()){
            // INVISIBLE rather than GONE keeps the initials view's space in the layout while the
            // avatar is loaded into userPreview.
            userNameShort.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(previewUrl)
                    .into(userPreview);
        } else {
            userNameShort.setText(shortName);
            userNameShort.setVisibility(View.VISIBLE);
        }
        authorName.setText(author);
    }
}

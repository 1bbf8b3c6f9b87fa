/*
 * Holds the header row of the voting list. The view is used as inflated, and bind sets nothing.
 */
package ru.sollenix.drabetia.view.voting.viewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemVotingListViewHolder extends RecyclerView.ViewHolder {

    public HeaderItemVotingListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind() {

    }

}

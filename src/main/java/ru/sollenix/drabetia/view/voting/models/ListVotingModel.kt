/*
 * One voting list row; the adapter's diffing uses id as the item's identity.
 */
package ru.sollenix.drabetia.view.voting.models

data class ListVotingModel(
    val id: String,
    val listItemVotingType: ListItemVotingType,
    val songForVotes: SongForVotes?,
)

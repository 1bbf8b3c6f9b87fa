/*
 * Kinds of row in the voting list; the adapter gives only HEADER its own view type.
 */
package ru.sollenix.drabetia.view.voting.models

enum class ListItemVotingType {
    TIMER,
    HEADER,
    COLLECTED_SONG,
    NOT_COLLECTED_SONG
}

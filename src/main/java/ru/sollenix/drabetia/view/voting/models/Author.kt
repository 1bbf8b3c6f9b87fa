package ru.sollenix.drabetia.view.voting.models

/**
 * The user who suggested a song; both values may be missing in the user's record.
 */
data class Author(val authorName: String?, val authorAvatar: String?)

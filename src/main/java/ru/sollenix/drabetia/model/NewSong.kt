/*
 * Song record whose constructor fields hold the song's own data, while the voting details (author,
 * author id, voting id, votes) are attached later through the update methods and exposed
 * read-only.
 */
package ru.sollenix.drabetia.model

import ru.sollenix.drabetia.view.voting.models.Author

data class NewSong(
    val songId: String = "",
    val songName: String = "",
    val performerName: String = "",
    val isFavorite: Boolean = false,
    val photoModel: String = "",

    val artist: String? = "",
    val comment: String? = "",
    val contact_type: String? = "",
    val contact_value: String? = "",
    val midi_file_gs: String = "",
    val status: String? = "",
    val price: String? = "",
    val type: Int = 0,

    var isUnlock: Boolean = false
) {
    /**
     * These body fields are not part of the data class's generated equals, hashCode, toString or
     * copy, so two songs differing only here compare equal and a copied song starts with them back
     * at defaults.
     */
    private var _author: Author? = null
    private var _votes: String = ""
    private var _remoteSongId: String = ""
    private var _votingId: String = ""
    private var _authorId: String = ""

    val remoteSongId: String
        get() = _remoteSongId

    val votingId: String
        get() = _votingId

    val votes: String
        get() = _votes

    val author: Author?
        get() = _author

    val authorId: String
        get() = _authorId

    fun updateAuthorId(authorId: String) {
        this._authorId = authorId
    }

    fun updateAuthor(author: Author) {
        this._author = author
    }

    fun updateVotingId(votingId: String) {
        this._votingId = votingId
    }

    fun updateVotes(votes: String) {
        this._votes = votes
    }
}

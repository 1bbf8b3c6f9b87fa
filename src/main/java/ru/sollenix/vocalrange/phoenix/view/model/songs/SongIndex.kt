/*
 * Groups the song list by artist id once, at construction. A lookup by id then returns that
 * artist's songs in their original list order, or an empty list for an id with no songs.
 */
package ru.sollenix.vocalrange.phoenix.view.model.songs

class SongIndex(val songs: List<Song>) {
    private val artistIdToSongs: Map<Int, List<Song>> = groupByArtistId(songs)

    private fun groupByArtistId(songs: List<Song>): Map<Int, List<Song>> {
        val artistIdToSongs: MutableMap<Int, MutableList<Song>> = mutableMapOf()
        songs.forEach { song ->
            val artistId = song.artistId
            artistIdToSongs.getOrPut(artistId) { mutableListOf() }.add(song)
        }
        return artistIdToSongs
    }

    operator fun get(artistId: Int): List<Song> {
        return artistIdToSongs[artistId]
            ?: emptyList()
    }

}

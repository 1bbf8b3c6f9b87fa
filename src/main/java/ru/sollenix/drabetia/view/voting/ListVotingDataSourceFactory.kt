/*
 * Supplies the paging library with SongsDataSource instances that all share one repository, whose
 * key is reset once when the factory is built.
 */
package ru.sollenix.drabetia.view.voting

import androidx.paging.DataSource
import ru.sollenix.drabetia.view.voting.dataSources.SongsDataSource
import ru.sollenix.drabetia.view.voting.models.ListVotingModel
import ru.sollenix.drabetia.view.voting.repository.VotingForSongRepository

class ListVotingDataSourceFactory(private val votingForSongRepository: VotingForSongRepository) :
    DataSource.Factory<Int, ListVotingModel>() {

    init {
        votingForSongRepository.resetKey()
    }

    /**
     * Paging calls this again after each invalidation; the new source reuses the repository
     * without another key reset.
     */
    override fun create(): DataSource<Int, ListVotingModel> {
        return SongsDataSource(votingForSongRepository)
    }
}

/*
 * Emits the list returned by the repository DAO's fetchPlayers call to the collector as one value.
 */
package app.livescore.repository

import kotlinx.coroutines.flow.FlowCollector

class ViewedPlayersFlow(
    private val repository: SportsDataSourceImpl
) {
    suspend operator fun invoke(collector: FlowCollector<List<*>>) {
        collector.emit(repository.livescoreDao.fetchPlayers())
    }
}

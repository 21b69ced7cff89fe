/*
 * Binds a view model, league and index so a coroutine can later load news for that league by its
 * id.
 */
package app.home

import com.norvino.sportvectru.data.models.Leagues

import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

class LeagueSelectCoroutine(
    private val newsModel: NewsViewModel,
    private val leagues: Leagues,
    private val leagueIndex: Int
) {
    suspend fun loadNews() {
        newsModel.loadNewsForLeague(leagues.id, leagueIndex)
    }
}

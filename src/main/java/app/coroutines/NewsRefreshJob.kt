/*
 * Loads all league news first, then requests news for each leagueListNews entry, passing its id
 * and list position.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.leagueListNews
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

class NewsRefreshJob(
    private val model: NewsViewModel
) {
    internal suspend fun run() {

        model.loadAllLeagueNews()
            leagueListNews.forEachIndexed { index, leagueItem ->
                model.loadNewsForLeague(leagueItem.id,index)

            }


    }
}

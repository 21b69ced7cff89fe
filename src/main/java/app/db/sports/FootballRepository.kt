/*
 * Declares suspend operations that load and store football fixtures and players; every caller
 * needs a coroutine or another suspend function, and the storing behaviour lives in
 * implementations.
 */
package app.db.sports

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

interface FootballRepository {
    // Fixture methods
    suspend fun fetchFixtures(): List<FixtureResponseItem>
    suspend fun saveFixtures(fixtures: List<FixtureResponseItem>)

    // Player methods
    suspend fun fetchPlayers(): List<PlayerResponseItem>
    suspend fun clearFixtures()
    suspend fun savePlayer(player: PlayerResponseItem)
}

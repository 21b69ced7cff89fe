package app.db.sports

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

interface FootballRepository {
    // Fixture methods
    suspend fun fetchFixtures(): List<FixtureResponseItem?>
    /**
     * Elements are nullable, so implementations must accept null entries.
     */
    suspend fun saveFixtures(items: List<FixtureResponseItem?>)

    // Player methods
    suspend fun fetchPlayers(): List<PlayerResponseItem?>
    suspend fun clearFixtures()
    /**
     * Takes one item per call, unlike saveFixtures, which takes a whole list.
     */
    suspend fun savePlayer(item: PlayerResponseItem?)
}

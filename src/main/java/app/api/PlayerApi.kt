/*
 * Declares player lookups by league, season, team or name as untyped flows, plus a suspend call
 * that saves one player.
 */
package app.api

import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import kotlinx.coroutines.flow.Flow

interface PlayerApi {
    fun allPlayers(): Flow<Any>

    fun playerByName(leagueId: Int, name: String): Flow<Any>

    fun playerStats(season: Int, playerId: Int): Flow<Any>

    fun playerHistory(leagueId: Int, playerId: Int): Flow<Any>

    fun playersByTeam(season: Int, teamId: Int): Flow<Any>

    suspend fun savePlayer(player: PlayerResponseItem)
}

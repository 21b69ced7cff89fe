/*
 * Adapts string league, season and player parameters to the integer arguments of the livescore
 * API.
 */
package app.repository

import app.api2.ApiService
import app.network.api.SportsApi

/**
 * Holds the livescore and predictions APIs; the calls below take their ids as strings.
 */
class ScoresRepository(
    val livescoreApi: SportsApi,
    val predictionsApi: ApiService
) {
    /**
     * toInt throws NumberFormatException on non-numeric input; standings passes season before
     * league, while the other calls pass league first.
     */
    suspend fun standings(leagueId: String, season: String) = livescoreApi.fetchStandings(season.toInt(), leagueId.toInt())

    suspend fun topScorers(leagueId: String, season: String) = livescoreApi.fetchTopScorers(leagueId.toInt(), season.toInt())

    suspend fun topAssists(responseLeagueId: String, responseSeason: String) =
        livescoreApi.fetchTopAssists(responseLeagueId.toInt(), responseSeason.toInt())

    /**
     * Only the season is converted; the player name is passed through unchanged.
     */
    suspend fun searchPlayer(playerName: String, responseSeason: String) = livescoreApi.searchPlayers(responseSeason.toInt(), playerName)
}

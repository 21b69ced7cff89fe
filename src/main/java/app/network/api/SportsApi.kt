/*
 * Declares the Retrofit endpoints for fixtures, top scorers and assists, player search and league
 * standings. Each one is a suspend call that returns a raw Response, so callers must check the
 * status and the body themselves. All fixture queries share LiveScoreResponse, the player queries
 * share PlayerResponse, and standings use LeagueStandingResponse.
 */
package app.network.api

import com.norvino.sportvectru.data.models.livescore.LiveScoreResponse
import com.norvino.sportvectru.data.models.player.PlayerResponse
import com.norvino.sportvectru.data.models.standings.LeagueStandingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SportsApi {

    /**
     * Retrofit appends the date query parameter to the fixed status filter already in the path.
     * The request then asks for fixtures on that date that carry the listed statuses.
     */
    @GET("fixtures?status=NS-TBD")
    suspend fun fetchUpcomingFixtures(
        @Query("date") date: String
        ): Response<LiveScoreResponse>

    @GET("fixtures?live=all")
    suspend fun fetchLiveFixtures(): Response<LiveScoreResponse>

    @GET("fixtures?status=FT")
    suspend fun fetchFinishedFixtures(
        @Query("date") date: String
    ): Response<LiveScoreResponse>


    /**
     * Uses the same path as the filtered fixture calls but adds no status filter, so every fixture
     * for the date is requested.
     */
    @GET("fixtures")
    suspend fun fetchFixturesByDate(
        @Query("date") date: String
    ): Response<LiveScoreResponse>

    @GET("players/topscorers")
    suspend fun fetchTopScorers(
        @Query("league") leagueId: Int,
        @Query("season") season: Int
    ): Response<PlayerResponse>


    @GET("fixtures/headtohead")
    suspend fun fetchHeadToHead(
        @Query("h2h") h2h: String
    ): Response<LiveScoreResponse>

    @GET("players/topassists")
    suspend fun fetchTopAssists(
        @Query("league") leagueId: Int,
        @Query("season") season: Int
    ): Response<PlayerResponse>

    @GET("players")
    suspend fun searchPlayers(
        @Query("league") leagueId: Int,
        @Query("search") searchQuery: String
    ): Response<PlayerResponse>

    @GET("standings")
    suspend fun fetchStandings(
        @Query("season") season: Int,
        @Query("league") leagueId: Int
    ): Response<LeagueStandingResponse>

    /**
     * Shares the fixtures path with fetchFixturesByDate but filters by id instead of by date. The
     * answer still arrives wrapped in a LiveScoreResponse.
     */
    @GET("fixtures")
    suspend fun fetchFixtureById(
        @Query("id") id: Int
    ): Response<LiveScoreResponse>
}

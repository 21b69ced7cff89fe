/*
 * Serves player and standings data as flows of TaggedValue, reading from the remote
 * ScoresRepository or the local FootballRepository store. Each network flow emits Loading, calls
 * one API method, and maps the Retrofit response into a value or a tag through toStandingsResult
 * or toPlayerResult. Exceptions from the call are caught inside the flow body and emitted as a
 * message tag. The catch operators only see failures that escape the body or onStart. savePlayer
 * writes straight to the local store.
 */
package app.livescore.repository

import app.api.PlayerApi
import app.db.sports.FootballRepository
import app.repository.ScoresRepository
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.player.PlayerResponse
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.data.models.standings.LeagueStandingResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import retrofit2.Response

class SportsDataSourceImpl(
    internal val api: ScoresRepository,
    internal val livescoreDao: FootballRepository
) : PlayerApi {

    override suspend fun savePlayer(player: PlayerResponseItem) {
        livescoreDao.savePlayer(player)
    }

    override fun playerStats(leagueId: Int, season: Int
    ): Flow<TaggedValue<*>> = flow {
        // Here Loading is emitted inside the flow body, while the other network flows add it
        // through onStart.
        emit(TaggedValue.Loading())
        try {
            val networkRequest = api.standings(leagueId = leagueId.toString(), season = season.toString())
            emit(toStandingsResult(networkRequest))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(TaggedValue.TagOnly( "${e.message}"))
        }
    }

    /**
     * onStart runs before the body, so Loading comes before the mapped result or the error tag.
     */
    override fun playersByTeam(leagueId: Int, season: Int
    ): Flow<TaggedValue<*>> = flow {
        try {
            // Although the method is named playersByTeam, this requests the league's top scorers.
            val networkRequest = api.topScorers(leagueId.toString(), season.toString())
            emit(toPlayerResult(networkRequest))
        } catch (e: Exception) {
                e.printStackTrace()
                emit(TaggedValue.TagOnly("${e.message}"))
        }
    }
        .onStart {
            emit(TaggedValue.Loading())
        }
        .catch {
            e -> e.printStackTrace()
            emit(TaggedValue.TagOnly("$e"))
        }


    /**
     * Reads players from the local store. No Loading is emitted, so the first value is either the
     * data or the failure tag.
     */
    override fun allPlayers(): Flow<TaggedValue<*>> = flow {
        try {
            val players =
                livescoreDao.fetchPlayers()
            emit(TaggedValue.ValueOnly(players))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(TaggedValue.TagOnly("Failed To Load!!"))
        }
    }.catch {
        e -> e.printStackTrace()
        emit(TaggedValue.TagOnly("$e"))
    }


    override fun playerHistory(leagueId: Int, season: Int, ): Flow<TaggedValue<*>> = flow {
        try {
            // Fetches top assists and maps them with the same player mapping as the scorer and
            // search flows.
            val networkRequest = api.topAssists(responseLeagueId = leagueId.toString(), responseSeason = season.toString())

            emit(toPlayerResult(networkRequest))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(TaggedValue.TagOnly( "${e.message}"))
        }
    }
        .onStart {
            emit(TaggedValue.Loading())
        }
        .catch {
            e -> e.printStackTrace()
            emit(TaggedValue.TagOnly( "$e"))
        }


    override fun playerByName(season: Int, playerName: String): Flow<TaggedValue<*>> = flow {
        try {
            val networkRequest = api.searchPlayer(playerName = playerName, responseSeason = season.toString())
            emit(toPlayerResult(networkRequest))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(TaggedValue.TagOnly( "${e.message}"))
        }
        }
        .onStart {
            emit(TaggedValue.Loading())
        }
        .catch {
            // Upstream failures go through searchPlayerErrorHandler, which emits the exception's
            // message rather than its string form.
            e -> searchPlayerErrorHandler(e)
        }

    // The name SearchPlayerFlow and TopScorersFlow call the player mapping by.
    fun handleResponse(response: Response<PlayerResponse>) = toPlayerResult(response)

    /**
     * The checks run in order: timeout text in the HTTP message, then status 402, then a missing
     * or empty body list, then success. For example, a 500 with a non-empty list yields
     * DefaultValueTagged, while a 500 with no body yields the no-standings tag.
     */
    fun toStandingsResult(networkResponse: Response<LeagueStandingResponse>)
    : TaggedValue<*> {
        return if (networkResponse.message().toString().contains("timeout")) {
            TaggedValue.TagOnly( "Timeout")
        } else if (networkResponse.code() == 402) {
            TaggedValue.TagOnly("API Key Limited.")
        } else {
            if (networkResponse.body()?.response.isNullOrEmpty()) {
                TaggedValue.TagOnly("No standings to fetch at this time. try again later or refresh now!!")

            } else {
                if (networkResponse.isSuccessful) {
                    // The !! cannot fail here, because the emptiness check above already ruled out
                    // a null body or list.
                    TaggedValue.ValueOnly(networkResponse.body()!!.response)

                } else TaggedValue.DefaultValueTagged("No internet connection")
            }
        }
    }
    fun toPlayerResult(networkResponse: Response<PlayerResponse>)
    : TaggedValue<*> {
        return if (networkResponse.message().toString().contains("timeout")) {
            TaggedValue.TagOnly( "Timeout")
        } else if (networkResponse.code() == 402) {
            TaggedValue.TagOnly("API Key Limited.")
        } else {
            if (networkResponse.body()?.response.isNullOrEmpty()) {
                // The fallback text is used only if message() returns null. A blank message passes
                // through as the tag.
                TaggedValue.TagOnly(networkResponse.message()
                    ?: "No statistics to fetch at this time. try again later or refresh now!!")
            } else {
                if (networkResponse.isSuccessful) {
                    TaggedValue.ValueOnly(networkResponse.body()!!.response)
                } else TaggedValue.DefaultValueTagged("No internet connection")
            }
        }
    }
}

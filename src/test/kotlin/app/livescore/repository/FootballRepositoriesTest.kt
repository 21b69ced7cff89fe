/*
 * Runs the sports data source against the local server and checks the tag of the last value each
 * flow emits in two failure cases: a forced 504 answer and a server whose request limit is zero.
 */
package app.livescore.repository

import app.tagged.TaggedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FootballRepositoriesTest {
    private var apis = LocalApis()
    private val sports get() = apis.container.sportsDataSource.get() as SportsDataSourceImpl

    @After
    fun close() = apis.close()

    private fun <T> Flow<T>.all() = runBlocking { toList() }

    @Test
    fun theStandingsTimeoutBranch() {
        apis.server.failNext(504, "Gateway timeout")
        assertEquals("Timeout", sports.playerStats(39, 2023).all().last().tag)
    }

    @Test
    fun theRequestQuotaGivesApiKeyLimited() {
        apis.close()
        // The request limit is fixed when the server is built, so the shared server is closed and
        // replaced by a new one.
        apis = LocalApis(requestLimit = 0)
        assertEquals("API Key Limited.", sports.playersByTeam(39, 2023).all().last().tag)
    }
}

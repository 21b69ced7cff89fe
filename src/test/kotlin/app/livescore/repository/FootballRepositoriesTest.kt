package app.livescore.repository

import app.repository.LivescoreRepository
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FootballRepositoriesTest {
    private var apis = LocalApis()
    private val livescores get() = apis.container.liveScoreRepository.get() as LivescoreRepositoryImpl
    private val sports get() = apis.container.sportsDataSource.get() as SportsDataSourceImpl

    @After
    fun close() = apis.close()

    private fun <T> Flow<T>.all() = runBlocking { toList() }

    @Suppress("UNCHECKED_CAST")
    private fun <T> TaggedValue<*>.list() = (this as TaggedValue.ValueOnly<*>).value as List<T>

    private fun ids(value: TaggedValue<*>) = value.list<FixtureResponseItem>().map { it.fixture?.id }.toSet()

    @Test
    fun fixturesOfADateAreLoadedAndStored() {
        val values = livescores.livescoresForDate(Date()).all()
        assertTrue(values.first() is TaggedValue.EmptyTagged)
        assertEquals(setOf(1035003, 1035004, 1035005, 1036002, 1036003), ids(values.last()))
        assertEquals(5, runBlocking { apis.database.livescoreDao().fetchFixtures() }.size)
    }

    @Test
    fun headToHeadAndItsServerError() {
        val repository = LivescoreRepository(apis.scores)
        assertEquals(setOf(1035000, 1035001), ids(repository.getH2h(40, 50).all().last()))
        apis.server.failNext(500, "Internal Server Error")
        val failed = repository.getH2h(40, 50).all().last()
        assertTrue(failed is TaggedValue.TagOnly && failed.tag!!.contains("this Fixture"))
    }

    @Test
    fun theStandingsTimeoutBranch() {
        apis.server.failNext(504, "Gateway timeout")
        assertEquals("Timeout", sports.playerStats(39, 2023).all().last().tag)
    }

    @Test
    fun theRequestQuotaGivesApiKeyLimited() {
        apis.close()
        apis = LocalApis(requestLimit = 0)
        assertEquals("API Key Limited.", sports.playersByTeam(39, 2023).all().last().tag)
    }
}

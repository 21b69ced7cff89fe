/*
 * Checks the live scores view model against the local server. Fixtures stored for today are
 * replaced by the live ones, and a refresh that is not forced keeps the loaded state.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ContentViewModels
import testing.awaitValue
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LiveScoreViewModelTest {
    private val models = ContentViewModels()

    @After
    fun close() = models.close()

    @Test
    fun liveScoresReplaceTheStoredFixturesAndAreKeptWithoutAForcedRefresh() {
        // All of today's fixtures are stored first; the live ones replace them.
        runBlocking { models.apis.container.liveScoreRepository.get().livescoresForDate(Date()).toList() }
        val model = models.liveScores()
        val live = setOf(1035004, 1036002, 1036003)
        // takeIf turns any other set into null, so the wait does not end on the stored day's
        // fixtures but only on exactly the live set.
        assertEquals(live, awaitValue { ids(model.liveScoresState.value)?.takeIf { it == live } })
        val loaded = model.liveScoresState.value
        model.refreshLiveScores()
        // The same instance must remain: a refresh that is not forced leaves the state untouched.
        assertSame(loaded, model.liveScoresState.value)
    }
}

/*
 * Checks that the statistics view model reads the current season and the trending league from the
 * season collection in Firestore. The documents are written before the model is built and deleted
 * after each test.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ContentViewModels
import testing.awaitValue

@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {
    private val models = ContentViewModels()
    private val season = FirebaseFirestore.getInstance().collection("season")

    @After
    fun close() {
        // Deleting both documents keeps later tests off these stored values.
        season.document("current_season").delete()
        season.document("trending_league").delete()
        models.close()
    }

    @Test
    fun theCurrentSeasonAndTheTrendingLeagueComeFromTheStore() {
        season.document("current_season").set(mapOf("year" to 2024))
        season.document("trending_league").set(mapOf("league_id" to 140))
        val model = models.statistics()
        // takeIf ignores 2023 here and 39 below, so each wait ends only on a different value, the
        // one written to the store.
        assertEquals(2024, awaitValue { model.currentSeason.value.takeIf { it != 2023 } })
        assertEquals(140, awaitValue { model.trendingLeagueState.value.takeIf { it != 39 } })
    }
}

/*
 * Exercises the news view model's headlines and its per-league pages against the local server and
 * database. blogs unwraps a tagged value into its list, giving null when the value holds only a
 * tag or no list. awaitValue waits on that null, and the league slots are keyed by the second
 * argument of loadNewsForLeague.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import app.coroutines.LatestNewsLoadJob
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ContentViewModels
import testing.awaitValue

@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    private val models = ContentViewModels()
    private val model = models.news()

    @After
    fun close() = models.close()

    private fun blogs(value: TaggedValue<*>) = (value as? TaggedValue.ValueOnly<*>)?.value as List<*>?

    @Test
    fun latestNewsAndTheRefreshReplacingTheStoredOnes() {
        // The headlines load once the model is created, with no call from the test.
        assertEquals(10, awaitValue { blogs(model.headlinesState.value) }.size)
        // An old entry saved after the load, which the reload below must not keep.
        runBlocking { models.apis.database.blogDao().saveBlogs(listOf(BlogItem(id = 1, title = null, slug = "old"))) }
        LatestNewsLoadJob(model, true).run()
        // Waits for ten headlines with none slugged old, so the list must come from the fresh
        // load.
        val latest = awaitValue { blogs(model.headlinesState.value)?.map { it as BlogItem }?.takeIf { it.size == 10 && it.none { b -> b.slug == "old" } } }
        assertEquals(10, latest.size)

        model.refresh()
        // After refresh, the first league slot holds five posts and the second holds none.
        assertEquals(5, awaitValue { blogs(model.newsPagesByLeague[0]) }.size)
        assertEquals(0, awaitValue { blogs(model.newsPagesByLeague[1]) }.size)
    }

    @Test
    fun aLeagueSlotIsLoadedOnceAndRetriedAfterAnError() {
        awaitValue { blogs(model.headlinesState.value) }
        // Only the next request fails, so the first load of slot 0 ends as a tag and the repeat
        // call succeeds.
        models.apis.server.failNext(504, "Gateway timeout")
        model.loadNewsForLeague(0, 0)
        // The error is held as a tag that mentions News, in place of a list.
        assertTrue(awaitValue { model.newsPagesByLeague[0] as? TaggedValue.TagOnly }.tag!!.contains("News"))
        model.loadNewsForLeague(0, 0)
        assertEquals(5, awaitValue { blogs(model.newsPagesByLeague[0]) }.size)
        // Slot 25 is loaded on its own key, separately from slot 0.
        model.loadNewsForLeague(0, 25)
        assertEquals(5, awaitValue { blogs(model.newsPagesByLeague[25]) }.size)
    }
}

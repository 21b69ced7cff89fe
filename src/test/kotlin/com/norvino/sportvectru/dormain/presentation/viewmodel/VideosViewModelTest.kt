/*
 * Drives VideosViewModel from ContentViewModels over the local server. The first load gives four
 * videos, and a load without refresh must leave the state object untouched. After an extra row is
 * written straight into the videos table, a refresh must bring back the same four titles in a new
 * list.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ContentViewModels
import testing.awaitValue

@RunWith(RobolectricTestRunner::class)
class VideosViewModelTest {
    private val models = ContentViewModels()

    @After
    fun close() = models.close()

    @Test
    fun videosAndTheirRefreshReplacingTheStoredOnes() {
        val model = models.videos()
        val videos = awaitValue { (model.videosState.value as? TaggedValue.ValueOnly)?.value }
        assertEquals(4, videos.size)
        val loaded = model.videosState.value
        model.loadVideos(false)
        // assertSame rather than assertEquals: loadVideos(false) with data already held must not
        // even write an equal copy into videosState.
        assertSame(loaded, model.videosState.value)

        runBlocking { models.apis.database.videosDao().insertAll(listOf(VideoResponseItem(videos = emptyList(), title = "old"))) }
        model.loadVideos(true)
        // The identity check skips the first list, which stays in the state until the refresh
        // writes its own. Size 4, not 5, shows the stored row titled old was dropped rather than
        // kept.
        val refreshed = awaitValue { (model.videosState.value as? TaggedValue.ValueOnly)?.value?.takeIf { it !== videos && it.size == 4 } }
        assertEquals(videos.map { it.title }, refreshed.map { it.title })
    }
}

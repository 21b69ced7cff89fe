package app.livescore.repository

import api.FeedApi
import app.news.NewsApi
import app.repository.NewsRepository
import app.repository.VideosRepository
import app.repository.VideosService
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsAndVideosRepositoriesTest {
    private val apis = LocalApis()
    private val news = NewsRepositoryImpl(
        NewsRepository(apis.api("https://news.example/wp-json/wp/", NewsApi::class.java)), apis.database.blogDao()
    )

    @After
    fun close() = apis.close()

    @Suppress("UNCHECKED_CAST")
    private fun <T> TaggedValue<*>.list() = (this as TaggedValue.ValueOnly<*>).value as List<T>

    @Test
    fun aNewsPageOfACategoryOutsideTheMapFallsBackToItsDefault() = runBlocking {
        val page = news.blogPage(99, 1)
        assertEquals(5, page.list<BlogItem>().size)
        assertEquals(emptyList<BlogItem>(), news.blogPage(99, 2).value)
    }

    @Test
    fun newsBySlugAndAnUnknownSlug() = runBlocking {
        val article = news.blogBySlug("kubo-real-sociedad-form").toList().last().list<BlogItem>().single()
        assertEquals(1207, article.id)
        val missing = news.blogBySlug("no-such-post").toList().last()
        assertTrue(missing is TaggedValue.TagOnly && missing.tag!!.contains("News"))
    }

    @Test
    fun latestNewsAreStoredAndEmittedFromTheStore() = runBlocking {
        val last = news.latestBlogs().toList().last().list<BlogItem>()
        assertEquals(10, last.size)
        assertEquals(10, apis.database.blogDao().getBlogs().size)
    }

    @Test
    fun videosComeFromTheFeedThroughTheCache() = runBlocking {
        val videos = VideosRepository(VideosService(apis.api("https://www.scorebat.com/video-api/", FeedApi::class.java)), apis.database.videosDao())
        assertEquals(4, videos.getRemoteConfig().toList().last().list<VideoResponseItem>().size)
        val again = videos.getRemoteConfig().toList()
        assertEquals(4, again[1].list<VideoResponseItem>().size)
    }
}

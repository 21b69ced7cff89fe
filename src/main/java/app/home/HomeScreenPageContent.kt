/*
 * Builds the content for one page of a league pager. Each call looks up the league for the page
 * index and starts a news load keyed on that page. It then passes HomeScreenTabContent lambdas
 * that read the shared fixture, blog and video states. Page 0 uses the shared blogs state and
 * league 0. Every other page reads its own slot in blogStates and uses that league's id.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.norvino.sportvectru.data.models.leagueList
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import app.tagged.TaggedValue

class HomeScreenPageContent(
    private val liveFixtures: State<TaggedValue<List<FixtureResponseItem>?>>,
    private val todaysFixtures: State<TaggedValue<List<FixtureResponseItem>?>>,
    private val yesterdaysFixtures: State<TaggedValue<List<FixtureResponseItem>?>>,
    private val blogs: State<TaggedValue<List<BlogItem>?>>,
    private val blogStates: SnapshotStateList<TaggedValue<List<BlogItem>?>>,
    private val videos: State<TaggedValue<List<VideoResponseItem>?>>,
    private val liveScoreViewModel: LiveScoreViewModel,
    private val fixtureViewModel: FixtureViewModel,
    private val videosViewModel: VideosViewModel,
    private val newsViewModel: NewsViewModel,
) {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(pager: PagerScope, page: Int) {
        // leagueList is a List, so get throws for an index outside it. The pager must therefore
        // never have more pages than leagueList has entries.
        val leagues = leagueList.get(page)
        // Keyed on page, so the news load runs once per page value rather than on every
        // recomposition, and it is cancelled when this content leaves composition.
        LaunchedEffect(page) {
            LeagueSelectCoroutine(
                newsViewModel,
                leagues,
                page,
            ).loadNews()
        }
        // Each list is wrapped in a lambda, so its .value read happens wherever the child invokes
        // it rather than at this call site.
        HomeScreenTabContent(
            livescoreList = { liveFixtures.value },
            fixtureList = { todaysFixtures.value },
            yesterdayfixtureList = { yesterdaysFixtures.value },
            newsList = {
                if (page == 0) {
                    blogs.value
                } else {
                    // blogStates is indexed by page directly, so it needs an entry at every page
                    // index, slot 0 included. For example, page 3 reads blogStates[3].
                    blogStates[page]
                }
            },
            videos = { videos.value },
            league = {
                if (page == 0) {
                    // Page 0 sends 0 instead of the id of leagueList[0].
                    0
                } else {
                    leagues.id
                }
            },
            pageCount = page,
            livescorevm = liveScoreViewModel,
            fixturevm = fixtureViewModel,
            videosvm = videosViewModel,
            newsvm = newsViewModel
        )
    }
}

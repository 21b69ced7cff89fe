/*
 * Keeps news headlines in one flow, plus per-league data in Compose snapshot lists indexed by each
 * league's position in leagueListNews. The three per-league lists of pages, ScreenState objects
 * and PageState pagers share that index. Each pager's callbacks read and replace the ScreenState
 * at their index with copy. Loads run in viewModelScope, mostly on Dispatchers.IO, through job
 * classes that receive this view model.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.leagueListNews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.wrappers.RepositoryHolder
import paging.PageState
import app.tagged.TaggedValue
import app.coroutines.CategoryNewsPageJob
import app.coroutines.LatestNewsUpdateJob
import app.coroutines.NewsRefreshJob
import app.coroutines.ScreenState

class NewsViewModel(
    internal val newsRepository: RepositoryHolder,
) : ViewModel() {

    private val _headlinesState: MutableStateFlow<TaggedValue<out List<BlogItem>?>> =
        MutableStateFlow(TaggedValue.EmptyTagged())
    val headlinesState get() = _headlinesState

    private val _newsPagesByLeague = mutableStateListOf<TaggedValue<out List<BlogItem>?>>()
    val newsPagesByLeague get() = _newsPagesByLeague
    private val _pageStatesByLeague = mutableStateListOf<ScreenState>()
    val pageStatesByLeague get() = _pageStatesByLeague

    /**
     * Adds one EmptyTagged page and one fresh ScreenState per league, so the second init block can
     * index _pageStatesByLeague safely. loadAllLeagueNews runs on IO and does not block this
     * filling.
     */
    init {
        loadAllLeagueNews()
        repeat(times = leagueListNews.size) {
            _newsPagesByLeague.add(TaggedValue.EmptyTagged())
        }
        repeat(leagueListNews.size) {
            _pageStatesByLeague.add(ScreenState())
        }
    }


    /**
     * Declared between the two init blocks, so it already exists when the second one adds pagers
     * to it.
     */
    var _leagueNewsPaginatedResponse = mutableStateListOf<PageState<Int, BlogItem>>()
        private set
    val newsPaginatedResponse get() = _leagueNewsPaginatedResponse


    init {
        // isPagingTrue takes the page value at construction, but pageNext reads the current page
        // each time. onSuccessHome puts the new items before the stored ones and marks the end
        // when a page comes back empty.
        leagueListNews.forEachIndexed { index: Int, Leagues ->

            _leagueNewsPaginatedResponse.add(
                PageState(
                    isPagingTrue = _pageStatesByLeague[index].page,
                    isLoadingSet = { isLoading: Boolean ->
                        _pageStatesByLeague[index] = _pageStatesByLeague[index].copy(
                            isLoading = isLoading
                        )
                    },
                    isPagingNews = { page: Int, league: Int ->
                        newsRepository.eRepository.newsRepositoryInt.blogPage(league, page)
                    },
                    pageNext = {
                        _pageStatesByLeague[index].page + 1
                    },
                    onError = { throwable: Throwable? ->
                        _pageStatesByLeague[index] = _pageStatesByLeague[index].copy(
                            error = throwable?.localizedMessage
                        )
                    },
                    onSuccessHome = { items, newPage ->
                        items.value?.let { previewItems ->
                            _pageStatesByLeague[index] = _pageStatesByLeague[index].copy(
                                error = "",
                                items = previewItems + _pageStatesByLeague[index].items,
                                endReached = previewItems.isEmpty(),
                                page = newPage
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * The article list last loaded, starting empty.
     */
    private val _selectedItem = MutableStateFlow<TaggedValue<List<BlogItem>>>(TaggedValue.EmptyTagged())
    val selectedItem get() = _selectedItem
    /** The load of the article last asked for. */
    internal var slugJob: Job? = null

    /**
     * Each emission of the latest news, loading and errors included, replaces the headlines.
     */
    fun loadAllLeagueNews() {
        // The job receives the coroutine's own scope as well as the view model.
        viewModelScope.async(Dispatchers.IO) {
            LatestNewsUpdateJob(this@NewsViewModel).run(this)
        }
    }

    /**
     * Gives the first emission of latestBlogs, or null if the flow ends without one.
     */
    private fun loadLatestHeadlinesAsync() = viewModelScope.async(Dispatchers.IO) {
        newsRepository.cRepository.newsRepositoryInt.latestBlogs().firstOrNull()
    }

    fun loadNewsForLeague(page: Int, league: Int) {
        viewModelScope.async {

            // Make sure the league has a slot before it is read
            repeat(league - _newsPagesByLeague.lastIndex) {
                _newsPagesByLeague.add(TaggedValue.EmptyTagged())
            }
            val leagueNewsPage = _newsPagesByLeague[league]

            // A league whose slot already holds loaded data is not fetched again.
            if (leagueNewsPage is TaggedValue.EmptyTagged || leagueNewsPage is TaggedValue.TagOnly) {
                _newsPagesByLeague[league] = newsRepository.dRepository.newsRepositoryInt.blogPage(page, 1)
            }

        }
    }

    /**
     * Loads the next page of a league's news; refresh starts again from the first page.
     */
    fun categoryNewsPagination(leagueId: Int, refresh: Boolean, pageIndex: Int) =
        CategoryNewsPageJob(this, pageIndex, refresh, leagueId).run()

    /**
     * Launched on the main dispatcher, unlike the IO loads.
     */
    fun refresh() = viewModelScope.launch { NewsRefreshJob(this@NewsViewModel).run() }

}

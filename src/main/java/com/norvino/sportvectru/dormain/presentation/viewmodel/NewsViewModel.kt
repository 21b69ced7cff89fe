package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.leagueListNews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import app.repository.wrappers.RepositoryHolder
import paging.PageState
import app.tagged.TaggedValue
import app.coroutines.ScreenState

class NewsViewModel(
    private val newsRepository: RepositoryHolder,
) : ViewModel() {

    private val _headlinesState: MutableStateFlow<TaggedValue<out List<BlogItem>?>> =
        MutableStateFlow(TaggedValue.EmptyTagged())

    private val _newsPagesByLeague = mutableStateListOf<TaggedValue<out List<BlogItem>?>>()
    private val _pageStatesByLeague = mutableStateListOf<ScreenState>()

    /**
     * Adds one EmptyTagged slot and one ScreenState per entry of leagueListNews. The next init
     * block indexes _pageStatesByLeague, so these slots must exist first.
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
     * One PageState per league, index-aligned with _pageStatesByLeague.
     */
    var _leagueNewsPaginatedResponse = mutableStateListOf<PageState<Int, BlogItem>>()
        private set


    init {
        // isPagingTrue takes the page value at construction, while pageNext reads the current page
        // each time. Successful pages go in front of earlier items, an empty page marks the end,
        // and error is reset to an empty string.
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
                        newsRepository.paginatedNews.service.fetchPage(league, page)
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

    private val _selectedItem = MutableStateFlow<TaggedValue<out BlogItem?>>(TaggedValue.EmptyTagged())

    private fun loadAllLeagueNews(forceRefresh: Boolean = false) {
        viewModelScope.async(Dispatchers.IO) {
            newsRepository.loadDataLeaguesLatest(forceRefresh).collect { item ->
                when (item) {
                    is TaggedValue.Data -> {
                        // Headlines accumulate, so a list of 3 plus an emission of 2 gives 5. Any
                        // non-Data emission resets the list to null, so the next Data starts a new
                        // one.
                        _headlinesState.update { t ->
                            TaggedValue(
                                (t.value ?: emptyList()) + item.value
                            )
                        }
                        // Each Data batch is also saved to newsDao.
                        newsRepository.newsDao.insertNews(
                            dataNewsSaved = item.value.map { it.toBlogEntity() }
                        )
                    }

                    is TaggedValue.EmptyData -> _headlinesState.update { TaggedValue(null) }
                    is TaggedValue.Error -> _headlinesState.update { TaggedValue(null) }
                    is TaggedValue.Loading -> _headlinesState.update { TaggedValue(null) }
                }
            }
        }
    }

    /**
     * Takes the first emission only, or null if the flow ends without one.
     */
    private fun loadLatestHeadlinesAsync() = viewModelScope.async(Dispatchers.IO) {
        newsRepository.loadDataLeaguesLatest(false).firstOrNull()
    }

    fun getNewsForLeague(page: Int, league: Int) {
        viewModelScope.async {

            // Make sure the league has a slot before it is read
            if (league < 0 || league > _newsPagesByLeague.lastIndex) {
                _newsPagesByLeague.add(league, TaggedValue.EmptyTagged())
            }
            val leagueNewsPage = _newsPagesByLeague[league]

            // A slot is fetched only while it is empty or TagOnly. Once it holds a result, later
            // calls for that league do nothing, whatever the page. The request passes only the
            // page, and league picks the slot.
            if (leagueNewsPage is TaggedValue.EmptyTagged || leagueNewsPage is TaggedValue.TagOnly) {
                newsRepository.leagueNews.remote.newsForLeague(page).collect { item: TaggedValue<out List<BlogItem>?> ->
                    _newsPagesByLeague[league] = item
                }
            }

        }
    }

}

package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livescore.LiveScoreWrapper
import app.tagged.TaggedValue

class LiveScoreViewModel(
    private val repositoryWrapper: LiveScoreWrapper
) : ViewModel() {

    private val _liveScoresState =
        MutableStateFlow<TaggedValue<out List<MatchPreviewItem>>>(TaggedValue.EmptyTagged())
    val liveScoresUiState get() = _liveScoresState.asStateFlow()

    init {
        refreshLiveScores()
    }

    /**
     * Anything other than Data, and Data with null data, is published as an empty list, so loading
     * and errors never reach this state.
     */
    private fun refreshLiveScores(force: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        repositoryWrapper.liveScores.data(forcedRefresh = force).collect() { response: TaggedValue<LiveScoreMatchResponse> ->

            val data = when (response) {
                is TaggedValue.Data -> response.value.data
                else -> emptyList()
            }?.filter { FixtureStatus.statusTobo(it.fixture.status.short) }
                ?.map { it.toMatchPreviewItem() }.orEmpty()
            _liveScoresState.update { TaggedValue(data) }

        }

    }

    /**
     * Uses the same mapping as refreshLiveScores but without forcing. Each call adds another
     * collector writing the same state.
     */
    fun pollLiveScores() = viewModelScope.launch(Dispatchers.IO) {

        repositoryWrapper.liveScores.data().collect(){ s ->

            val data = when (s) {
                is TaggedValue.Data -> s.value.data
                else -> emptyList()
            }?.filter { FixtureStatus.statusTobo(it.fixture.status.short) }?.map { it.toMatchPreviewItem() }.orEmpty()
            _liveScoresState.update { TaggedValue(data) }
        }

    }

}

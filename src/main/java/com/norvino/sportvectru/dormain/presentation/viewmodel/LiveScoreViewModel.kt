package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livescore.LiveScoreWrapper
import app.tagged.TaggedValue
import app.coroutines.LiveScoreUpdateJob
import app.coroutines.LiveScoresRefreshJob

class LiveScoreViewModel(
    private val repositoryWrapper: LiveScoreWrapper
) : ViewModel() {

    private val _liveScoresState =
        MutableStateFlow<TaggedValue<List<FixtureResponseItem>?>>(TaggedValue.EmptyTagged())
    val liveScoresUiState get() = _liveScoresState.asStateFlow()
    val liveScoresState get() = _liveScoresState

    val liveScoreRepository get() = repositoryWrapper.repositoryWrapper.liveScoreRepositoryInt

    private var pollJob: Job? = null

    init {
        refreshLiveScores()
    }

    /**
     * Polls only when nothing is loaded yet, when forced, or when the loaded list is empty.
     */
    fun refreshLiveScores(forceRefresh: Boolean = false) = LiveScoresRefreshJob(this, forceRefresh).run()

    /**
     * Each emission replaces the state, loading and errors included. A new poll cancels the
     * previous one, so only one collector writes the state.
     */
    fun pollLiveScores() {
        pollJob?.cancel()
        pollJob = viewModelScope.launch(Dispatchers.IO) {
            LiveScoreUpdateJob(this@LiveScoreViewModel).run()
        }
    }

}

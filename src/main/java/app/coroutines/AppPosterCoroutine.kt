package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Collects the match of the week poster into loadingState
suspend fun AppViewModel.getPoster(){
    // catch passes exceptions from the poster flow to GetPosterErrorCoroutine. Exceptions thrown
    // in collect are not caught.
    flow(GetPosterCoroutine(authRepository.client))
        .catch(GetPosterErrorCoroutine())
        .collect { weekPoster ->
            loadingState.value = weekPoster
        }
}

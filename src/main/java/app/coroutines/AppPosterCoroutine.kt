package app.coroutines

import app.remote.online.getPosterCoroutine
import app.remote.online.getPosterErrorCoroutine
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Collects the match of the week poster into matchOfTheWeek
suspend fun AppViewModel.getPoster(){
    // catch passes exceptions from the poster flow to getPosterErrorCoroutine. Exceptions thrown
    // in collect are not caught.
    flow { getPosterCoroutine(authRepository.client) }
        .catch { getPosterErrorCoroutine(it) }
        .collect { weekPoster ->
            matchOfTheWeek.value = weekPoster
        }
}

package app.blog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.f4_2

/**
 * Each call starts a new coroutine; earlier ones are not cancelled.
 */
fun LaunchDelayAction(scope: CoroutineScope, scrollState: f4_2): () -> Unit = {
    scope.launch {
        newsDelayCoroutine(scrollState)
    }
}

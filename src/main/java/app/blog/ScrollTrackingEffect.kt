package app.blog

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScrollTrackingEffect(
    private val scrollFlag: MutableState<Boolean>,
    private val lastScrollValue: MutableState<Int>,
    private val scrollState: ScrollState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Raises the flag while the article is scrolled back up (or stands still) and lowers it while
     * it is scrolled down; the comment chip shows its label while the flag is up.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        scrollFlag.value = scrollState.value <= lastScrollValue.value
        lastScrollValue.value = scrollState.value
    }
}

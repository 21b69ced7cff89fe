package livescore2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.ScrollState

suspend fun scrollToLiveMatchEffect(
    isVisible: MutableState<Boolean>,
    scrollIndex: MutableState<Int>,
    listState: ScrollState
) {
    // Visible only when the scroll value grew since the last call, e.g. 3 then 5.
    isVisible.value = scrollIndex.value < listState.value
    scrollIndex.value = listState.value
}

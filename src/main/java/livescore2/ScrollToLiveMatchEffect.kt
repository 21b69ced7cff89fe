package livescore2

import androidx.compose.runtime.MutableState
import y.t1_2

suspend fun scrollToLiveMatchEffect(
    isVisible: MutableState<Boolean>,
    scrollIndex: MutableState<Int>,
    listState: t1_2
) {
    // Visible only when f() grew since the last call, e.g. 3 then 5.
    isVisible.value = scrollIndex.value < listState.f()
    scrollIndex.value = listState.f()
}

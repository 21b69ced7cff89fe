package app.blog

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until scrollState.show() returns; the caller's scope controls cancellation.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun newsDelayCoroutine(scrollState: ModalBottomSheetState) {
    scrollState.show()
}

package livescore2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Suspending wrapper around state.show() so it can run inside a launched coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun viewLiveMatchLambda(state: ModalBottomSheetState) {
    state.show()
}

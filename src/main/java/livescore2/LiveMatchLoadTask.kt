package livescore2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class LiveMatchLoadTask(private val scope: ModalBottomSheetState) {

    suspend fun run() {
        // Lets the call to scope.show() serve as a launched coroutine body.
        scope.show()
    }
}

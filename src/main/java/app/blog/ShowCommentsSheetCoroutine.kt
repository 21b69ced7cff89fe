/*
 * Coroutine body that expands a modal bottom sheet. Because show() suspends until its animation
 * ends or is cancelled, it has to run inside a launched coroutine.
 */
package app.blog

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ShowCommentsSheetCoroutine : suspend (CoroutineScope) -> Unit {
    private val sheetState: ModalBottomSheetState

    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.show()
    }
    constructor(sheetState: ModalBottomSheetState) {
        this.sheetState = sheetState
    }
}

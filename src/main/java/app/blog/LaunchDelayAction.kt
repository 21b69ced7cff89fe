/*
 * Returns a callback that launches a coroutine in the given scope to show the modal bottom sheet
 * through newsDelayCoroutine.
 */
package app.blog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
fun LaunchDelayAction(scope: CoroutineScope, scrollState: ModalBottomSheetState): () -> Unit = {
    scope.launch {
        newsDelayCoroutine(scrollState)
    }
}

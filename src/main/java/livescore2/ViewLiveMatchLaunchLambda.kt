/*
 * Function object that, on each invoke, launches a new coroutine in the stored scope to show the
 * stored bottom sheet state. invoke returns right away without waiting for the sheet to open.
 */
package livescore2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class ViewLiveMatchLaunchLambda: () -> Unit {

    private val state: ModalBottomSheetState
    private val coroutineScope: CoroutineScope

    constructor(state: ModalBottomSheetState, coroutineScope: CoroutineScope) {
        this.state = state
        this.coroutineScope = coroutineScope
    }


    override fun invoke() {
        val state = state
        val coroutineScope = coroutineScope
        coroutineScope.launch { viewLiveMatchLambda( state
        ) }
    }
}

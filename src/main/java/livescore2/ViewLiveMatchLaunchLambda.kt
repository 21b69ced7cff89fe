package livescore2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.f4_2

/**
 * Holds a state and a scope so it can be passed wherever a () -> Unit callback is expected.
 */
class ViewLiveMatchLaunchLambda: () -> Unit {

    private val state: f4_2
    private val coroutineScope: CoroutineScope

    constructor(state: f4_2, coroutineScope: CoroutineScope) {
        this.state = state
        this.coroutineScope = coroutineScope
    }


    /**
     * Each call launches a new coroutine in the stored scope and returns at once. Repeated calls
     * run side by side.
     */
    override fun invoke() {
        val state = state
        val coroutineScope = coroutineScope
        coroutineScope.launch { viewLiveMatchLambda( state
        ) }
    }
}

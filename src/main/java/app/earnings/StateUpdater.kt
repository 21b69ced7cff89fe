package app.earnings

import androidx.compose.runtime.MutableState

/**
 * Sets the held string state to the given value.
 */
class StateUpdater(private val state: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(value: String) {
        // Writing value makes every composable that reads this state recompose.
        state.value = value
    }
}

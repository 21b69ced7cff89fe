/*
 * Callback that writes each received Boolean into the held MutableState, so readers of that state
 * recompose.
 */
package app.register

import androidx.compose.runtime.MutableState

private class BooleanStateUpdater(private val flagState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        flagState.value = newValue
    }
}

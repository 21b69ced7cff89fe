/*
 * Toggle action that flips the expanded flag and then sets the dirty flag on the shared measure
 * config. Each call inverts the flag, so two calls restore it.
 */
package app.livescore.ui

import androidx.compose.runtime.MutableState

class ToggleExpandAction(
    val expandedState: MutableState<Boolean>,
    val lazyMeasureConfig: LazyMeasureConfig,
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        lazyMeasureConfig.dirty = true
    }
}

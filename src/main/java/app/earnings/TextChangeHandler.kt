/*
 * Writes each new text value into the shared state, as a text-field change callback.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class TextChangeHandler(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        state.value = p1
    }
}

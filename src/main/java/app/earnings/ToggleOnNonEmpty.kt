/*
 * Flips a visibility flag, but only when the text state is non-empty.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class ToggleOnNonEmpty(
    private val text: MutableState<String>,
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With empty text a tap does nothing, so the flag keeps its value.
        if (text.value.isNotEmpty()) {
            visible.value = !visible.value
        }
    }
}

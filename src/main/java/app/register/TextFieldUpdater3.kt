/*
 * Text change callback that stores each new string in the held MutableState.
 */
package app.register

import androidx.compose.runtime.MutableState

private class TextFieldUpdater3(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        textState.value = newValue
    }
}

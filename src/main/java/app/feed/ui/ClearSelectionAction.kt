/*
 * Ends selection mode by setting the shared flag to false.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState

class ClearSelectionAction(
    private val selected: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selected.value = false
    }
}

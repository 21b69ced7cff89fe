/*
 * Sets the held dialog flag to false each time it is invoked.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState

class ResetDialogFlagAction(private val dialogState: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {

        dialogState.value = false
    }

}

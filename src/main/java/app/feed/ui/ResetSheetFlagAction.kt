/*
 * Sets the held flag to false each time it is invoked.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState

class ResetSheetFlagAction(private val flagState: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {

        flagState.value = false
    }

}

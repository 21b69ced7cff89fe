/*
 * Sets the held panel flag to false each time it is invoked.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState

class ResetPanelFlagAction(private val panelState: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {

        panelState.value = false
    }

}

/*
 * Callback that clears the caller's loading flag by setting it to false.
 */
package app.earnings

import androidx.compose.runtime.MutableState

private class ResetLoadingAction(
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        loadingState.value = false
    }
}

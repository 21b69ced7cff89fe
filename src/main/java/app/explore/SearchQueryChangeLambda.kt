/*
 * Text field change handler that writes each new input into the shared query state.
 */
package app.explore

import androidx.compose.runtime.MutableState

class SearchQueryChangeLambda(
    private val queryState: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(input: String) {
        queryState.value = input
    }
}

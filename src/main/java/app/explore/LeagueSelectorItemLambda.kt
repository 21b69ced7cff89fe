/*
 * Renders a LeagueDropdown as a lazy list item, bound to a shared MutableState that holds the
 * selected option index.
 */
package app.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class LeagueSelectorItemLambda(
    private val options: List<String>,
    private val selectedIndex: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val index = selectedIndex.value
        // Keyed on the state object, so recompositions reuse the same setter lambda until a
        // different state is passed in.
        val onSelect = remember(selectedIndex) {
            { newIndex: Int ->
                selectedIndex.value = newIndex
                Unit
            }
        }
        LeagueDropdown(options, index, onSelect)
    }
}

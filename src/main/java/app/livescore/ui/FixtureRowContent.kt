/*
 * Wraps a fixed list of fixtures. Invoking an instance inside a LazyItemScope with an index draws
 * that fixture's row, marked as not live and not selected.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.livescore.fixtures.RenderFixtureItem
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

// Renders the fixture at the given index of a lazy list
internal class FixtureRowContent(
    private val fixtures: List<FixtureResponseItem>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie in 0 until fixtures.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val fixture = fixtures[index]
        RenderFixtureItem(
            item = fixture,
            isLive = false,
            isSelected = false,
        )
    }
}

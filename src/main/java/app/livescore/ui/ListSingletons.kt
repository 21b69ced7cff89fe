/*
 * Holds one composable lazy-list item lambda that draws a fixture card.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.livescore.fixtures.FixtureCard
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

internal object ListSingletons {
    /**
     * Each call, whatever the index, builds the card from a newly constructed FixtureResponseItem
     * with shouldApplyColor set.
     */
    internal val fixtureItemsContentLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        FixtureCard(
            fixtureResponseItem = FixtureResponseItem(),
            shouldApplyColor = true,
        )
    }
}

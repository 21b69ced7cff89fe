/*
 * Keeps one composable lazy-list item lambda that draws a fixture card, created once with the
 * object.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.livescore.fixtures.FixtureCard
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

internal object FixtureRowSingletons {
    /**
     * Every index produces a card from a newly constructed FixtureResponseItem, with colouring on.
     */
    internal val fixtureRowLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        FixtureCard(
            fixtureResponseItem = FixtureResponseItem(),
            shouldApplyColor = true,
        )
    }
}

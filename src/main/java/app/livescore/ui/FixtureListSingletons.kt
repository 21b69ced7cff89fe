/*
 * Holds two composable lazy-list item lambdas that are created once with the object: one draws a
 * fixture card and the other draws a rectangle banner.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.inappreview.showRectangleBanner
import app.livescore.fixtures.FixtureCard
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

// Fixture item and banner lambdas for lazy lists
internal object FixtureListSingletons {
    /**
     * Every index gets a card built from a newly constructed FixtureResponseItem, with colouring
     * applied.
     */
    internal val fixtureItemsLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        FixtureCard(
            fixtureResponseItem = FixtureResponseItem(),
            shouldApplyColor = true,
        )
    }

    /**
     * Passes null to showRectangleBanner.
     */
    internal val fixturePlaceholderLambda: @Composable LazyItemScope.() -> Unit = {
        showRectangleBanner(null)
    }
}
